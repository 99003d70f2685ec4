/*
 * Collects a car's type, province, plate, engine and chassis numbers, remark and verify code, and
 * starts a background violation query for it. The spinners are filled from the VehicleType,
 * Province and CityCode name lists, and on search the chosen names are turned back into codes in
 * the shared carBean. Tapping the verify code button starts ViolationAddInitTask on a new thread,
 * while fetchVerifyCode, also reachable through reloadVerifyCode, gets the image and the session
 * id that is later sent with the query. fetchVerifyCode reports back through ViolationAddHandler
 * messages, and a result code of 1 finishes the screen.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.CarBean;

import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.AppConfig;
import unnamed.CityCode;
import unnamed.ColoredSpinnerAdapter;
import unnamed.DbManager;
import unnamed.HttpClientUtil;
import unnamed.Province;
import unnamed.VehicleType;
import unnamed.ViewInject;
import unnamed.ViolationAddCitySelectListener;
import unnamed.ViolationAddHandler;
import unnamed.ViolationAddInitTask;
import unnamed.ViolationQueryTask;
import unnamed.XmlUtil;

public class ViolationAddActivity extends FinalActivity {
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	@ViewInject(id = R.id.btn_search, click = "btnClick")
	Button searchButton;
	@ViewInject(id = R.id.spinner_carTypeValue)
	Spinner carTypeSpinner;
	@ViewInject(id = R.id.spinner_attributionValue)
	public Spinner attributionSpinner;
	@ViewInject(id = R.id.spinner_checkAreaValue)
	public Spinner checkAreaSpinner;
	@ViewInject(id = R.id.editText_plateNumber)
	EditText plateNumberEdit;
	@ViewInject(id = R.id.editText_engineNumber)
	EditText engineNumberEdit;
	@ViewInject(id = R.id.editText_chassisNumber)
	public EditText chassisNumberEdit;
	@ViewInject(id = R.id.editText_remark)
	EditText remarkEdit;
	@ViewInject(id = R.id.editText_verifyCode)
	EditText verifyCodeEdit;
	@ViewInject(id = R.id.violation_verifycode_image, click = "btnClick")
	public Button verifyCodeButton;
	@ViewInject(id = R.id.relativeLayout_engineNumber)
	public RelativeLayout engineNumberLayout;
	@ViewInject(id = R.id.relativeLayout_chassisNumber)
	public RelativeLayout chassisNumberLayout;

	public ProgressDialog progressDialog;
	private DbManager dbHelper;
	@ViewInject(id = R.id.progressbar_loading)
	private ProgressBar progressBar;
	/**
	 * Verify code image set by fetchVerifyCode; the static getter and setter let other classes
	 * read or replace it.
	 */
	private Bitmap verifyCodeBitmap;
	public static ProgressBar getProgressBar(ViolationAddActivity acty){
		return acty.progressBar;
	}
	public ViolationAddHandler handler = new ViolationAddHandler(this);
	/**
	 * Session id returned with the verify code; it is copied into carBean on search so the query
	 * is sent with the same session as the image.
	 */
	private String sessionId;

	/**
	 * One bean reused across searches; btnClick overwrites its fields each time before calling
	 * queryViolation.
	 */
	private CarBean carBean = new CarBean();
	/**
	 * Posts the selected check area's city code, as XML of a CarBean that also carries version and
	 * platform, then downloads the verify code image with the returned session id; both requests
	 * run in the calling thread.
	 */
	private void fetchVerifyCode() {
		try {
			CarBean bean = new CarBean();
			bean.setVersion(AppConfig.appVersion);
			bean.setClientType(AppConfig.platformId);
			String cityName = checkAreaSpinner.getSelectedItem().toString();
			String code = CityCode.codeOf(cityName);
			bean.setCheckArea(code);
			String request = XmlUtil.toXml(CarBean.class, bean);
			String url = "http://cb.service.example:8888/CheckThat/getViolationVerifyCodeUrl.action";
			String response = HttpClientUtil.postEncryptedText(url, request);
			// Every outcome sends a message with what 0; the three failure responses set obj to an
			// error text, while success and exceptions leave obj null.
			if (response == null || "".equals(response)){
				Message msg = new Message();
				msg.obj = "返回数据异常";
				msg.what = 0;
				handler.sendMessage(msg);
			}else if (response.equals("http_state_error")){
				Message msg = new Message();
				msg.obj = "网络异常";
				msg.what = 0;
				handler.sendMessage(msg);
			}else if(response.equals("http_state_timeout")){
				Message msg = new Message();
				msg.obj = "网络访问超时";
				msg.what = 0;
				handler.sendMessage(msg);
			}else{
				CarBean resultBean = XmlUtil.fromXml(CarBean.class,
						response);
				// sessionId is stored before the image download, so it is kept even if that
				// download throws.
				sessionId = resultBean.getSessionId();
				verifyCodeBitmap = HttpClientUtil.fetchImage(resultBean.getVerifyCodeUrl(),
						resultBean.getSessionId());		
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = 0;
			handler.sendMessage(msg);
			e.printStackTrace();
		}
	}
		public static void setVerifyCodeBitmap(ViolationAddActivity acty, Bitmap verifyCodeBitmap) {
		acty.verifyCodeBitmap = verifyCodeBitmap;
	}
		public static Bitmap getVerifyCodeBitmap(ViolationAddActivity acty) {
		return acty.verifyCodeBitmap;
	}
	/**
	 * The dialog is cancelable and shown before the thread starts; btnClick fills carBean before
	 * calling this.
	 */
	private void queryViolation(){
		 try {
			 progressDialog= ProgressDialog.show(this, "", "正在查询......", true);
			 progressDialog.setCancelable(true);
			new Thread(new ViolationQueryTask(this)).start();
		} catch (Exception e) {
			progressDialog.dismiss();
			e.printStackTrace();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 1 closes this form too; other codes are ignored and super is not
		// called.
		if(resultCode == 1){
			finish();
		}
	}
	public static DbManager getDbHelper(ViolationAddActivity acty){
		return acty.dbHelper;
	}
	public static CarBean getCarBean(ViolationAddActivity acty){
		return acty.carBean;
	}
	
	public static void reloadVerifyCode(ViolationAddActivity acty){
		acty.fetchVerifyCode();
	}

	public void btnClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == searchButton) {
			String carTypeName = carTypeSpinner.getSelectedItem().toString();
			String attributionName = attributionSpinner.getSelectedItem()
					.toString();
			String plateNumber = plateNumberEdit.getText().toString();
			// Plate is required; each failed check shows a toast and returns before anything is
			// stored or sent.
			if ("".equals(plateNumber)) {
				Toast.makeText(ViolationAddActivity.this, "请输入车牌号",
						Toast.LENGTH_SHORT).show();
				return;
			}
			String checkArea = checkAreaSpinner.getSelectedItem().toString();
			String engineNumber = engineNumberEdit.getText().toString();
			String chassisNumber = chassisNumberEdit.getText().toString();
			// The chassis digits are required only while their layout is visible, so a hidden
			// chassis field may stay empty.
			if ("".equals(chassisNumber)
					&& chassisNumberLayout.getVisibility() == View.VISIBLE) {
				Toast.makeText(ViolationAddActivity.this, "请输入识别代号后4位",
						Toast.LENGTH_SHORT).show();
				return;
			}
			String remark = remarkEdit.getText().toString();
			String verifyCode = verifyCodeEdit.getText().toString();
			if ("".equals(verifyCode)) {
				Toast.makeText(this, "请输入图形校验码", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// quotes are doubled so the plate number stays a literal in the where clause
			List list = dbHelper.query(CarBean.class, "plateNumber='"
					+ plateNumber.toUpperCase(Locale.CHINA).replace("'", "''") + "'");
			// The duplicate check uses the uppercased plate, matching what is stored below: typing
			// a12345 queries plateNumber='A12345', so it clashes with a stored A12345.
			if (list != null && list.size() != 0) {
				Toast.makeText(this, "该车辆已经存在", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			
			// Display names from the spinners are turned back into codes before storing, the
			// reverse of the name lists onCreate used to fill them.
			carBean.setCarType(VehicleType.fromName(carTypeName).getCode());
			carBean.setAttribution(Province.fromName(attributionName).getCode());
			carBean.setPlateNumber(plateNumber.toUpperCase(Locale.CHINA));
			carBean.setChassisNumber(chassisNumber);
			carBean.setCheckArea(CityCode.codeOf(checkArea));
			carBean.setEngineNumber(engineNumber);
			carBean.setRemark(remark);
			carBean.setVerifyCode(verifyCode);
			// Null if no verify code has been fetched yet in this instance.
			carBean.setSessionId(sessionId);
			queryViolation();
		} else if (v == verifyCodeButton) {
			// The button is hidden and the progress bar shown before the background task starts,
			// so it cannot be tapped again while loading.
			verifyCodeButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			verifyCodeButton.setText("");
			new Thread(new ViolationAddInitTask(this)).start();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_add);
		String[] vehicleTypeName = VehicleType.getAllNames();
		ArrayAdapter<String> carTypeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, vehicleTypeName);
		carTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.carTypeSpinner.setAdapter(carTypeAdapter);

		String[] provinces = Province.getAllNames();
		ColoredSpinnerAdapter<String> attributionAdapter = new ColoredSpinnerAdapter<String>(
				getApplicationContext(), provinces);
		ArrayAdapter<String> attributionAdapter1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, provinces);
		attributionAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.attributionSpinner.setAdapter(attributionAdapter1);

		String[] cityNames = CityCode.getAllNames();
		ArrayAdapter<String> checkAreaAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cityNames);
		checkAreaAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.checkAreaSpinner.setAdapter(checkAreaAdapter);
		// City selections go to a listener holding this activity; fetchVerifyCode reads the same
		// spinner's current item.
		this.checkAreaSpinner.setOnItemSelectedListener(new ViolationAddCitySelectListener(this));

		// dbHelper is assigned last in onCreate; btnClick's duplicate check and getDbHelper depend
		// on it.
		dbHelper = DbManager.getInstance(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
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
}
