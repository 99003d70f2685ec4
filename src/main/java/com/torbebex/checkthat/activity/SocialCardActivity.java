/*
 * Runs the social-security card login form: the user picks a city, enters an ID number, password
 * and captcha, and submits. Work is split between this activity and helper objects that receive
 * it. LoadSocialCardTask and VerifySocialCardTask run on new threads, SocialCardHandler is held as
 * messageHandler, and separate listeners handle the spinner and the two remember checkboxes. The
 * ID number and an encrypted password are restored from SharedPreferences when their remember
 * flags are set. Leaving the screen returns a compressed screenshot to the caller as the activity
 * result.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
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
import unnamed.AppConfig;
import unnamed.BitmapCapture;
import unnamed.CryptoUtil;
import unnamed.IdCardCheckListener;
import unnamed.LoadSocialCardTask;
import unnamed.PasswordCheckListener;
import unnamed.SocialCardHandler;
import unnamed.SocialCardSpinnerListener;
import unnamed.VerifySocialCardTask;
import unnamed.ViewInject;

/**
 * 社保卡查询
 *
 */
public class SocialCardActivity extends FinalActivity {

    public String verifyCode = "";
    // 显示Spinner使用
    public ArrayAdapter<?> cityAdapter;
    public EditText idCardInput;
    public EditText passwordInput;
    public EditText captchaInput;
    //记住账号密码
    public CheckBox rememberIdCheckBox;
    public CheckBox rememberPasswordCheckBox;
    // 本地信息存储
    public SharedPreferences preferences;
    public ProgressDialog loginDialog;
    public ProgressBar loginProgressBar;
    public Spinner citySpinner;
    String loginMessage = "";
    /**
     * Created when the activity is constructed, before onCreate runs, and handed this activity.
     */
    public Handler messageHandler = new SocialCardHandler(this);
    @ViewInject(id = R.id.social_image_btn_search, click = "btnClick")
	public Button searchButton;
    @ViewInject(id = R.id.socialCard_imageView, click = "btnClick")
    public Button codeImageButton;
    @ViewInject(id = R.id.social_sure_bt, click="btnClick")
	Button loginButton;
    @ViewInject(id = R.id.btn_back, click="btnClick")
	Button backButton;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialcard);
        // Preferences are opened first because the restore steps further down read from them.
        preferences = getSharedPreferences(AppConfig.userInfoKey, MODE_PRIVATE);
        // 获取界面的元素实例
        idCardInput = (EditText) findViewById(R.id.socialcard_idcard);
        passwordInput = (EditText) findViewById(R.id.socialcard_pwd);
        captchaInput = (EditText) findViewById(R.id.socialcard_picMac);
        rememberIdCheckBox = (CheckBox) findViewById(R.id.idcard_remember);
        rememberPasswordCheckBox = (CheckBox) findViewById(R.id.pwd_remember);
        codeImageButton = (Button) findViewById(R.id.socialCard_imageView);
        loginProgressBar = (ProgressBar) findViewById(R.id.pblogin_ProgressBar);
        // loadImage uses the injected buttons and the progress bar found just above, so it must
        // run after both are available.
        loadImage();

        citySpinner = (Spinner) findViewById(R.id.citySpinner);
        cityAdapter = ArrayAdapter.createFromResource(SocialCardActivity.this, R.array.citySocialCard,
                android.R.layout.simple_spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);
        citySpinner.setOnItemSelectedListener(new SocialCardSpinnerListener(this));

        // Restores the saved ID number only when the IDCARDISCHECK flag is true; with no saved
        // value the field gets an empty string.
        if (preferences.getBoolean("IDCARDISCHECK", false)) {
            rememberIdCheckBox.setChecked(true);
            String idCard = preferences.getString("IDCARD", "");
            // 显示本地存储信息
            idCardInput.setText(idCard);
        }
        // 记住密码，如果为true，那么显示密码到界面上
        if (preferences.getBoolean("PWDISCHECK", false)) {
            rememberPasswordCheckBox.setChecked(true);
            // The stored PWD value is encrypted, so it is decrypted with AppConfig.signSecret
            // before being shown.
            String pwd = CryptoUtil.decrypt(preferences.getString("PWD", ""), AppConfig.signSecret);
            passwordInput.setText(pwd);
        }
        // Listeners are attached after the restore, so the setChecked(true) calls above do not
        // trigger them.
        rememberIdCheckBox.setOnCheckedChangeListener(new IdCardCheckListener(this));
        rememberPasswordCheckBox.setOnCheckedChangeListener(new PasswordCheckListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityStatsHelper.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStatsHelper.onResume(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Switches to a loading state by showing the progress bar at zero and hiding both buttons that
     * start another load, then fetches on a background thread. It returns at once and does not
     * restore the buttons itself.
     */
    private void loadImage() {
        loginProgressBar.setIndeterminate(false);
        loginProgressBar.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);
        codeImageButton.setVisibility(View.GONE);
        loginProgressBar.setProgress(0);
        new Thread(new LoadSocialCardTask(SocialCardActivity.this)).start();
    }

    /**
     * btnClick shows loginDialog just before calling this, and verification then runs on a new
     * thread.
     */
    public void login() {
        new Thread(new VerifySocialCardTask(SocialCardActivity.this)).start();

    }
    
    public void btnClick(View v) {
    	// Fields are trimmed and checked in the order ID number, password, captcha; the first
    	// empty one gets a toast and stops the submit. For example, an ID of three spaces trims to
    	// empty, so only the ID toast shows.
    	if (v == loginButton) {
			String idCard = idCardInput.getText().toString().trim();
            String psw = passwordInput.getText().toString().trim();
            String code = captchaInput.getText().toString().trim();
            if ("".equals(idCard)) {
                Toast.makeText(SocialCardActivity.this, "请输入身份证号", Toast.LENGTH_LONG).show();
            } else if ("".equals(psw)) {
                Toast.makeText(SocialCardActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
            } else if ("".equals(code)) {
                Toast.makeText(SocialCardActivity.this, "请输入附加码", Toast.LENGTH_LONG).show();
            } else {
                // The dialog is indeterminate and cancelable, so it can be dismissed while the
                // login thread keeps running.
                loginDialog = ProgressDialog.show(SocialCardActivity.this, "", "登录中......", true);
                loginDialog.setCancelable(true);
            	login();
            }
		}
		else if (v == codeImageButton) {
			loadImage();
		}
		else if (v == searchButton) {
			loadImage();
			}
		else if (v == backButton) {
	            BitmapCapture bitmapCapture = new BitmapCapture();
	            Bitmap screenshot = bitmapCapture.captureScreen(SocialCardActivity.this);
	            byte[] bytes = BitmapCapture.compressToBytes(screenshot);
	            BitmapBean bitmapBean = new BitmapBean();
	            bitmapBean.setBitmap(bytes);
	            Intent intent = new Intent();
	            Bundle bundle = new Bundle();
	            bundle.putSerializable("bit", bitmapBean);
	            intent.putExtras(bundle);
	            setResult(1, intent);
	
	            finish();
			}
    }
    
    /**
     * Produces the same result as the back button in btnClick, so both exits hand the caller a
     * screenshot, and the two copies need to change together.
     */
    @Override
    public void onBackPressed() {
        BitmapCapture bitmapCapture = new BitmapCapture();
        Bitmap screenshot = bitmapCapture.captureScreen(SocialCardActivity.this);
        byte[] bytes = BitmapCapture.compressToBytes(screenshot);
        BitmapBean bitmapBean = new BitmapBean();
        bitmapBean.setBitmap(bytes);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bit", bitmapBean);
        intent.putExtras(bundle);
        setResult(1, intent);

        finish();
    }

}
