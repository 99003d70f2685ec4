/*
 * Startup screen. onCreate opens the user-info preferences, sets the stats report level and logs
 * an app-start event. It then starts LoadingCheckTask on a new thread, and initConfig records the
 * version name and calls the SecurityUtil steps. A LoadingHandler built with this activity is
 * reachable through getHandler. showUpdateDialogFor lets outside code raise the update dialog,
 * whose confirm button receives the given url.
 */
package com.torbebex.checkthat.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.torbebex.checkthat.R;

import net.tsz.afinal.FinalActivity;

import unnamed.EventType;
import unnamed.ActivityStatsHelper;
import unnamed.LoadingHandler;
import unnamed.LoadingCheckTask;
import unnamed.UpdateUrlClickListener;
import unnamed.SkipToMainClickListener;
import unnamed.SkipToMainCancelListener;
import unnamed.SecurityUtil;
import unnamed.AppConfig;

public class LoadingActivity extends FinalActivity {
	 public SharedPreferences preferences;
	/**
	 * app启动时的中转画面
	 */

	
	private Handler handler = new LoadingHandler(this) ;
	
	public static Handler getHandler(LoadingActivity activity) {
		return activity.handler;
	}

	/**
	 * Static wrapper that gives outside classes access to the private showUpdateDialog.
	 */
	public static void showUpdateDialogFor(final LoadingActivity activity,
			final String errMsg, final String url) {
		activity.showUpdateDialog(errMsg, url);
	}

	/**
	 * 显示提示Dialog
	 * 
	 * @param errMsg
	 *            ，提示信息
	 * @param url
	 *            ，确认时使用的地址
	 */
	private void showUpdateDialog(String errMsg, final String url){
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage(errMsg);
	
	    builder.setPositiveButton(R.string.affirm,
	            new UpdateUrlClickListener(this,url));
	    // The negative button and cancelling the dialog each get a listener built only from this
	    // activity; only the confirm listener receives url.
	    builder.setNegativeButton(R.string.cancel,
	            new SkipToMainClickListener(this));
	
	    builder.setOnCancelListener(new SkipToMainCancelListener(this));
	    builder.create().show();
	}
	
	/**
	 * 初始化配置
	 */
	private void initConfig() {
		AppConfig.versionName = SecurityUtil.getVersionName(this);
		SecurityUtil.clearMarkers();
		SecurityUtil.verifySignature(this);
	}
	
	private void startInitTask(){
		runInitTask();
	}

	public void runInitTask() {
		new Thread(new LoadingCheckTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		preferences = getSharedPreferences(AppConfig.userInfoKey, MODE_PRIVATE);
		
		
		ActivityStatsHelper.setReportLevel(5) ;
		ActivityStatsHelper.logEvent(this, EventType.APP_START, 1) ;

		// The check thread starts before initConfig, so the task and initConfig run concurrently.
		startInitTask();

		initConfig();

	}
	
	@Override
	public void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
	}
}
