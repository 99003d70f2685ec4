/*
 * Shows the stored traffic violations for one vehicle and runs a verification-code dialog for
 * querying fresh ones. onCreate takes the CarBean from the intent, writes a copy of it to the
 * database, loads matching BreakLawInfo rows and builds the list and dialog views. The dialog
 * fetches a code image through ViolationDetailRefreshRunnable and starts a query through
 * ViolationDetailQueryRunnable, each on its own thread. Those threads and the handler reach the
 * activity's private state through the public static accessors. Results come back on the UI thread
 * as handler messages.
 */
package com.torbebex.checkthat.activity;

import android.app.Dialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.fragment.MyListView;
import com.torbebex.checkthat.model.BreakLawInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.AppConfig;
import unnamed.BreakLawDatabaseHelper;
import unnamed.DbManager;
import unnamed.HttpClientUtil;
import unnamed.Province;
import unnamed.ViewInject;
import unnamed.ViolationDetailClickListener;
import unnamed.ViolationDetailHandler;
import unnamed.ViolationDetailListAdapter;
import unnamed.ViolationDetailLoader;
import unnamed.ViolationDetailQueryRunnable;
import unnamed.ViolationDetailRefreshRunnable;
import unnamed.XmlUtil;

/**
 * Static accessors take the activity as an argument, so helper classes can read or replace its
 * private fields without those fields being public.
 */
public class ViolationDetailActivity extends FinalActivity {
	@ViewInject(id = R.id.violation_detail_title)
	TextView titleView;
	@ViewInject(id = R.id.btn_back,click = "btnClick")
	Button backButton;
	private BaseAdapter adapter;
	private CarBean carBean;

	private DbManager db;
	public static CarBean getCarBean(ViolationDetailActivity act){
		return act.carBean;
	}
	/**
	 * The list adapter and loaders read this list, and setBreakLawInfos can replace it.
	 */
	private List<BreakLawInfo> breakLawInfos = new ArrayList<BreakLawInfo>();
	public static void setBreakLawInfos(ViolationDetailActivity act,List breakLawInfos){
		act.breakLawInfos = breakLawInfos;
	}
	public static List getBreakLawInfos(ViolationDetailActivity act){
		return act.breakLawInfos;
	}
	/**
	 * Reused for every save, so the same object receives fresh field values each time and is then
	 * written as one database update.
	 */
	private CarBean savedCarBean = new CarBean();
	public static BaseAdapter getAdapter(ViolationDetailActivity act){
		return act.adapter;
	}
	public static MyListView getListView(ViolationDetailActivity act){
		return act.listView;
	}
	private MyListView listView;
	public ViolationDetailHandler handler=new ViolationDetailHandler(this);
	private Bitmap verifyCodeBitmap;
	private View verifyCodeView;
	private Button verifyCodeImageButton,okButton,cancelButton;
	private EditText verifyCodeEditText;
	private ProgressBar progressBar;
	public static ProgressBar getProgressBar(ViolationDetailActivity act){
		return act.progressBar;
	}
	public static EditText getVerifyCodeEditText(ViolationDetailActivity act){
		return act.verifyCodeEditText;
	}
	public static Button getVerifyCodeImageButton(ViolationDetailActivity act){
		return act.verifyCodeImageButton;
	}
	public static Bitmap getVerifyCodeBitmap(ViolationDetailActivity act){
		return act.verifyCodeBitmap;
	}
	private Dialog dialog;
	
