/*
 * Shows a two-entry hub for a provident fund query. Each entry opens a child screen for the person
 * code received in the launching Intent and records when it was opened. The last-opened times live
 * in the private SharedPreferences file "sjzdateString", under one key per entry. onCreate reads
 * them into labels, and btnClick writes the current time, formatted by formatDate, right after
 * starting the child screen. Pressing back asks for confirmation through a dialog, whereas the
 * on-screen back button finishes at once.
 */
package com.torbebex.checkthat.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.ExitConfirmListener;
import unnamed.CancelDialogListener;
import unnamed.ViewInject;

public class FundSjzMainActivity extends FinalActivity { 
	
	/**
	 * The annotation binds this view by id and names btnClick as its click handler; the other two
	 * buttons share the same handler and are told apart by reference in btnClick.
	 */
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton ;
    @ViewInject(id = R.id.sjz_person_account_bt, click = "btnClick")
	Button personAccountButton ;
	@ViewInject(id = R.id.sjz_fund_main_detail_bt, click = "btnClick")
	Button fundDetailButton ;

	/**
	 * Read from the "sjzPersonCode" extra and forwarded unchanged to both child screens; it is
	 * null if the extra was absent.
	 */
	String personCode ;
	
	SharedPreferences preferences;
	// 时间转换
	public static String formatDate(Date d) {
		// A new formatter per call means no SimpleDateFormat instance is shared between calls; the
		// 24-hour pattern gives zero-padded fields, which is what the time labels display.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(d);
	}
	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("确认退出公积金查询吗？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", new ExitConfirmListener(this))
				.setNegativeButton("取消", new CancelDialogListener(this)).show();
	}

	public void btnClick(View v) {
		if (v == backButton) {
			finish();
		}else if(v == personAccountButton){
			Intent i= new Intent();
			// 设置标题
			TextView tvTitle = (TextView)this.findViewById(R.id.sjz_person_account_bt_text) ;
			i.setClass(this, FundSjzPersonAccountActivity.class) ;
			i.putExtra("tvTitle", tvTitle.getText()) ;
			i.putExtra("sjzPersonCode", this.personCode) ;
			this.startActivity(i) ;

			// commit writes synchronously, but the label on this screen is not refreshed here, so
			// the new time only appears once onCreate runs again.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("sjzpersonAccountdate",formatDate(new Date()));
			editor.commit();
			
			// Called immediately after startActivity so the slide-left animation applies to this
			// transition.
			this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			
		}else if(v == fundDetailButton){
			Intent i= new Intent();
			// 设置标题
			TextView tvTitle = (TextView)this.findViewById(R.id.sjz_fund_main_detail_bt_text) ;
			i.setClass(this, FundSjzPersonDetailActivity.class) ;
			i.putExtra("tvTitle", tvTitle.getText()) ;
			i.putExtra("sjzPersonCode", this.personCode) ;
			this.startActivity(i) ;
			
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("sjzdetaildate",formatDate(new Date()));
			editor.commit();
			
			this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			
		}
	}
	
	@Override
	public void onBackPressed() {
		// 退出确认 
		showExitDialog() ;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_sjz_main);
		// 读取上次查询时间
		preferences = getSharedPreferences("sjzdateString",MODE_PRIVATE);
		Intent inputIntent = this.getIntent() ;
		personCode = inputIntent.getStringExtra("sjzPersonCode") ;
		// 获取上次查询时间
		TextView sjzperaccount_time_tv = (TextView)this.findViewById(R.id.sjz_person_account_search_time);  
		TextView sjzdetail_time_tv = (TextView)this.findViewById(R.id.sjz_fund_main_detail_search_time); 
		
		// "暂无" is shown until the matching entry has been opened at least once, because no value
		// has been stored under that key yet.
		String sjzperaccount_str = preferences.getString("sjzpersonAccountdate", "暂无") ;  
		String sjzdetail_str = preferences.getString("sjzdetaildate", "暂无") ; 
		// 绑定到文本中 
		sjzperaccount_time_tv.setText(sjzperaccount_str);
		sjzdetail_time_tv.setText(sjzdetail_str);
		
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
