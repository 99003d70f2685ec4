/*
 * A pension-statement screen that loads data as soon as it opens and again on each search.
 * startSearch shows a cancelable progress dialog, starts a background task with this activity, and
 * then picks the display area from year. Years up to 2010 show the result layout; any later year,
 * or no year, shows the picture area. The many public views, lists, adapters and the image fields
 * are there for the handler, task and listener that receive this activity. The eye-style image
 * button opens ImageShowActivity with whatever imageUrl and imageName hold at that moment.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.OldAgeBillModel;

import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.SocialCardInsuranceHandler;
import unnamed.SocialCardInsuranceYearSelectListener;
import unnamed.SocialCardInsuranceLoadTask;
import unnamed.OldAgeBillAdapter;
import unnamed.MoreInsuranceAdapter;
import unnamed.ViewInject;

public class SocialCardMainInsuranceActivity extends FinalActivity {
	
	/**
	 * Only one of searchResultLayout and picLayout is visible after a search; startSearch sets one
	 * visible and the other gone.
	 */
	public LinearLayout searchResultLayout;
	/**
	 * The image is injected like the buttons, so its clicks also reach btnClick.
	 */
	@ViewInject(id = R.id.snoop, click = "btnClick")
	public ImageView snoopImage;
	
	public LinearLayout insuranceInfoLayout;
	public LinearLayout moreInfoLayout;
	public LinearLayout picLayout;
	public ListView moreListView;
	
	public TextView userNameView;
	public TextView idCardView;
	public TextView picTitleView;
	public TextView lastYearView;
	public TextView thisYearView;
	public TextView toThisYearView;
	public TextView thisYearAccrualView;
	public TextView accountTotalView;
	public TextView paymentTimeView;
	public TextView companyThisYearView;
	public TextView personThisYearView;
	public TextView companyYearAccrualView;
	public TextView personYearAccrualView;
	
	public TextView moreAccountTotalView;
	public TextView morePaymentTimeView;
	
	public Spinner yearSpinner;
	public ArrayAdapter<?> yearAdapter;
	
	public OldAgeBillAdapter insuranceAdapter;
	public MoreInsuranceAdapter moreAdapter;
	
	public List<OldAgeBillModel> billList;
	
	public ProgressDialog progressDialog;
	
	TextView titleView;
	
	/**
	 * Holds a year as text for the 2010 test in startSearch; this class never assigns it.
	 */
	public String year;
	
	String searchKey = "";
	
	/**
	 * Both start as empty strings and are passed to the image screen unchanged, so a tap before
	 * anything fills them sends empty values.
	 */
	public String imageUrl = "";
	public String imageName = "";
	
	public Handler handler = new SocialCardInsuranceHandler(this);
	
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	
	@ViewInject(id = R.id.social_insurance_btn_search, click = "btnClick")
	Button searchButton;
	
	private void initYearSpinner() {
		// Reuses the year spinner id from the four-type screen but fills it from the
		// socialCardInsuranceYear array.
		yearSpinner = (Spinner)findViewById(R.id.socialcard_four_year);
		yearAdapter = ArrayAdapter.createFromResource(this,R.array.socialCardInsuranceYear, android.R.layout.simple_spinner_item);
		yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSpinner.setAdapter(yearAdapter);
		yearSpinner.setOnItemSelectedListener(new SocialCardInsuranceYearSelectListener(this));
	}
	
	/**
	 * The load is started before the layout choice, but the two steps do not depend on each other,
	 * since the choice reads only year.
	 */
	public void startSearch() {
		progressDialog = ProgressDialog.show(SocialCardMainInsuranceActivity.this, "","获取中......", true);  
		progressDialog.setCancelable(true);
		
		this.loadData();
		//2010年及以前显示查询结果，其余年份显示图片区域
		if (year != null && Integer.parseInt(year) <= 2010) {
			picLayout.setVisibility(View.GONE);
			searchResultLayout.setVisibility(View.VISIBLE);
		} else {
			picLayout.setVisibility(View.VISIBLE);
			searchResultLayout.setVisibility(View.GONE);
		}
		
	}
	
	public void loadData() {
		new Thread(new SocialCardInsuranceLoadTask(this)).start();
	}
	
	public void btnClick(View v) {
		if (v == backButton) {
			this.finish();
		} else if (v == searchButton) {
			this.startSearch();
		} else if (v == snoopImage) {
			// A new Intent per tap carries the current image URL and name to the viewer screen.
			Intent intent = new Intent();
			intent.setClass(this,ImageShowActivity.class);
			intent.putExtra("imageUrl", imageUrl);
			intent.putExtra("imageName", imageName);
			startActivity(intent);
		}
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_socialcard_main_insurance);
		
		//显示界面标题
		titleView = (TextView)findViewById(R.id.socialCard_tv_title);
		
		searchResultLayout = (LinearLayout)this.findViewById(R.id.social_insurance_search_result);
		insuranceInfoLayout = (LinearLayout)this.findViewById(R.id.social_insurance_info);
		moreInfoLayout = (LinearLayout)this.findViewById(R.id.social_moreinsurance_info);
		picLayout = (LinearLayout)this.findViewById(R.id.social_main_insurance_search_pic);
		
		moreListView = (ListView)this.findViewById(R.id.socialmoreoldageListView);
		
		//姓名
		userNameView = (TextView)findViewById(R.id.Social_insurance_userName);
		//身份证
		idCardView = (TextView)findViewById(R.id.Social_insurance_idCardNo);
		//图片
		picTitleView = (TextView)findViewById(R.id.Social_insurance_pic_title_value);
		//去年
		lastYearView = (TextView)findViewById(R.id.Social_insurance_lastYear_value);
		//今年
		thisYearView = (TextView)findViewById(R.id.Social_insurance_thisYear_value);
		toThisYearView = (TextView)findViewById(R.id.socialcard_insurance_toThisYear_value);
		thisYearAccrualView = (TextView)findViewById(R.id.socialcard_insurance_thisYearAccrual_value);
		accountTotalView = (TextView)findViewById(R.id.socialcard_insurance_acountTotal_value);
		paymentTimeView = (TextView)findViewById(R.id.socialcard_insurance_paymentTime_value);
		//企业
		companyThisYearView = (TextView)findViewById(R.id.socialcard_insurance_companyThisYear_value);
		personThisYearView = (TextView)findViewById(R.id.socialcard_insurance_personThisYear_value);
		companyYearAccrualView = (TextView)findViewById(R.id.socialcard_insurance_companyThisYearAccrual_value);
		personYearAccrualView = (TextView)findViewById(R.id.socialcard_insurance_personThisYearAccrual_value);
		
		//以前
		moreAccountTotalView = (TextView)findViewById(R.id.socialcard_moreinsurance_acountTotal_value);
		morePaymentTimeView = (TextView)findViewById(R.id.socialcard_moreinsurance_paymentTime_value);
		
		Intent intent = getIntent();
		String tvTitle = intent.getStringExtra("tvTitle");
		titleView.setText(tvTitle);
		
		this.initYearSpinner();
		// Searches right away on open. This class has not set year at this point, so the first
		// pass takes the picture-area branch.
		this.startSearch();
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