	/**
	 * Handles the back button through the ViewInject click binding, and the three dialog buttons
	 * through ViolationDetailClickListener, by comparing identity with the current view fields.
	 */
	public void btnClick(View v){
		if(v==backButton){
			// Result code 1 is also set by the hardware back key in onKeyDown.
			setResult(1);
			finish();
		}else if(v==verifyCodeImageButton){
			// Hides the image button and shows the spinner until the handler gets the what=1
			// message from fetchVerifyCode.
			verifyCodeImageButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			verifyCodeImageButton.setText("");
			new Thread(new ViolationDetailRefreshRunnable(this)).start();
		}else if(v==okButton){
			String verifyCode = verifyCodeEditText.getText().toString();
			// Only exactly empty input is rejected with a toast; any non-empty text, even spaces,
			// goes on to the query.
			if(verifyCode==null||verifyCode.equals("")){
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			this.queryViolationsInBackground();
			this.dialog.cancel();
		}else if(v==cancelButton){
			// what=2 is the only message this class sends with that code, and it is sent when the
			// user gives up on the code.
			Message message = new Message();
			message.what = 2;
			this.handler.sendMessage(message);
			this.dialog.cancel();
		}
	}
	public static void fetchVerifyCode(ViolationDetailActivity act){
		act.fetchVerifyCode();
	}
	/**
	 * Reports back only through the handler, with what=1 on every exit. Failure paths put a
	 * message string in obj, and success and an exception leave obj null.
	 */
	private void fetchVerifyCode(){
		try {
			CarBean requestBean = new CarBean();
			requestBean.setVersion(AppConfig.appVersion);
			requestBean.setClientType(AppConfig.platformId);
			// The session id and image URL returned depend on the vehicle's check area.
			requestBean.setCheckArea(this.carBean.getCheckArea());
			String url = "http://server.example:8888/CheckThat/getViolationVerifyCodeUrl.action";
			String xml = XmlUtil.toXml(CarBean.class, requestBean);
			String result = HttpClientUtil.postEncryptedText(url, xml);
			// A null or empty body, and the two status strings below, are the values
			// postEncryptedText returns in place of a response.
			if(result==null||"".equals(result)){
				Message message = new Message();
				message.obj = "返回数据异常";
				message.what =1;
				this.handler.sendMessage(message);
				return;
			}else{
				if(result.equals("http_state_error")){
					Message message = new Message();
					message.obj = "网络异常";
					message.what =1;
					this.handler.sendMessage(message);
					return;
				}else if(result.equals("http_state_timeout")){
					Message message = new Message();
					message.obj = "网络访问超时";
					message.what =1;
					this.handler.sendMessage(message);
					return;
				}else{
					CarBean resultBean = XmlUtil.fromXml(CarBean.class, result);
					// Stored on carBean, which getCarBean exposes, so the session that issued the
					// image stays attached to the vehicle.
					this.carBean.setSessionId(resultBean.getSessionId());
					// The image is requested with the same session id, and the result is read
					// through getVerifyCodeBitmap.
					this.verifyCodeBitmap = HttpClientUtil.fetchImage(resultBean.getVerifyCodeUrl(),resultBean.getSessionId());
				}
				Message message = new Message();
				message.what =1;
				this.handler.sendMessage(message);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Same what=1 as success, but obj is null and verifyCodeBitmap keeps its previous
			// value.
			this.handler.sendEmptyMessage(1);
		}
		
	}
	public static void queryViolationsInBackground(ViolationDetailActivity act){
		act.queryViolationsInBackground();
	}
	/**
	 * Returns at once; only an exception thrown while creating or starting the thread is caught
	 * here.
	 */
	private void queryViolationsInBackground(){
		try {
			new Thread(new ViolationDetailQueryRunnable(this)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Each call inflates a new layout and replaces all five view fields, so earlier references to
	 * the dialog widgets stop being the ones in use.
	 */
	private void createVerifyCodeView(){
		LayoutInflater inflater = (LayoutInflater)this.getApplicationContext().getSystemService(
		    Context.LAYOUT_INFLATER_SERVICE);
		this.verifyCodeView = inflater.inflate(R.layout.dialog_violation_verifycode, null);
		this.verifyCodeImageButton = (Button) this.verifyCodeView.findViewById(R.id.violation_verfycode_image);
		this.progressBar = (ProgressBar)this.verifyCodeView.findViewById(R.id.progressbar_loading);
		this.verifyCodeImageButton.setOnClickListener(new ViolationDetailClickListener(this));
		this.okButton = (Button)this.verifyCodeView.findViewById(R.id.violation_verfycode_ok);
		this.okButton.setOnClickListener(new ViolationDetailClickListener(this));
		this.cancelButton = (Button)this.verifyCodeView.findViewById(R.id.violation_verfycode_cancel);
		this.cancelButton.setOnClickListener(new ViolationDetailClickListener(this));
		this.verifyCodeEditText = (EditText)this.verifyCodeView.findViewById(R.id.violation_verfycode_edittext);
	}
	public static void showVerifyCodeDialog(ViolationDetailActivity act){
		act.showVerifyCodeDialog();
	}
	
	private void showVerifyCodeDialog(){
		try {
			// A new, non-cancelable dialog is made on every show, so only the OK and cancel
			// buttons close it.
			this.dialog = new Dialog(this, R.style.style_violation_detail_dialog);
			this.dialog.setCancelable(false);
			// Called again although onCreate already built the views, so each dialog gets a fresh,
			// empty input field.
			this.createVerifyCodeView();
			// starts loading the verification code image into the views just made
			this.btnClick(this.verifyCodeImageButton);
			this.dialog.setContentView(this.verifyCodeView);
			this.dialog.show();
			this.verifyCodeEditText.requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initListView() {
		try {
			// MyListView wraps the adapter and gets a ViolationDetailLoader as its refresh
			// listener, which reloads data through the activity.
			listView = (MyListView) findViewById(R.id.listView);
			listView.setDividerHeight(0);
			this.adapter = new ViolationDetailListAdapter(this);
			listView.setAdapterAndUpdateTime(this.adapter);

			listView.setOnRefreshListener(new ViolationDetailLoader(this));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void saveCarBean(ViolationDetailActivity act){
		act.saveCarBean();
	}
	
	public static DbManager getDb(ViolationDetailActivity act){
		return act.db;
	}
	/**
	 * Copies the vehicle fields from carBean into savedCarBean, stamps the current time and clears
	 * the code and session, then updates the row with the same plate number. carBean must be
	 * non-null.
	 */
	private void saveCarBean() {

		String currentTimeStr = (new SimpleDateFormat(
				"yyyy年MM月dd日  HH:mm", Locale.CHINA)).format(new Date());
		if (this.savedCarBean == null) {
			this.savedCarBean = new CarBean();
		}
		this.savedCarBean.setLastSearchDate(currentTimeStr);
		// The verification code and session id are blanked so one lookup's short-lived values are
		// not persisted.
		this.savedCarBean.setVerifyCode("");
		this.savedCarBean.setSessionId("");
		this.savedCarBean.setAttribution(this.carBean.getAttribution());
		this.savedCarBean.setBreakLawInfos(this.carBean.getBreakLawInfos());
		this.savedCarBean.setCarID(this.carBean.getCarID());
		this.savedCarBean.setCarType(this.carBean.getCarType());
		this.savedCarBean.setChassisNumber(this.carBean.getChassisNumber());
		this.savedCarBean.setCheckArea(this.carBean.getCheckArea());
		this.savedCarBean.setClientType(this.carBean.getClientType());
		this.savedCarBean.setEngineNumber(this.carBean.getEngineNumber());
		this.savedCarBean.setPlateNumber(this.carBean.getPlateNumber());
		this.savedCarBean.setRemark(this.carBean.getRemark());
		this.savedCarBean.setUserID(this.carBean.getUserID());
		this.savedCarBean.setVersion(this.carBean.getVersion());

		this.db.update(this.savedCarBean, "plateNumber="
				+ sqlLiteral(this.savedCarBean.getPlateNumber()));
	}

	/**
	 * Quotes and escapes a value for a WHERE clause: "A'B" becomes 'A''B'. A null is passed
	 * through String.valueOf first, so it becomes the literal 'null'.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_detail);
		this.db = DbManager.getInstance(this);
		this.carBean = (CarBean) getIntent().getSerializableExtra("carBean");
		// With no CarBean extra, nothing is saved or loaded and the title stays unset, but the
		// views are still built.
		if(this.carBean!=null){
			this.saveCarBean();
			// Province.fromCode maps the attribution code to a province whose name is prefixed to
			// the plate number.
			this.titleView.setText(Province.fromCode(this.carBean.getAttribution()).getName()+this.carBean.getPlateNumber());
			try {
				this.breakLawInfos = this.db.query(BreakLawInfo.class,
						"plateNumber=" + sqlLiteral(this.carBean.getPlateNumber()) + " and checkArea="
								+ sqlLiteral(this.carBean.getCheckArea()));
			} catch (Exception e) {
				// If the first query throws, the table is rebuilt and queried once more; a second
				// failure is not caught.
				BreakLawDatabaseHelper.rebuildTable(this,this.db);
				this.breakLawInfos = this.db.query(BreakLawInfo.class,
						"plateNumber=" + sqlLiteral(this.carBean.getPlateNumber()) + " and checkArea="
								+ sqlLiteral(this.carBean.getCheckArea()));
			}
			
		}
		this.createVerifyCodeView();
		this.initListView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { 
			setResult(1);
			finish();
		}
		// False for every key, so the event is reported as not consumed even after finish.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
	}
	
}
