/*
 * Login screen for a fund account query. It restores a remembered ID number and password from
 * shared preferences, starts a background task when the screen is created and on each refresh tap,
 * and starts a separate verification thread once the number, password and extra code fields are
 * all filled. The tasks, listeners and handler each receive this activity and work through its
 * public fields, so those fields are the state shared between the UI thread and the worker
 * threads. Leaving by the back button or the system back key returns a compressed screenshot to
 * the caller under result code 3.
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
import unnamed.FundHandler;
import unnamed.FundCardTypeSelectedListener;
import unnamed.FundIdNoCheckListener;
import unnamed.FundPasswordCheckListener;
import unnamed.FundVerifyTask;
import unnamed.FundAccessTask;
import unnamed.AppConfig;
import unnamed.CryptoUtil;
import unnamed.BitmapCapture;
import unnamed.ViewInject;

public class FundActivity extends FinalActivity {

	/**
	 * Preferences file named by AppConfig.userInfoKey; onCreate restores from it the remember
	 * flags, the ID number, the encrypted password and the spinner index.
	 */
	public SharedPreferences prefs;

	/**
	 * These are public, so the listeners, tasks and handler that are handed this activity can
	 * reach them. They stay null until onCreate binds them with findViewById.
	 */
	public EditText idnoInput;
	public EditText pwdInput;
	public EditText picMacInput;
	public CheckBox idnoRemember;
	public CheckBox pwdRemember;
	/**
	 * afinal's FinalActivity injects this view during setContentView and wires its clicks, by
	 * name, to the method called btnClick. Renaming btnClick breaks all four annotated buttons.
	 */
	@ViewInject(id = R.id.fund_sure_bt, click = "btnClick")
	Button sureButton;
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	@ViewInject(id = R.id.fund_imageView, click = "btnClick")
	public Button imageButton;
	public ProgressBar progressBar;

	@ViewInject(id = R.id.fund_image_btn_search, click = "btnClick")
	public Button searchButton; // 刷新验证码按钮

	/**
	 * A new dialog is created for each login attempt, and nothing in this class dismisses it.
	 */
	public ProgressDialog progressDialog;

	ArrayAdapter<?> cityAdapter;
	ArrayAdapter<?> checkTypeAdapter;
	public Spinner checkTypeSpinner;

	String sessionText = "";

	public String cardTypeCode = "";

	String captchaCode = "";

	public int checkTypeIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {// 创建屏幕的时候激活函数
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund);// 显示登录界面

		prefs = getSharedPreferences(AppConfig.userInfoKey, Context.MODE_PRIVATE);
		idnoInput = (EditText) findViewById(R.id.fund_idno);
		pwdInput = (EditText) findViewById(R.id.fund_pwd);
		picMacInput = (EditText) findViewById(R.id.fund_picMac);
		idnoRemember = (CheckBox) findViewById(R.id.fund_idno_remember);
		pwdRemember = (CheckBox) findViewById(R.id.fund_pwd_remember);
		// progressBar must be bound before startLoading runs on the next line, because
		// startLoading uses it at once. The annotated buttons it hides were already injected by
		// setContentView.
		progressBar = (ProgressBar) findViewById(R.id.pblogin_ProgressBar);
		// The first fetch starts before the spinner and the remembered fields are set up. It runs
		// on its own thread, so it can begin while the rest of onCreate is still running.
		startLoading();

		// 城市
		cityAdapter = ArrayAdapter.createFromResource(FundActivity.this, R.array.citySocialCard,
				android.R.layout.simple_spinner_item);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		checkTypeSpinner = (Spinner) findViewById(R.id.checkSpinner);
		checkTypeAdapter = ArrayAdapter.createFromResource(FundActivity.this, R.array.fund_checkType,
				android.R.layout.simple_spinner_item);
		checkTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		checkTypeSpinner.setAdapter(checkTypeAdapter);
		// The listener is attached before the saved index is restored below, so the restored
		// selection also reaches it once the spinner is laid out.
		checkTypeSpinner.setOnItemSelectedListener(new FundCardTypeSelectedListener(FundActivity.this));

		// 如果选中了记住身份证
		if (prefs.getBoolean("IDNOISCHECK", false)) {
			idnoRemember.setChecked(true);
			idnoInput.setText(prefs.getString("IDNO", ""));
		}
		if (prefs.getBoolean("PWDETISCHECK", false)) {
			pwdRemember.setChecked(true);
			// The password is stored only in encrypted form under PWDET. It is decrypted with
			// AppConfig.signSecret just to refill the field.
			String encryptedPwd = prefs.getString("PWDET", "");
			String rawPwd = CryptoUtil.decrypt(encryptedPwd, AppConfig.signSecret);
			pwdInput.setText(rawPwd);
		}
		// TYPESPR holds the spinner position as a decimal string, so "2" selects the third entry.
		// A non-numeric value makes parseInt throw NumberFormatException inside onCreate.
		if (prefs.getString("TYPESPR", "") != null && !("").equals(prefs.getString("TYPESPR", ""))) {
			checkTypeSpinner.setSelection(Integer.parseInt(prefs.getString("TYPESPR", "")));
		}
		// The checkbox listeners are attached only after the remembered state is applied, so the
		// setChecked(true) calls above never reach them.
		idnoRemember.setOnCheckedChangeListener(new FundIdNoCheckListener(this));
		pwdRemember.setOnCheckedChangeListener(new FundPasswordCheckListener(this));
	}

	/** Handle button clicks */
	public void btnClick(View v) {

		if (v == sureButton) {

			// Because of trim(), input made only of spaces counts as empty.
			String idNo = idnoInput.getText().toString().trim();
			String pwd = pwdInput.getText().toString().trim();
			String picMac = picMacInput.getText().toString().trim();

			// Checks run in order and only the first empty field is reported.
			if ("".equals(idNo)) {
				Toast.makeText(FundActivity.this, "请输入号码", Toast.LENGTH_LONG).show();
			} else if ("".equals(pwd)) {
				Toast.makeText(FundActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
			} else if ("".equals(picMac)) {
				Toast.makeText(FundActivity.this, "请输入附加码", Toast.LENGTH_LONG).show();
			} else {
				// 进入加载窗口
				progressDialog = ProgressDialog.show(FundActivity.this, "", "登录中......", true);
				// The dialog is cancelable, but cancelling it does not stop the login thread.
				progressDialog.setCancelable(true);

				// Runs only after all three fields have passed the checks and the dialog is
				// showing.
				startLogin();
			}
		} else if (v == imageButton) {
			startLoading();
		} else if (v == searchButton) {
			startLoading();
		} else if (v == backButton) {
			// Captures the screen, compresses it to bytes and wraps it in a serializable
			// BitmapBean, so it can travel in the result Bundle under "bit". The caller gets it
			// with result code 3. onBackPressed repeats these steps, so both exits return the same
			// result.
			BitmapCapture bitmapCapture = new BitmapCapture();
			Bitmap bitmap = bitmapCapture.captureScreen(FundActivity.this);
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
	 * Resets the progress bar to 0 and shows it, hides the image and refresh buttons, and clears
	 * the extra code field before starting FundAccessTask on a new thread. Nothing here shows the
	 * buttons again. Each call starts another thread, so repeated taps can run several tasks at
	 * once.
	 */
	private void startLoading() {
		progressBar.setIndeterminate(false);
		progressBar.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.GONE);
		imageButton.setVisibility(View.GONE);
		progressBar.setProgress(0);
		picMacInput.setText("");
		new Thread(new FundAccessTask(FundActivity.this)).start();
	}

	/**
	 * 登录的线程
	 */
	public void startLogin() {
		new Thread(new FundVerifyTask(FundActivity.this)).start();
	}

	@Override
	public void onBackPressed() {
		BitmapCapture bitmapCapture = new BitmapCapture();
		Bitmap bitmap = bitmapCapture.captureScreen(FundActivity.this);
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
	 * Static entry point to the private startLoading, for code that holds a FundActivity
	 * reference.
	 */
	public static void showLoading(FundActivity fundActivity) {
		fundActivity.startLoading();
	}

	/**
	 * Created while the instance is being constructed, before onCreate runs, and given this
	 * activity.
	 */
	public Handler handler = new FundHandler(this);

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
