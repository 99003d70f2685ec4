/*
 * A year-based query screen that lists YiliaoModel records for one person. A spinner filled from
 * socialCardYear hands selections to a listener that receives this activity. The search button
 * shows a cancelable progress dialog, starts a background task with this activity and reveals the
 * results area. A Handler built with the activity also receives it. The public list, adapter, view
 * and year fields are for those collaborators.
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
import com.torbebex.checkthat.model.YiliaoModel;

import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.YiLiaoResultHandler;
import unnamed.YiLiaoItemSelectListener;
import unnamed.YiLiaoPayTask;
import unnamed.YiliaoAdapter;
import unnamed.ViewInject;

public class SocialCardMainYiLiaoActivity extends FinalActivity {
	
	/**
	 * Made visible by startSearch as soon as a search begins.
	 */
	public LinearLayout resultLayout;
	
	public ListView listView;
	public TextView userNameView;
	public TextView idCardView;

	
	public Spinner yearSpinner;

	public ArrayAdapter<?> yearAdapter;
	
	public ProgressDialog progressDialog;
	
	/**
	 * The adapter and list are not assigned in this class; they stay null for the collaborators.
	 */
	public YiliaoAdapter yiliaoAdapter;
	
	public List<YiliaoModel> yiliaoList;
	
	TextView titleView;
	
	/**
	 * Never written in this class, so it stays null unless set from outside.
	 */
	public String queryYear;
	
	/**
	 * Built when the activity is constructed and given this activity.
	 */
	public Handler handler = new YiLiaoResultHandler(this);
	
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	
	@ViewInject(id = R.id.social_yiliao_btn_search, click = "btnClick")
	Button searchButton;
	
	
	/**
	 * Uses the same spinner id and the same socialCardYear array as the four-type screen, so both
	 * screens offer the same years.
	 */
	private void initYearSpinner() {
		//年选择框
		yearSpinner = (Spinner)findViewById(R.id.socialcard_four_year);
		yearAdapter = ArrayAdapter.createFromResource(this,R.array.socialCardYear, android.R.layout.simple_spinner_item);
		yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSpinner.setAdapter(yearAdapter);
		yearSpinner.setOnItemSelectedListener(new YiLiaoItemSelectListener(this));
	}
	
	/**
	 * The dialog is shown before the task starts; canceling it only hides it and does not stop the
	 * thread.
	 */
	public void startSearch() {
		progressDialog = ProgressDialog.show(SocialCardMainYiLiaoActivity.this, "","获取中......", true);  
		progressDialog.setCancelable(true);
		
		this.loadData();
		resultLayout.setVisibility(View.VISIBLE);
	}
	
	public void loadData() {
		// Each call starts a new thread, so repeated searches may run at the same time.
		new Thread(new YiLiaoPayTask(this)).start();
	}
	
	public void btnClick(View v) {
		if (v == backButton) {
			this.finish();
		} else if (v == searchButton) {
			this.startSearch();
		}
	}

	
	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_socialcard_main_yiliao);
		
		//显示界面标题
		titleView = (TextView)findViewById(R.id.socialCard_tv_title);
		Intent intent = getIntent();
		String tvTitle = intent.getStringExtra("tvTitle");
		// The menu screen supplies the title under the "tvTitle" key.
		titleView.setText(tvTitle);
		//搜索结果现实布局
		resultLayout = (LinearLayout)this.findViewById(R.id.social_main_yiliao_search_result);
		
		listView = (ListView)this.findViewById(R.id.socialyiliaoListView);
		
		//姓名
		userNameView = (TextView)findViewById(R.id.Social_yiliao_userName);
		//身份证
		idCardView = (TextView)findViewById(R.id.Social_yiliao_idCardNo);
	
		//初始化选择框
		this.initYearSpinner();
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
	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
            super.onPostCreate(savedInstanceState);
    }
}
