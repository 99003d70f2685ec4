/*
 * Shows the deposit details for one company record passed under "PROMODEL", for a year chosen from
 * a spinner filled from R.array.socialCardYear. onCreate fills the header fields straight from the
 * record. The search button calls showLoading, which shows a cancelable dialog, starts
 * DepositOtherAllTask on a new thread and reveals the detail layout. The task, FundDetailHandler
 * and FundDetailSpinnerListener each receive this activity and share its public fields, such as
 * selectedYear, depositList and detailListView.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.ProvidentCardCompanyModel;
import com.torbebex.checkthat.model.ProvidentdepositModel;

import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.FundDetailHandler;
import unnamed.FundDetailSpinnerListener;
import unnamed.DepositOtherAllTask;
import unnamed.ProvidentDepositAdapter;
import unnamed.ViewInject;

public class FundPersonDetailActivity extends FinalActivity {

	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;

	@ViewInject(id = R.id.person_detail_btn_search, click = "btnClick")
	Button searchButton;

	TextView titleView;
	TextView companyNameView, checkinCodeView, depositStatusView;
	public ProvidentCardCompanyModel providentModel;

	public Spinner yearSpinner;

	public ArrayAdapter<?> yearAdapter;

	public ProvidentDepositAdapter detailAdapter;
	/**
	 * Not assigned anywhere in this class. The public adapter, list and views are left for the
	 * helpers that hold this activity.
	 */
	public List<ProvidentdepositModel> depositList;
	public LinearLayout detailLayout;
	public ListView detailListView;

	public ProgressDialog loadingDialog;

	/**
	 * Null until something outside this class sets it; this class never writes it.
	 */
	public String selectedYear;
	/**
	 * Built during construction, before onCreate, and given this activity.
	 */
	public Handler handler = new FundDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_person_detail);

		titleView = (TextView) findViewById(R.id.person_detail_tv_title);
		companyNameView = (TextView) findViewById(R.id.fund_companyName_value);
		checkinCodeView = (TextView) findViewById(R.id.fund_checkinCode_value);
		depositStatusView = (TextView) findViewById(R.id.fund_depositStatus_value);
		Intent it = getIntent();
		String title = it.getStringExtra("tvTitle");
		titleView.setText(title);
		// providentModel must be non-null, because the three getters below are called on it
		// without a check. A missing extra ends onCreate with a NullPointerException.
		providentModel = (ProvidentCardCompanyModel) it.getSerializableExtra("PROMODEL");
		companyNameView.setText(providentModel.getCompanyName());
		checkinCodeView.setText(providentModel.getCheckinNo());
		depositStatusView.setText(providentModel.getDepositStatus());

		detailLayout = (LinearLayout) findViewById(R.id.fund_person_LinearLayout_id);
		detailListView = (ListView) findViewById(R.id.fund_person_detailListView);
		// The spinner is wired last, after detailLayout and detailListView are bound.
		initYearSpinner();
	}

	/** Handle button clicks */
	public void btnClick(View v) {

		if (v == backButton) {
			finish();
		} else if (v == searchButton) {
			showLoading();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void initYearSpinner() {

		yearSpinner = (Spinner) findViewById(R.id.fund_person_detail_year);

		yearAdapter = ArrayAdapter.createFromResource(FundPersonDetailActivity.this, R.array.socialCardYear,
				android.R.layout.simple_spinner_item);
		yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSpinner.setAdapter(yearAdapter);
		// Because the listener is set here, the spinner's initial selection also reaches it after
		// layout.
		yearSpinner.setOnItemSelectedListener(new FundDetailSpinnerListener(FundPersonDetailActivity.this));
	}

	public void showLoading() {
		// Cancelling the dialog does not stop the fetch thread.
		loadingDialog = ProgressDialog.show(FundPersonDetailActivity.this, "", "获取中......", true);
		loadingDialog.setCancelable(true);
		startFetch();
		// The layout is revealed right after the thread starts, so it becomes visible while the
		// dialog is still showing. A second search starts another thread without waiting for the
		// first.
		detailLayout.setVisibility(View.VISIBLE);

	}

	public void startFetch() {
		new Thread(new DepositOtherAllTask(FundPersonDetailActivity.this)).start();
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
