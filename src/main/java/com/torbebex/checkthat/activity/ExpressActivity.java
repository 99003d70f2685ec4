/*
 * Lets the user choose a courier and enter a tracking value, sends both to the server, and stores
 * the parsed answer in the local database. companyCode is the shared state: the shortcut views and
 * onActivityResult set it, getServerResponse sends it, and a query click refuses to run while it
 * is empty. A valid query shows progressDialog and runs ExpressQueryRunnable on a new thread. The
 * static bridges let outside code reach the dialog, getServerResponse and the private saveRecord.
 * Both back paths return a compressed screenshot under "bit" with result code 4.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.BitmapBean;
import com.torbebex.checkthat.bean.ExpressResponseBean;
import com.torbebex.checkthat.model.ExpressNote;

import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.ExpressHandler;
import unnamed.ExpressQueryRunnable;
import unnamed.CourierCompany;
import unnamed.AppConfig;
import unnamed.BitmapCapture;
import unnamed.HttpClientUtil;
import unnamed.RandomStrings;
import unnamed.DbManager;

public class ExpressActivity extends FinalActivity implements View.OnClickListener {

	private EditText nameEdit;
	private EditText numberEdit;
	private EditText remarkEdit;
	private Button queryButton;
	private Button historyButton;
	private Button backButton;
	private TextView tmText;
	private TextView shunfengText;
	private TextView shentongText;
	private TextView yuantongText;
	private TextView zhongtongText;
	private TextView upsText;
	private TextView moreText;
	private TextView companyText;
	private ProgressDialog progressDialog;

	/**
	 * Assigned in initViews, so saveRecord can only work once onCreate has run.
	 */
	private DbManager db;
	/**
	 * Starts empty, which means no courier is chosen yet. Once set it holds a code such as
	 * "shunfeng", and nameEdit shows the name CourierCompany maps that code to.
	 */
	private String companyCode = "";

	/**
	 * Built around this activity. onClick sends it message 3 when the company views are tapped;
	 * what it does with each message is decided in ExpressHandler.
	 */
	public Handler handler = new ExpressHandler(this);

	/**
	 * Static bridges like this one give other classes, which receive the activity as an argument,
	 * access to its private members.
	 */
	public static ProgressDialog getProgressDialog(ExpressActivity activity) {
		return activity.progressDialog;
	}

	public static String saveResponse(ExpressActivity activity, ExpressResponseBean bean) {
		return activity.saveRecord(bean);
	}

	public static String fetchServerResponse(ExpressActivity activity) {
		return activity.getServerResponse();
	}

	/**
	 * Saves or refreshes a queried shipment and returns its expressId. A record is matched by
	 * mailNo plus expSpellName. If there is no match, a new 10-character lowercase alphanumeric id
	 * is generated, and the response and all its notes are saved under it. If there is a match,
	 * only the stored record's remark, timestamp and image id are rewritten. Its notes are
	 * replaced only when the response carries at least one note, so an empty trace keeps the old
	 * notes.
	 */
	private String saveRecord(ExpressResponseBean expressResponse) {
		// 去掉前后空格
		String remark = remarkEdit.getText().toString().trim();
		// 响应结果的备注最多只保存4个字符，多余部分将被丢弃
		if (remark.length() > 4) {
			// For example, "  tracking box " trims to "tracking box" and is stored as "trac".
			remark = remark.substring(0, 4);
		}
		// Single quotes are doubled to fit the quoted SQL literal, so a mailNo of O'1 is matched
		// as 'O''1'. String.valueOf turns a null value into the text "null".
		List<ExpressResponseBean> result = db.query(
				ExpressResponseBean.class, "mailNo='"
						+ String.valueOf(expressResponse.getMailNo()).replace("'", "''")
						+ "' and expSpellName='"
						+ String.valueOf(expressResponse.getExpSpellName()).replace("'", "''")
						+ "'");
		String expressId = "";
		if (result == null || result.size() == 0) {
			Log.i("express", "新增快递记录......");
			expressId = RandomStrings.randomLowerAlphanumeric(10);
			expressResponse.setExpressId(expressId);
			expressResponse.setRemark(remark);
			expressResponse.setUpdated(new Date());
			// Looks up a drawable named after the courier code plus "_s". getIdentifier returns 0
			// when no such drawable exists, which falls back to normal_s.
			int imageId = getResources().getIdentifier(
					expressResponse.getExpSpellName() + "_s", "drawable",
					getPackageName());
			if (imageId == 0) {
				imageId = R.drawable.normal_s;
			}
			expressResponse.setImageId(imageId);
			// 新增记录
			db.save(expressResponse);
			// 逐条新增快递跟踪记录
			List<ExpressNote> data = expressResponse.getData();
			if (data != null && data.size() > 0) {
				for (int i = 0; i < data.size(); i++) {
					ExpressNote note = data.get(i);
					// Each note is stamped with the new id, which is the key ExpressDetailActivity
					// later uses to query notes.
					note.setExpressId(expressId);
					db.save(note);
				}
			}
		} else {
			Log.i("express", "已存在快递记录......");
			// 更新记录
			ExpressResponseBean existing = result.get(0);
			existing.setRemark(remark);
			existing.setUpdated(new Date());
			int imageId = getResources().getIdentifier(
					expressResponse.getExpSpellName() + "_s", "drawable",
					getPackageName());
			if (imageId == 0) {
				imageId = R.drawable.normal_s;
			}
			existing.setImageId(imageId);
			db.update(existing);
			expressId = existing.getExpressId();
			List<ExpressNote> data = expressResponse.getData();
			if (data != null && data.size() > 0) {
				// The old notes are deleted by expressId before the new list is saved. This way
				// the stored trace mirrors the latest response instead of piling up duplicates.
				Log.i("express", "更新快递追踪记录......");
				// 逐条更新快递跟踪记录
				db.delete(ExpressNote.class, "expressId='" + expressId
						+ "'");
				for (int i = 0; i < data.size(); i++) {
					ExpressNote note = data.get(i);
					note.setExpressId(expressId);
					db.save(note);
				}
			}
		}
		// Returns either the freshly generated id or the stored one; outside code receives it
		// through saveResponse.
		return expressId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express);
		initViews();
	}

	private void initViews() {
		nameEdit = (EditText) findViewById(R.id.express_name_edit);
		numberEdit = (EditText) findViewById(R.id.express_nu_edit);
		remarkEdit = (EditText) findViewById(R.id.express_remark_edit);
		// TYPE_NULL keeps the soft keyboard closed for the company field, so its text changes only
		// through the selection paths that also set companyCode.
		nameEdit.setInputType(InputType.TYPE_NULL);

		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		queryButton = (Button) findViewById(R.id.express_query_btn);
		queryButton.setOnClickListener(this);
		historyButton = (Button) findViewById(R.id.btn_express_history);
		historyButton.setOnClickListener(this);
		companyText = (TextView) findViewById(R.id.express_com_button);
		companyText.setOnClickListener(this);
		moreText = (TextView) findViewById(R.id.express_more_text);
		moreText.setOnClickListener(this);
		tmText = (TextView) findViewById(R.id.express_tm_text);
		tmText.setOnClickListener(this);
		shunfengText = (TextView) findViewById(R.id.express_shunfeng_text);
		shunfengText.setOnClickListener(this);
		shentongText = (TextView) findViewById(R.id.express_shentong_text);
		shentongText.setOnClickListener(this);
		yuantongText = (TextView) findViewById(R.id.express_yuantong_text);
		yuantongText.setOnClickListener(this);
		zhongtongText = (TextView) findViewById(R.id.express_zhongtong_text);
		zhongtongText.setOnClickListener(this);
		upsText = (TextView) findViewById(R.id.express_ups_text);
		upsText.setOnClickListener(this);

		// Assigned last. onCreate runs this before any click can lead to saveRecord.
		db = DbManager.getInstance(this);
	}

	/**
	 * 发送查询数据线程
	 */
	private void startQueryThread() {
		// Runs the query work on its own thread, so the UI thread stays free while the progress
		// dialog is showing.
		new Thread(new ExpressQueryRunnable(this)).start();
	}

	/**
	 * 发送请求，获取服务器返回数据
	 */
	private String getServerResponse() {
		// Reads the field when this method runs, not when the button was pressed.
		String nu = numberEdit.getText().toString().trim();// 去掉前后空格
		// The body is built by concatenation, with companyCode and the trimmed number inserted as
		// they are. For example, with code "ups" and number 123 the body ends in
		// <com>ups</com><nu>123</nu></pckj>.
		StringBuffer params = new StringBuffer("<pckj>");
		params.append("<version>" + AppConfig.appVersion + "</version>");
		params.append("<clientType>1</clientType>");
		params.append("<com>" + companyCode + "</com>");
		params.append("<nu>" + nu + "</nu>");
		params.append("</pckj>");
		Log.i("Express", "请求数据是：" + params);
		// This post blocks until the server answers. The returned text, including any marker
		// string HttpClientUtil produces, is passed back unchanged.
		String res = HttpClientUtil.postEncryptedText(
				"http://server.example:8888/CheckThat/express.action", params.toString());
		Log.i("Express", "返回数据是：" + res);
		return res;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 20 carries "expressName". The name is mapped to a code and back to a name,
		// so nameEdit shows CourierCompany's own spelling. This branch also closes progressDialog.
		if (20 == resultCode) {
			progressDialog.dismiss();
			Bundle bundle = data.getExtras();
			String expName = bundle.getString("expressName");
			companyCode = CourierCompany.fromName(expName).getCode();
			nameEdit.setText(CourierCompany.fromCode(companyCode).getName());
		} else if (10 == resultCode) {
			// Result code 10 carries "expressNu", which replaces the number field. Any other
			// result code is ignored.
			Bundle bundle = data.getExtras();
			numberEdit.setText(bundle.getString("expressNu"));
		}
	}

	@Override
	public void onBackPressed() {
		// Captures the screen, compresses it, wraps it in a BitmapBean under "bit", sets result
		// code 4 and finishes. The back button in onClick repeats these steps, so both exits hand
		// the caller the same kind of result.
		BitmapCapture capture = new BitmapCapture();
		Bitmap bmp = capture.captureScreen(this);
		byte[] bitbyte = BitmapCapture.compressToBytes(bmp);
		BitmapBean bitmapBean = new BitmapBean();
		bitmapBean.setBitmap(bitbyte);
		Intent resultIntent = new Intent();
		Bundle b = new Bundle();
		b.putSerializable("bit", bitmapBean);
		resultIntent.putExtras(b);
		setResult(4, resultIntent);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {// 返回
			BitmapCapture capture = new BitmapCapture();
			Bitmap bmp = capture.captureScreen(this);
			byte[] bitbyte = BitmapCapture.compressToBytes(bmp);
			BitmapBean bitmapBean = new BitmapBean();
			bitmapBean.setBitmap(bitbyte);
			Intent resultIntent = new Intent();
			Bundle b = new Bundle();
			b.putSerializable("bit", bitmapBean);
			resultIntent.putExtras(b);
			setResult(4, resultIntent);
			finish();
		} else if (queryButton == v) {// 查询
			String nu = numberEdit.getText().toString().trim();// 去掉前后空格
			// An empty companyCode means no courier has been chosen yet, which is the initial
			// state.
			if ("".equals(companyCode)) {
				// The company is checked before the number, so when both are missing only the
				// company prompt appears.
				Toast.makeText(this, "请选择快递公司", Toast.LENGTH_LONG).show();
			} else if ("".equals(nu)) {
				Toast.makeText(this, "请输入快递单号", Toast.LENGTH_LONG).show();
			} else {
				// Kept in the field so other code can reach it through getProgressDialog.
				progressDialog = ProgressDialog.show(this, "", "正在查询......",
						true);
				// 建立线程进行网络请求
				startQueryThread();
			}
		} else if (v == historyButton) {// 历史
			Intent intent = new Intent(this, ExpressHistoryListActivity.class);
			startActivity(intent);
		} else if (v == companyText || v == moreText) {// 跳转到快递公司
			// Shows a loading dialog, then sends message 3; ExpressHandler decides what follows.
			progressDialog = ProgressDialog.show(this, "", "加载中......", true);
			Message msg = new Message();
			msg.what = 3;
			handler.sendMessage(msg);
		} else if (v == shunfengText) {// 顺丰
			// Each shortcut sets the code directly and displays the name CourierCompany maps it
			// to.
			companyCode = "shunfeng";
			nameEdit.setText(CourierCompany.fromCode(companyCode).getName());
		} else if (v == shentongText) {// 申通
			companyCode = "shentong";
			nameEdit.setText(CourierCompany.fromCode(companyCode).getName());
		} else if (v == yuantongText) {// 圆通
			companyCode = "yuantong";
			nameEdit.setText(CourierCompany.fromCode(companyCode).getName());
		} else if (v == zhongtongText) {// 中通
			companyCode = "zhongtong";
			nameEdit.setText(CourierCompany.fromCode(companyCode).getName());
		} else if (v == upsText) {// UPS
			companyCode = "ups";
			nameEdit.setText(CourierCompany.fromCode(companyCode).getName());
		} else if (v == tmText) {// 用户扫描快递单二维码
			// Opens the scanner with request code 20. onActivityResult branches on the result
			// code, not on this request code.
			Intent scanIntent = new Intent(this, ZXingScannerActivity.class);
			startActivityForResult(scanIntent, 20);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the lifecycle event to ActivityStatsHelper; onPause does the same pairing.
		ActivityStatsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}
}
