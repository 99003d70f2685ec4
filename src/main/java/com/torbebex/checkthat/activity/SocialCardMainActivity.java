/*
 * A menu screen that sends the user to one of four query screens and shows when each one was last
 * opened. A tap on one of the four buttons starts its screen, passing the text of a matching label
 * as the "tvTitle" extra. It then writes the current time into the "dateString" preferences under
 * that button's key and plays a slide-left animation. onCreate reads the same four keys back into
 * the search-time labels and shows the "userName" extra from the launching intent. The back button
 * and the system back key both open an exit-confirmation dialog.
 */
package com.torbebex.checkthat.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.SocialCardExitListener;
import unnamed.DismissDialogClickListener;
import unnamed.ViewInject;

public class SocialCardMainActivity extends FinalActivity {
	
	/**
	 * Each button names btnClick as its click handler, and btnClick tells the buttons apart by
	 * comparing the clicked View with these fields.
	 */
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button btnBack;
	
	@ViewInject(id = R.id.social_four_bt, click = "btnClick")
	Button fourButton;
	
	@ViewInject(id = R.id.social_yiliao_bt, click = "btnClick")
	Button yiLiaoButton;
	
	@ViewInject(id = R.id.social_Insurance_bt, click = "btnClick")
	Button insuranceButton;
	
	@ViewInject(id = R.id.social_Person_bt, click = "btnClick")
	Button personButton;
	
	/**
	 * Set in onCreate; btnClick writes to it, so a click before onCreate has run would find it
	 * null.
	 */
	SharedPreferences prefs;

	
	/**
	 * Builds a new formatter on every call, so no formatter instance is shared between callers; it
	 * uses the default locale and time zone, with a 24-hour clock and whole seconds.
	 */
	public static String formatDate(final Date date) { 
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
	
	/**
	 * The confirm and cancel actions live in separate listener classes that receive this activity;
	 * this method only builds and shows the dialog.
	 */
	private void showExitDialog() {
		new AlertDialog.Builder(SocialCardMainActivity.this)
				.setTitle("确认退出社保查询吗？").setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", new SocialCardExitListener(this))
				.setNegativeButton("取消", new DismissDialogClickListener(this)).show();
	}
	
	/**
	 * Each query branch takes the same four steps: read the label beside the button, start the
	 * target screen with that text, store the time under the button's own key, then set the
	 * transition.
	 */
	public void btnClick(View v) {
		// A single Intent is created for every click, even though the back branch never uses it.
		Intent intent = new Intent();
		if (v == btnBack) {
			this.showExitDialog();
		} else if (v == fourButton) {
			TextView tv = (TextView)findViewById(R.id.social_four_bt_value);
			intent.setClass(this, SocialCardMainFourActivity.class);
			// The label is stored as a CharSequence extra under "tvTitle", the key each target
			// screen reads to set its title.
			intent.putExtra("tvTitle",tv.getText());
			startActivity(intent);
			
			Editor editor = prefs.edit();
			editor.putString("fourSearchDate", formatDate(new Date()));
			// commit writes synchronously, but the time labels are filled only in onCreate, so a
			// new time appears only when this screen is created again.
			editor.commit();
 			
			// Called right after startActivity, which is where Android applies a pending
			// transition to the launch that was just made.
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		} else if (v == yiLiaoButton) {
			TextView tv = (TextView)findViewById(R.id.social_yiliao_bt_value);
			intent.setClass(this, SocialCardMainYiLiaoActivity.class);
			intent.putExtra("tvTitle",tv.getText());
			startActivity(intent);
			
			Editor editor = prefs.edit();
			editor.putString("yiliaoSearchDate", formatDate(new Date()));
			editor.commit();
 			
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		}  else if (v == insuranceButton) {
			TextView tv = (TextView)findViewById(R.id.social_insurance_bt_value);
			intent.setClass(this, SocialCardMainInsuranceActivity.class);
			intent.putExtra("tvTitle",tv.getText());
			startActivity(intent);
			
			Editor editor = prefs.edit();
			editor.putString("insuranceSearchDate", formatDate(new Date()));
			editor.commit();
 			
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		} else if (v == personButton) {
			TextView tv = (TextView)findViewById(R.id.social_person_bt_value);
			intent.setClass(this, SocialCardMainPersonActivity.class);
			intent.putExtra("tvTitle",tv.getText());
			startActivity(intent);
			
			Editor editor = prefs.edit();
			editor.putString("personSearchDate", formatDate(new Date()));
			editor.commit();
 			
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		} 
	}
	
	/**
	 * The system back key also asks for confirmation instead of closing the screen at once.
	 */
	@Override
	public void onBackPressed() {
		this.showExitDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_socialcard_main);
		
		// The keys read below must match the ones written in btnClick.
		prefs = getSharedPreferences("dateString", MODE_PRIVATE);
		
		Intent intent = getIntent();
		String userName = intent.getStringExtra("userName");
		
		//显示区域
		TextView userNameView = (TextView)findViewById(R.id.Social_userName);
		
		TextView fourTextView = (TextView)findViewById(R.id.socialcard_main_four_search_time);
		TextView yiliaoTextView = (TextView)findViewById(R.id.socialcard_main_yiliao_search_time);
		TextView insuranceTextView = (TextView)findViewById(R.id.socialcard_main_insurance_search_time);
		TextView personTextView = (TextView)findViewById(R.id.socialcard_main_person_search_time);
		
		// "暂无" is the fallback shown for any query screen whose key has never been written.
		String fourString = prefs.getString("fourSearchDate", "暂无");
		String yiliaoString = prefs.getString("yiliaoSearchDate", "暂无");
		String insuranceString = prefs.getString("insuranceSearchDate", "暂无");
		String personString = prefs.getString("personSearchDate", "暂无");
		
		fourTextView.setText(fourString);
		yiliaoTextView.setText(yiliaoString);
		insuranceTextView.setText(insuranceString);
		personTextView.setText(personString);
		
		userNameView.setText(userName);
	}
	
	@Override
    protected void onResume() {
           super.onResume();

           // The stats helper is called in both onResume and onPause, so each resume is matched by
           // a pause.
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
