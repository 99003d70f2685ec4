/*
 * Menu offering two fund queries, personal account and deposit detail, for the company record
 * received under "FUNDDATA". Each button opens its screen with the button's caption as "tvTitle"
 * and the record as "PROMODEL", then stores the current time in the "dateString" preferences.
 * onCreate reads those times back to show when each query was last opened, or "暂无" if it never
 * was.
 */
package com.torbebex.checkthat.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.ProvidentCardCompanyModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.ViewInject;

public class FundMenuActivity extends FinalActivity {

	/**
	 * 查询单位信息
	 */
	ProvidentCardCompanyModel fundData;

	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;

	@ViewInject(id = R.id.person_account_bt, click = "btnClick")
	Button personAccountButton;

	@ViewInject(id = R.id.fund_main_detail_bt, click = "btnClick")
	Button detailButton;

	SharedPreferences dateStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_menu);
		dateStore = getSharedPreferences("dateString", Context.MODE_PRIVATE);
		fundData = (ProvidentCardCompanyModel) getIntent().getSerializableExtra("FUNDDATA");
		TextView personAccountDate = (TextView) findViewById(R.id.person_account_search_time);
		TextView detailDate = (TextView) findViewById(R.id.fund_main_detail_search_time);
		String aDate = dateStore.getString("personAccountdate", "暂无");
		String dDate = dateStore.getString("detaildate", "暂无");
		// The two times are set only here, so a time stored by a later tap is not shown until the
		// activity is created again.
		personAccountDate.setText(aDate);
		detailDate.setText(dDate);
	}

	/** Handle button clicks */
	public void btnClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == personAccountButton) {
			TextView titleTV = (TextView) findViewById(R.id.person_account_bt_text);
			Intent intent = new Intent(FundMenuActivity.this, FundPersonAccountActivity.class);
			// getText returns a CharSequence, so the title is put in the intent as a CharSequence
			// extra.
			intent.putExtra("tvTitle", titleTV.getText());
			intent.putExtra("PROMODEL", fundData);
			startActivity(intent);
			SharedPreferences.Editor edit = dateStore.edit();
			// The time is recorded when the screen is opened, not when its query finishes. commit
			// writes synchronously on the UI thread.
			edit.putString("personAccountdate", FundMenuActivity.formatDate(new Date()));
			edit.commit();
			// Called right after startActivity so the slide-left animations replace the default
			// transition.
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else if (v == detailButton) {
			TextView titleTV = (TextView) findViewById(R.id.fund_main_detail_bt_text);
			Intent intent = new Intent(FundMenuActivity.this, FundPersonDetailActivity.class);
			intent.putExtra("tvTitle", titleTV.getText());
			intent.putExtra("PROMODEL", fundData);
			startActivity(intent);
			SharedPreferences.Editor edit = dateStore.edit();
			edit.putString("detaildate", FundMenuActivity.formatDate(new Date()));
			edit.commit();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	/**
	 * 日期格式转换
	 */
	public static String formatDate(Date fundDate) {
		// A new formatter is built on every call and uses the default locale and time zone. The
		// result is zero-padded, with HH running from 00 to 23.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(fundDate);
	}

	/**
	 * 按回退按钮时
	 */
	@Override
	public void onBackPressed() {
		finish();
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
