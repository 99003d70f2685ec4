/*
 * Lists the companies parsed from the XML string passed in the launching intent under
 * "companyData". ProvidentCompanyAdapter displays them from the public companyModels list, and
 * FundMainItemClickListener handles item taps. The on-screen back button and the system back key
 * both go through confirmExit, so leaving always asks for confirmation first.
 */
package com.torbebex.checkthat.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.ProvidentCardBean;
import com.torbebex.checkthat.model.ProvidentCardCompanyModel;

import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.FundMainItemClickListener;
import unnamed.FundMainExitListener;
import unnamed.FundMainNoOpListener;
import unnamed.ProvidentCompanyAdapter;
import unnamed.XmlUtil;
import unnamed.ViewInject;

public class FundMainActivity extends FinalActivity {

	ProvidentCompanyAdapter companyAdapter;
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;

	ListView companyListView;
	/**
	 * Public and replaced on every showCompanies call. The item click listener is given this
	 * activity and can reach this list.
	 */
	public List<ProvidentCardCompanyModel> companyModels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_main);

		// getStringExtra returns null when the extra is absent.
		Intent it = getIntent();
		String companyData = it.getStringExtra("companyData");

		companyListView = (ListView) findViewById(R.id.fundCompanyListView);
		// The click listener is attached before any adapter exists, so it is already in place when
		// the list is filled.
		companyListView.setOnItemClickListener(new FundMainItemClickListener(this));

		showCompanies(companyData);
	}

	public void showCompanies(String companyData) {
		// companyData must parse into a ProvidentCardBean. getCompanyModels assumes a
		// non-null result.
		ProvidentCardBean pcb = XmlUtil.fromXml(ProvidentCardBean.class, companyData);
		companyModels = pcb.getCompanyModels();
		// A null or empty list leaves the ListView without an adapter and only shows a short
		// toast.
		if (companyModels != null && companyModels.size() > 0) {
			companyAdapter = new ProvidentCompanyAdapter(this, companyModels);
			companyListView.setAdapter(companyAdapter);
			companyAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(this, "服务器访问量过大,请稍候重试,谢谢!", Toast.LENGTH_SHORT).show();
		}
	}

	public void btnClick(View v) {
		if (v == backButton) {
			confirmExit();
		}
	}

	private void confirmExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(FundMainActivity.this);
		// FundMainExitListener handles the positive button and FundMainNoOpListener the negative
		// one. This method never finishes the activity itself.
		builder.setTitle("确认退出公积金查询吗？").setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", new FundMainExitListener(FundMainActivity.this))
				.setNegativeButton("取消", new FundMainNoOpListener(FundMainActivity.this)).show();
	}

	/**
	 * 按回退按钮时
	 */
	@Override
	public void onBackPressed() {
		confirmExit();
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
