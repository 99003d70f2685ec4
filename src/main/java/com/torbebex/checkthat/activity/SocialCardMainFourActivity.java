/*
 * A query screen for four insurance types that is driven mostly from outside the class. Spinners
 * filled from string arrays pick the type and the year, through listener classes that receive this
 * activity. The search button shows a progress dialog, starts a background task and reveals the
 * results area. A Handler built with this activity is the other object that receives it. Many
 * fields are public so these collaborators can read them and write views and lists. Among the
 * fields used for a search, only the spinners, their adapters, the progress dialog, the views and
 * the handler are assigned in this class.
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
import com.torbebex.checkthat.model.InjuriesModel;
import com.torbebex.checkthat.model.MaternityModel;
import com.torbebex.checkthat.model.OldageModel;
import com.torbebex.checkthat.model.UmemployentModel;

import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.SocialCardFourHandler;
import unnamed.SocialCardFourTypeSelectListener;
import unnamed.SocialCardFourYearSelectListener;
import unnamed.SocialCardFourPaySearchTask;
import unnamed.InjuriesAdapter;
import unnamed.MaternityAdapter;
import unnamed.OldageAdapter;
import unnamed.UmemployentAdapter;
import unnamed.ViewInject;

public class SocialCardMainFourActivity extends FinalActivity {
	
	/**
	 * Made visible by startSearch as soon as a search begins, before any data has arrived.
	 */
	public LinearLayout resultLayout;
	
	public ListView listView;
	public TextView companyCodeView;
	public TextView companyNameView;
	public TextView userNameView;
	public TextView idCardView;
	
	public Spinner typeSpinner;
	public Spinner yearSpinner;

	ArrayAdapter<?> typeAdapter;
	public ArrayAdapter<?> yearAdapter;
	
	public ProgressDialog progressDialog;
	
	/**
	 * These adapters and lists are never assigned in this class; it leaves them null for the
	 * collaborators that receive the activity.
	 */
	public OldageAdapter oldAgeAdapter;
	public UmemployentAdapter unemploymentAdapter;
	public InjuriesAdapter injuriesAdapter;
	public MaternityAdapter maternityAdapter;
	
	public List<OldageModel> oldAgeList;
	public List<UmemployentModel> unemploymentList;
	public List<InjuriesModel> injuriesList;
	public List<MaternityModel> maternityList;
	
	TextView titleView;
	
	/**
	 * Neither queryYear nor insureType is written in this class, so they stay null and 0 unless
	 * set from outside.
	 */
	public String queryYear;
	
	public int insureType;
	
	boolean loading = false;
	
	/**
	 * Built when the activity is constructed, before onCreate, and given this activity.
	 */
	public Handler handler = new SocialCardFourHandler(this);
	
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	
	@ViewInject(id = R.id.social_four_btn_search, click = "btnClick")
	Button searchButton;
	
	/**
	 * After layout, Android usually reports a Spinner's first selection to onItemSelected, so both
	 * listeners may run once with no user action.
	 */
	private void initSpinners() {
		//设置选择框
		typeSpinner = (Spinner)findViewById(R.id.socialcard_four_type);
		typeAdapter = ArrayAdapter.createFromResource(this,R.array.socialCardType, android.R.layout.simple_spinner_item);
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setOnItemSelectedListener(new SocialCardFourTypeSelectListener(this));
		//年选择框
		yearSpinner = (Spinner)findViewById(R.id.socialcard_four_year);
		yearAdapter = ArrayAdapter.createFromResource(this,R.array.socialCardYear, android.R.layout.simple_spinner_item);
		yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSpinner.setAdapter(yearAdapter);
		yearSpinner.setOnItemSelectedListener(new SocialCardFourYearSelectListener(this));
	}
	
	/**
	 * The dialog is shown before the thread starts, so it is already in place whatever the task
	 * does. Since it is cancelable, the user can dismiss it while the thread keeps running.
	 */
	public void startSearch() {
		progressDialog = ProgressDialog.show(SocialCardMainFourActivity.this, "","获取中......", true);  
		progressDialog.setCancelable(true);
		
		loadData();
		resultLayout.setVisibility(View.VISIBLE);
	}
	
	public void loadData() {
		// Each call starts a new thread with no guard, so repeated taps run several tasks at once
		// against the same activity fields.
		new Thread(new SocialCardFourPaySearchTask(this)).start();
	}
	
	public void btnClick(View v) {
		if (v == backButton) {
			this.finish();
		} else if (v == searchButton) {
			this.startSearch();
		} 
	}
	
	/**
	 * Unlike the menu screen, back closes this screen at once, with no confirmation.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_socialcard_main_four);
		
		//显示界面标题
		titleView = (TextView)findViewById(R.id.socialCard_tv_title);
		Intent intent = getIntent();
		// Reads the title the menu screen stored under "tvTitle".
		String tvTitle = intent.getStringExtra("tvTitle");
		titleView.setText(tvTitle);
		//搜索结果现实布局
		resultLayout = (LinearLayout)this.findViewById(R.id.social_main_search_result);
		
		//老年保险，默认
		listView = (ListView)this.findViewById(R.id.socialoldageListView);
		
		//公司编码
		companyCodeView = (TextView)findViewById(R.id.Social_companyCode);
		//公司名字
		companyNameView = (TextView)findViewById(R.id.Social_companyName);
		//姓名
		userNameView = (TextView)findViewById(R.id.Social_userName);
		//身份证
		idCardView = (TextView)findViewById(R.id.Social_idCardNo);
		
		//初始化选择框
		this.initSpinners();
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
