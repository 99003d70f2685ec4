/*
 * Shows one person's fund account, opened with a title under "tvTitle" and a company record under
 * "PROMODEL". onCreate binds fifteen value TextViews and then calls showLoading, which shows a
 * cancelable progress dialog and starts FundAccountLoadTask on a new thread. The task and
 * FundAccountHandler both receive this activity. The public view fields, providentModel and
 * loadingDialog are the state they share with it.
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
import com.torbebex.checkthat.model.ProvidentCardCompanyModel;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.FundAccountHandler;
import unnamed.FundAccountLoadTask;
import unnamed.ViewInject;

public class FundPersonAccountActivity extends FinalActivity {

	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;

	TextView titleView;
	/**
	 * Public so the handler and the task, which hold this activity, can set them. They stay null
	 * until onCreate binds them.
	 */
	public TextView usernameView, personCheckinNoView, cardTypeView, cardNoView, companyCheckinNoView, companyNameView,
			managerNoView, managerNameView, accountBalanceView, accountStatusView, currentYearDepositView,
			currentYearExtractView, lastYearBalanceView, rollOutView, lastDateView;

	public ProvidentCardCompanyModel providentModel;
	public ProgressDialog loadingDialog;
	/**
	 * Created while the instance is being constructed, before onCreate runs, so none of the views
	 * exist at that point.
	 */
	public Handler handler = new FundAccountHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_person_account);
		titleView = (TextView) findViewById(R.id.fund_tv_title);
		usernameView = (TextView) findViewById(R.id.fund_username_value);
		personCheckinNoView = (TextView) findViewById(R.id.fund_person_checkin_no_value);
		cardTypeView = (TextView) findViewById(R.id.fund_card_type_value);
		cardNoView = (TextView) findViewById(R.id.fund_card_no_value);
		companyCheckinNoView = (TextView) findViewById(R.id.fund_company_checkin_no_value);
		companyNameView = (TextView) findViewById(R.id.fund_company_name_value);
		managerNoView = (TextView) findViewById(R.id.fund_manager_no_value);
		managerNameView = (TextView) findViewById(R.id.fund_manager_name_value);
		accountBalanceView = (TextView) findViewById(R.id.fund_account_balance_value);
		accountStatusView = (TextView) findViewById(R.id.fund_account_status_value);
		currentYearDepositView = (TextView) findViewById(R.id.fund_current_year_deposit_value);
		currentYearExtractView = (TextView) findViewById(R.id.fund_current_year_extract_value);
		lastYearBalanceView = (TextView) findViewById(R.id.fund_last_year_account_balance_value);
		rollOutView = (TextView) findViewById(R.id.fund_roll_out_value);
		lastDateView = (TextView) findViewById(R.id.fund_last_date_value);
		// All views and providentModel are assigned before showLoading. Thread.start then makes
		// these writes visible to the new thread.
		Intent it = getIntent();
		String title = it.getStringExtra("tvTitle");
		titleView.setText(title);
		// Can be null if the extra is missing, and this class does not check it.
		providentModel = (ProvidentCardCompanyModel) it.getSerializableExtra("PROMODEL");
		showLoading();
	}

	/**
	 * Each call replaces loadingDialog with a new dialog and starts another thread. Cancelling the
	 * dialog leaves the thread running.
	 */
	public void showLoading() {
		loadingDialog = ProgressDialog.show(FundPersonAccountActivity.this, "", "获取中......", true);
		loadingDialog.setCancelable(true);
		startFetch();
	}

	public void startFetch() {
		new Thread(new FundAccountLoadTask(FundPersonAccountActivity.this)).start();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/** Handle button clicks */
	public void btnClick(View v) {

		if (v == backButton) {
			finish();
		}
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
