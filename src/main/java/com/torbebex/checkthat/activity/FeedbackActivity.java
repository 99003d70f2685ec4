/*
 * Collects a feedback text and an optional contact and submits them on a worker thread. The back
 * and commit buttons route to btnClick. A non-blank suggestion shows progressDialog and starts
 * FeedbackSubmitTask. FeedbackHandler and the static bridges let other code show the success
 * dialog and reach inputCountText.
 */
package com.torbebex.checkthat.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torbebex.checkthat.R;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.FeedbackHandler;
import unnamed.FeedbackTextWatcher;
import unnamed.FeedbackCancelListener;
import unnamed.FeedbackSubmitTask;
import unnamed.ViewInject;

/**
 * 反馈意见窗口
 */
public class FeedbackActivity extends FinalActivity {
	
	/**
	 * The click value names btnClick, which is public and takes a View to match.
	 */
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	@ViewInject(id = R.id.feedback_commit_bt, click = "btnClick")
	Button commitButton;
	private TextView inputCountText;
	public EditText suggestionEdit;//意见文本框
	public EditText contactEdit;//联系方式
	/**
	 * Public; holds the dialog shown while a submission is running.
	 */
	public ProgressDialog progressDialog;
	
	public Handler handler = new FeedbackHandler(this);

	public static void showSuccessDialogFor(FeedbackActivity activity) {
		activity.showSuccessDialog();
	}

	public static TextView getInputCountText(FeedbackActivity activity) {
		return activity.inputCountText;
	}

	/**
	 * Shows a dialog with an empty title; its confirm button is handled by FeedbackCancelListener.
	 */
	private void showSuccessDialog() {
		Resources resources = getResources();
		new AlertDialog.Builder(this).setTitle("")
				.setMessage(resources.getString(R.string.commit_feedback_success))
				.setPositiveButton(resources.getString(R.string.affirm),
						new FeedbackCancelListener(this))
				.create().show();
	}

	public void submitFeedback() {
		new Thread(new FeedbackSubmitTask(this)).start();
	}

	public void btnClick(View view) {
		if(view == commitButton){ //提交按钮
			// Only the suggestion is required, and whitespace-only text counts as empty. The
			// contact field is never checked.
			if ("".equals(suggestionEdit.getText().toString().trim())) {
				Toast.makeText(this, "请输入您的宝贵意见", Toast.LENGTH_LONG).show();
			}else{
				progressDialog = ProgressDialog.show(this, "", "正在提交......", true);
				submitFeedback();
			}
		}else if(view == backButton){ //返回按钮
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android throws if this is called after setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏  注意：需要在setContentView前面设置
		setContentView(R.layout.activity_feedback);
		
		inputCountText = (TextView) findViewById(R.id.feedback_input_tv);
		suggestionEdit = (EditText) findViewById(R.id.feedback_input_suggestion_edt);
		contactEdit = (EditText) findViewById(R.id.feedback_inputcontactway_et);
		//监听意见输入框中文字修改事件
		suggestionEdit.addTextChangedListener(new FeedbackTextWatcher(this));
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

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}

}
