/*
 * Second login screen, built like FundActivity but with its own layout ids and SJZ-prefixed
 * preference keys in the same AppConfig.userInfoKey file. It restores a remembered ID number and
 * encrypted password, starts CaptchaLoadTask on creation and on each refresh tap, and starts
 * SjzVerifyTask only after the number, password and extra code are all filled. The spinner offers
 * a single fixed entry from checkTypes, and no saved spinner position is restored. Both exits
 * return a compressed screenshot under result code 3.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.BitmapBean;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.SjzLoginHandler;
import unnamed.SjzTypeSelectListener;
import unnamed.IdNoCheckListener;
import unnamed.PwdCheckListener;
import unnamed.SjzVerifyTask;
import unnamed.CaptchaLoadTask;
import unnamed.AppConfig;
import unnamed.CryptoUtil;
import unnamed.BitmapCapture;
import unnamed.ViewInject;

public class FundSjzActivity extends FinalActivity {

	/**
	 * Shared with the listeners, tasks and SjzLoginHandler, each of which receives this activity.
	 */
	public SharedPreferences prefs;

	public EditText idnoInput;
	public EditText pwdInput;
	public EditText picMacInput;
	public CheckBox idnoRemember;
	public CheckBox pwdRemember;
	/**
	 * afinal injects these annotated buttons in setContentView and sends their clicks to btnClick
	 * by name. That method must keep its name and its single View parameter.
	 */
	@ViewInject(id = R.id.fund_sjzsure_bt, click = "btnClick")
	Button sureButton;
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	@ViewInject(id = R.id.fund_sjzimageView, click = "btnClick")
	public Button imageButton;
	public ProgressBar progressBar;

	@ViewInject(id = R.id.fund_sjzimage_btn_search, click = "btnClick")
	public Button searchButton; // 刷新验证码按钮

	/**
	 * A new dialog is created for each login attempt, and nothing in this class dismisses it.
	 */
	public ProgressDialog progressDialog;

	/**
	 * 下拉选择类型
	 */
	public Spinner checkTypeSpinner;

	/**
	 * This is the only spinner entry, so the selected position can only be 0.
	 */
	String[] checkTypes = new String[] { "身份证号" };

	String idnoText = "";

	public String checkTypeCode = "";

	String picCodeText = "";

	int checkTypeIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {// 创建屏幕的时候激活函数
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_sjz);// 显示登录界面

		prefs = getSharedPreferences(AppConfig.userInfoKey, Context.MODE_PRIVATE);
		idnoInput = (EditText) findViewById(R.id.fund_sjzidno);
		pwdInput = (EditText) findViewById(R.id.fund_sjzpwd);
		picMacInput = (EditText) findViewById(R.id.fund_sjzpicMac);
		idnoRemember = (CheckBox) findViewById(R.id.fund_sjzidno_remember);
		pwdRemember = (CheckBox) findViewById(R.id.fund_sjzpwd_remember);
		// Bound before startLoading, which uses progressBar, searchButton, imageButton and
		// picMacInput at once.
		progressBar = (ProgressBar) findViewById(R.id.pblogin_sjzProgressBar);
		// The first fetch runs on its own thread and can start while onCreate is still setting up
		// the spinner and the remembered fields.
		startLoading();

		checkTypeSpinner = (Spinner) findViewById(R.id.checkSpinnersjz);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(FundSjzActivity.this,
				android.R.layout.simple_spinner_item, checkTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		checkTypeSpinner.setAdapter(adapter);
		// The listener is handed this activity and receives the spinner's initial selection,
		// position 0, after layout.
		checkTypeSpinner.setOnItemSelectedListener(new SjzTypeSelectListener(FundSjzActivity.this));

		// 如果选中了记住身份证
		if (prefs.getBoolean("SJZIDNOISCHECK", false)) {
			idnoRemember.setChecked(true);
			idnoInput.setText(prefs.getString("SJZIDNO", ""));
		}
		// SJZPWDET holds the password in encrypted form. It is decrypted with AppConfig.signSecret
		// only to refill the field.
		if (prefs.getBoolean("SJZPWDETISCHECK", false)) {
			pwdRemember.setChecked(true);
			String encryptedPwd = prefs.getString("SJZPWDET", "");
			String rawPwd = CryptoUtil.decrypt(encryptedPwd, AppConfig.signSecret);
			pwdInput.setText(rawPwd);
		}
		// Attached after the remembered state is applied, so the setChecked(true) calls above
		// never reach IdNoCheckListener or PwdCheckListener.
		idnoRemember.setOnCheckedChangeListener(new IdNoCheckListener(this));
		pwdRemember.setOnCheckedChangeListener(new PwdCheckListener(this));
	}

	/** Handle button clicks */
	public void btnClick(View v) {

		if (v == sureButton) {

			// Input made only of whitespace trims to empty and is rejected like a blank field.
			// Only the first empty field found is reported.
			String idNo = idnoInput.getText().toString().trim();
			String pwd = pwdInput.getText().toString().trim();
			String picMac = picMacInput.getText().toString().trim();

			// readyToLogin is set only when all three fields are non-empty and the dialog is up. The
			// login thread starts only then.
			boolean readyToLogin = false;

			if ("".equals(idNo)) {
				Toast.makeText(FundSjzActivity.this, "请输入号码", Toast.LENGTH_LONG).show();
			} else if ("".equals(pwd)) {
				Toast.makeText(FundSjzActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
			} else if ("".equals(picMac)) {
				Toast.makeText(FundSjzActivity.this, "请输入附加码", Toast.LENGTH_LONG).show();
			} else {
				// 进入加载窗口

				progressDialog = ProgressDialog.show(FundSjzActivity.this, "", "登录中......", true);
				// The dialog is cancelable, but the login thread keeps running.
				progressDialog.setCancelable(true);

				readyToLogin = true;
			}

			if (readyToLogin) {
				startLogin();
			}

		} else if (v == imageButton) {
			startLoading();
		} else if (v == searchButton) {
			startLoading();
		} else if (v == backButton) {

			// Captures the screen, compresses it into a serializable BitmapBean, returns it under
			// "bit" with result code 3 and finishes. onBackPressed does the same.
			BitmapCapture bitmapCapture = new BitmapCapture();
			Bitmap bitmap = bitmapCapture.captureScreen(FundSjzActivity.this);
			byte[] bitmapBytes = BitmapCapture.compressToBytes(bitmap);
			BitmapBean bitmapBean = new BitmapBean();
			bitmapBean.setBitmap(bitmapBytes);

			Intent resultIntent = new Intent();
			Bundle b = new Bundle();
			b.putSerializable("bit", bitmapBean);
			resultIntent.putExtras(b);
			setResult(3, resultIntent);
			finish();
		}
	}

	/**
	 * Resets and shows the progress bar, hides the image and refresh buttons, clears the extra
	 * code field and starts CaptchaLoadTask on a new thread. Nothing here shows the buttons again,
	 * and each call starts another thread.
	 */
	private void startLoading() {
		progressBar.setIndeterminate(false);
		progressBar.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.GONE);
		imageButton.setVisibility(View.GONE);
		progressBar.setProgress(0);
		picMacInput.setText("");
		new Thread(new CaptchaLoadTask(FundSjzActivity.this)).start();
	}

	/**
	 * 登录的线程
	 */
	public void startLogin() {
		new Thread(new SjzVerifyTask(FundSjzActivity.this)).start();
	}

	@Override
	public void onBackPressed() {

		BitmapCapture bitmapCapture = new BitmapCapture();
		Bitmap bitmap = bitmapCapture.captureScreen(FundSjzActivity.this);
		byte[] bitmapBytes = BitmapCapture.compressToBytes(bitmap);
		BitmapBean bitmapBean = new BitmapBean();
		bitmapBean.setBitmap(bitmapBytes);

		Intent resultIntent = new Intent();
		Bundle b = new Bundle();
		b.putSerializable("bit", bitmapBean);
		resultIntent.putExtras(b);
		setResult(3, resultIntent);
		finish();
	}

	/**
	 * Created during construction, before onCreate, and given this activity.
	 */
	public Handler handler = new SjzLoginHandler(this);

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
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

}
