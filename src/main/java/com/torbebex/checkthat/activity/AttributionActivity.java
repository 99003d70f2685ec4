/*
 * Lets the user type a phone number or pick one from the contacts, then looks up where it is
 * registered and which provider serves it. A valid query shows a progress dialog and hands the
 * work to an AttributionQueryTask on a new thread. That task and the AttributionHandler reach the
 * views, the dialog and the HTTP call through the public static accessors. The back button and the
 * back key both end the screen the same way: they capture the current screen as compressed bytes
 * in a BitmapBean under "bit" and return result code 7.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.BitmapBean;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.AppConfig;
import unnamed.AttributionHandler;
import unnamed.AttributionQueryTask;
import unnamed.BitmapCapture;
import unnamed.HttpClientUtil;

/*******************************************************************************************
 * 手机归属地查询
 *
 ******************************************************************************************/
public class AttributionActivity extends FinalActivity implements View.OnClickListener {
	private Button backButton, queryButton;	//返回按钮和查询按钮
	private EditText phoneEdit;		//手机号码
	private TextView phoneText, provinceText, cityText, supplierText; // 手机号码、省份、城市、供应商
	private TextView bookText;		//从通讯录获取号码
	private ProgressDialog progressDialog;
	private View resultLayout;
	/**
	 * Created when the activity is constructed and bound to it, so it exists before any query
	 * thread asks for it through getHandler.
	 */
	private AttributionHandler handler = new AttributionHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attribution);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		queryButton = (Button) findViewById(R.id.query_btn);
		queryButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.attribution_phoneno_edit);
		phoneText = (TextView) findViewById(R.id.attribution_phoneno_text);
		provinceText = (TextView) findViewById(R.id.attribution_province_text);
		cityText = (TextView) findViewById(R.id.attribution_city_text);
		supplierText = (TextView) findViewById(R.id.attribution_supplier_text);
		bookText = (TextView) findViewById(R.id.attribution_book_text);
		bookText.setOnClickListener(this);
		resultLayout = findViewById(R.id.a_result_layout);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			// The screen is captured before finish, so the image shows this page as the user left
			// it.
			byte[] bitmapByte = BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(this));
			BitmapBean bitmapBean = new BitmapBean();
			bitmapBean.setBitmap(bitmapByte);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("bit", bitmapBean);
			intent.putExtras(bundle);
			setResult(7, intent);
			finish();
		} else if (v == queryButton) {
			//隐藏软键盘
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before validation, so it is gone even when a toast rejects
			// the input.
			imm.hideSoftInputFromWindow(this.phoneEdit.getWindowToken(), 0);

			String phoneNo = phoneEdit.getText().toString().trim();
			if ("".equals(phoneNo)) {
				Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show();
			} else if (phoneNo.length() < 7) {
				Toast.makeText(this, "请至少输入手机号码前七位！", Toast.LENGTH_LONG).show();
			} else {
				// The dialog is stored in the field before the thread starts, so getProgressDialog
				// can hand it to the query side.
				progressDialog = ProgressDialog.show(this, "", "正在查询......", true);
				startQuery();
			}
		} else if (v == bookText) {// 获取通讯录号码
			pickContact();
		}
	}

	/***********************************************************************************
	 * 从通讯录获取号码
	 ***********************************************************************************/
	private void pickContact() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setData(ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches pickContact. A cancelled pick carries no
		// data and is ignored.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			ContentResolver cr = getContentResolver();
			// The picked contact URI points at one contact, so only the first row is read for its
			// id.
			Cursor cursor = this.managedQuery(data.getData(), null, null, null,null);
			cursor.moveToFirst();
			String contactId = cursor.getString(cursor.getColumnIndex("_id"));
			/* 通过ID去查找电话号码 */
			Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,"contact_id = " + contactId, null,null);
			String strPhoneNumber = "";
			/* 循环取得电话号码 */
			while (phone.moveToNext()) {
				strPhoneNumber = phone.getString(phone.getColumnIndex("data1"));
				// Removes the +86 prefix, tabs, literal backslash-t text, spaces, full-width
				// spaces and dashes. For example "+86 138-1234-5678" becomes "13812345678".
				this.phoneEdit.setText(strPhoneNumber.replace("+86", "").replaceAll("\\t|\\\\t| |　", "").replace("-", ""));
			}
			phone.close();
		}
	}

	/***********************************************************************************
	 * 点击返回键位置
	 ***********************************************************************************/
	@Override
	public void onBackPressed() {
		// Same exit path as the back button, so both ways of leaving return result 7 with a
		// screenshot.
		byte[] bitmapByte = BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(this));
		BitmapBean bitmapBean = new BitmapBean();
		bitmapBean.setBitmap(bitmapByte);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bit", bitmapBean);
		intent.putExtras(bundle);
		setResult(7, intent);
		finish();
	}

	private void startQuery() {
		// The lookup blocks on the network, so it runs off the UI thread. The task gets this
		// activity to reach the views through the static accessors.
		new Thread(new AttributionQueryTask(this)).start();
	}

	private String queryOwnership() {
		String phoneNo = phoneEdit.getText().toString().trim();
		// Pads and cuts the number to exactly 11 characters. "1381234" becomes "13812340000", and
		// "13812345" becomes "138123450000", which is cut to "13812345000". This relies on onClick
		// having rejected input under seven digits.
		if (phoneNo.length() < 11) {
			phoneNo += "0000";
		}
		phoneNo = phoneNo.substring(0, 11);
		String url = "http://api.checkservice.example:8888/CheckThat/phoneOwnership.action";
		// The request body is XML carrying the app version, a fixed clientType of 1 and the padded
		// number.
		String requestData = "<pckj><version>" + AppConfig.appVersion
				+ "</version><clientType>1</clientType><phoneNo>" + phoneNo
				+ "</phoneNo></pckj>";
		Log.i("Express", "请求数据是：" + requestData);
		// Sends the body and replaces it with the returned text. Both the request and the reply
		// are logged under the tag "Express".
		requestData = HttpClientUtil.postEncryptedText(url, requestData);
		Log.i("Express", "返回数据是：" + requestData);
		return requestData;
	}

	// 供查询线程和结果处理器访问界面与查询
	public static TextView getPhoneText(AttributionActivity activity) {
		return activity.phoneText;
	}

	public static TextView getProvinceText(AttributionActivity activity) {
		return activity.provinceText;
	}

	public static TextView getCityText(AttributionActivity activity) {
		return activity.cityText;
	}

	public static TextView getSupplierText(AttributionActivity activity) {
		return activity.supplierText;
	}

	public static View getResultLayout(AttributionActivity activity) {
		return activity.resultLayout;
	}

	public static ProgressDialog getProgressDialog(AttributionActivity activity) {
		return activity.progressDialog;
	}

	/**
	 * Runs the blocking HTTP request on whatever thread calls it.
	 */
	public static String runQuery(AttributionActivity activity) {
		return activity.queryOwnership();
	}

	public static AttributionHandler getHandler(AttributionActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onPause() {
		//统计时长
		super.onPause();
		// Paired with the onResume call, so time on this screen can be counted.
		ActivityStatsHelper.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
	}
}
