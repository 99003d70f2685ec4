/*
 * Settings and info screen reached from the main page. Its rows open feedback, disclaimer, about,
 * share and help screens, start an update check or cache clearing on a background thread, or open
 * the app's store page. ViewInject annotations bind the views and route every tap to btnClick.
 * Leaving through the back button or system back captures the screen, compresses it into a
 * BitmapBean under "bit" and finishes with result code 8. Static helpers let outside classes reach
 * the private handler and dialogs.
 */
package com.torbebex.checkthat.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.BitmapBean;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.AppConfig;
import unnamed.BitmapCapture;
import unnamed.CheckUpdateTask;
import unnamed.ClearCacheClickListener;
import unnamed.ClearCacheTask;
import unnamed.DismissDialogClickListener;
import unnamed.MoreUpdateHandler;
import unnamed.OpenUrlClickListener;
import unnamed.ViewInject;

public class MoreActivity extends FinalActivity{

	/**
	 * Each annotation names a view id and btnClick as its click method; btnClick tells the rows
	 * apart by comparing the clicked view against these fields.
	 */
	@ViewInject(id = R.id.chabai_feedback_rl, click = "btnClick")
	RelativeLayout feedbackLayout;
	@ViewInject(id = R.id.chabai_checkupdate_rl, click = "btnClick")
	RelativeLayout checkUpdateLayout;
	@ViewInject(id = R.id.chabai_disclaimer_rl, click = "btnClick")
	RelativeLayout disclaimerLayout;
	@ViewInject(id = R.id.chabai_clear_data_rl, click = "btnClick")
	RelativeLayout clearDataLayout;
	@ViewInject(id = R.id.chabai_comment_rl, click = "btnClick")
	RelativeLayout commentLayout;
	@ViewInject(id = R.id.chabai_about_us_rl, click = "btnClick")
	RelativeLayout aboutUsLayout;
	@ViewInject(id = R.id.chabai_share_rl, click = "btnClick")
	RelativeLayout shareLayout;
	@ViewInject(id = R.id.chabai_help_rl, click = "btnClick")
	RelativeLayout helpLayout;
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	/**
	 * Public so code outside this activity can reach it; it is assigned only when an update check
	 * starts.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Opened in onCreate under AppConfig.userInfoKey in private mode; it is null before then.
	 */
	public SharedPreferences preferences;
	
	/**
	 * 版本更新处理器
	 * @see Handler
	 */
	private Handler handler = new MoreUpdateHandler(this);
	
    public static Handler getHandler(MoreActivity moreActivity) {
		return moreActivity.handler;
	}
	
	/**
	 * 显示对话框
	 * @param msg
	 */
    private void showMessage(int msg) {
		// msg goes to setMessage(int), so it must be a string resource id.
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		alert.setPositiveButton(R.string.affirm, new DismissDialogClickListener(this));
		alert.create().show();
	}
    
    /**
     * Static wrappers let outside code show these private dialogs on a given activity.
     */
    public static void showMessageFor(MoreActivity moreActivity, int msg)
    {
    	moreActivity.showMessage(msg);
    }
    
    public static void showConfirmFor(MoreActivity moreActivity, String msg, String link)
    {
    	moreActivity.showConfirmDialog(msg, link);
    }
    
	private void showConfirmDialog(String msg, final String link) {
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(msg);
		// Confirm hands link to OpenUrlClickListener; cancel uses the same listener type as the
		// single button in showMessage.
		alert.setPositiveButton(R.string.affirm, new OpenUrlClickListener(this, link));
		alert.setNegativeButton(R.string.cancel, new DismissDialogClickListener(this));
		alert.create().show();
	}


	
	/**
	 * 显示清除数据对话框
	 */
	private void showClearCacheDialog(){
		new AlertDialog.Builder(this).setTitle("确认清除缓存吗?")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", new ClearCacheClickListener(this))
				.setNegativeButton("取消", new DismissDialogClickListener(this))
				.show();
	}

	/**
	 * 清空所有数据
	 */
	public void clearCache(){
		// Runs on a new thread so the work does not block the UI; each call starts a separate
		// thread, and checkVersion below works the same way.
		new Thread(new ClearCacheTask(this)).start();
	}
	
	/**
	 * 检查版本更新
	 */
	public void checkVersion() {
		new Thread(new CheckUpdateTask(this)).start();
	}
	
	/**
	 * 按钮点击响应
	 * @param v
	 */
    public void btnClick(View v) {
    	if (v == feedbackLayout) {
			startActivity(new Intent(MoreActivity.this, FeedbackActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    	} else if (v == checkUpdateLayout) {
			// A cancelable spinner is shown before the check begins and kept in progressDialog so
			// other code can reach it.
			progressDialog = ProgressDialog.show(MoreActivity.this, "", "正在检测新版本......", true);
			progressDialog.setCancelable(true);
			
			checkVersion();
    	} else if (v == disclaimerLayout) {
			startActivity(new Intent(MoreActivity.this, MoreMzActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); 
    	} else if (v == clearDataLayout) {
    		showClearCacheDialog();
        } else if (v == commentLayout) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens this app's details page through whichever app handles the market scheme, in a
            // new task.
            intent.setData(Uri.parse("market://details?id=com.torbebex.checkthat"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 13);
        } else if (v == aboutUsLayout) {
            startActivity(new Intent(MoreActivity.this, MoreGyActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (v == shareLayout) {
            startActivity(new Intent(MoreActivity.this, ShareActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (v == helpLayout) {
            startActivity(new Intent(MoreActivity.this, MoreHelpActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (v == backButton) {
        	// Produces the same result as onBackPressed: a compressed screenshot under "bit" and
        	// result code 8, which the main page shows and later matches to moreButton's branch to
        	// reopen this screen.
        	byte[] imageBuffer = BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(this));
        	BitmapBean bit = new BitmapBean();
        	bit.setBitmap(imageBuffer);
        	Intent intent = new Intent(); 
    		Bundle bundle = new Bundle();
    		bundle.putSerializable("bit", bit);
    		intent.putExtras(bundle);
    		setResult(8, intent);
    		finish();
        }
    }
    

    /**
     * 重写退出事件
     */
	@Override
	public void onBackPressed() {
		// System back is overridden so it also returns the screenshot, instead of finishing with
		// no result data.
		byte[] imageBuffer = BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(this));
		BitmapBean bit = new BitmapBean();
    	bit.setBitmap(imageBuffer);
    	Intent intent = new Intent(); 
		Bundle bundle = new Bundle();
		bundle.putSerializable("bit", bit);
		intent.putExtras(bundle);
		setResult(8, intent);
		finish();
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The version label is filled right after the layout is set, from AppConfig.appVersion
		// with a " V" prefix.
		setContentView(R.layout.activity_more);
		((TextView) findViewById(R.id.checkupdate_current_version_tv)).setText(getString(R.string.checkupdate_current_version_text) + " V" + AppConfig.appVersion);
		preferences = getSharedPreferences(AppConfig.userInfoKey, MODE_PRIVATE);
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
