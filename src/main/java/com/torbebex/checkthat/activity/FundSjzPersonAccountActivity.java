/*
 * Displays one person's provident fund account details, fetched in the background. onCreate binds
 * twelve value labels plus the title, and takes the title and person code from the Intent. It then
 * calls showLoading, which shows a progress dialog and starts SjzAccountTask on a new thread with
 * this activity. An SjzAccountHandler built with this activity is held in handler. The labels,
 * dialog, person code and handler are public fields, so code outside this class can reach them.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.SjzAccountHandler;
import unnamed.SjzAccountTask;
import unnamed.ViewInject;

public class FundSjzPersonAccountActivity extends FinalActivity {
	
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;

	TextView titleView;
	// 用户姓名
	public TextView usernameView;
	// 个人账号
	public TextView personNoView;
	// 证件类型
	public TextView cardTypeView;
	// 证件号码
	public TextView cardNoView;
	// 公司登记号
	public TextView checkinNoView;
	// 公司名称
	public TextView companyNameView;
	// 账户余额
	public TextView accountBalanceView;
	// 账户状态
	public TextView accountStatusView;
	// 月缴基数
	public TextView monthPayBaseView;
	// 缴费基数
	public TextView payBaseView;
	// 最后日期
	public TextView lastDateView;
	// 开户时间
	public TextView openAccountDateView;

	public ProgressDialog progressDialog;
	public String personCode;

	/**
	 * Created during field initialization, so it already exists before onCreate runs and before
	 * any load thread is started.
	 */
	public Handler handler = new SjzAccountHandler(this);

	/**
	 * Overwrites progressDialog on each call; the only caller in this class is onCreate, so one
	 * load runs per creation of the screen.
	 */
	public void showLoading() {
		// 显示等待提示框
		progressDialog = ProgressDialog.show(this, "", "获取中......", true);
		// 设置取消键的点击监听器
		progressDialog.setCancelable(true);
		// 显示提示框后，开启线程加载数据
		loadData();
	}

	/**
	 * The thread is neither kept nor interrupted by this class, so dismissing the cancelable
	 * dialog with back leaves the load running.
	 */
	public void loadData() {
		// 开启线程加载数据
		new Thread(new SjzAccountTask(this)).start();
	}

	public void btnClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	/**
	 * Back simply finishes, without the confirmation dialog used on the hub screen.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_sjz_person_account);

		titleView = (TextView) this.findViewById(R.id.fund_tv_title);
		usernameView = (TextView) this.findViewById(R.id.fund_sjz_username_value);
		personNoView = (TextView) this.findViewById(R.id.fund_sjz_person_no_value);
		cardTypeView = (TextView) this.findViewById(R.id.fund_sjz_card_type_value);
		cardNoView = (TextView) this.findViewById(R.id.fund_sjz_card_no_value);
		checkinNoView = (TextView) this.findViewById(R.id.fund_sjz_company_checkin_no_value);
		companyNameView = (TextView) this.findViewById(R.id.fund_sjz_company_name_value);
		accountBalanceView = (TextView) this.findViewById(R.id.fund_sjz_account_balance_value);
		accountStatusView = (TextView) this.findViewById(R.id.fund_sjz_account_status_value);
		monthPayBaseView = (TextView) this.findViewById(R.id.fund_sjz_month_paybase_value);
		payBaseView = (TextView) this.findViewById(R.id.fund_sjz_paybase_value);
		lastDateView = (TextView) this.findViewById(R.id.fund_sjz_last_date_value);
		openAccountDateView = (TextView) this.findViewById(R.id.fund_sjz_open_account_value);

		Intent inputIntent = this.getIntent();
		String title = inputIntent.getStringExtra("tvTitle");
		// Set before showLoading starts the task, so personCode is already assigned when the task
		// receives this activity.
		personCode = inputIntent.getStringExtra("sjzPersonCode");
		titleView.setText(title);

		// 展示等待提示框
		showLoading();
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
