/*
 * Lists a person's provident fund records for a year chosen in a spinner. onCreate takes the title
 * and person code from the Intent, binds the list, and fills the year spinner from the
 * socialCardYear array with an SjzYearSelectListener built on this activity. Nothing loads until
 * the search button is pressed. Search calls showLoading, which shows a cancelable progress dialog
 * and starts SjzDetailTask on a new thread with this activity, while an SjzPersonDetailHandler for
 * this activity is held in handler.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.ProvidentCardSjzModel;

import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.SjzPersonDetailHandler;
import unnamed.SjzYearSelectListener;
import unnamed.SjzDetailTask;
import unnamed.ProvidentSjzAdapter;
import unnamed.ViewInject;

public class FundSjzPersonDetailActivity extends FinalActivity { 
	
	 @ViewInject(id = R.id.btn_back, click = "btnClick")
	 Button backButton;
	 
	 TextView titleView ;
	 
	 public  ProgressDialog progressDialog;
	 
	 public Spinner yearSpinner;
	 /**
	  * Wildcard type because createFromResource yields an adapter over the array resource's
	  * CharSequence items.
	  */
	 public ArrayAdapter<?> yearAdapter;
	 public String selectedYear;
	 
	 
	 public ListView listView ;
	 public List<ProvidentCardSjzModel> records ;
	 public ProvidentSjzAdapter detailAdapter ;
	 public String personCode ;
	 
	 public Handler handler = new SjzPersonDetailHandler(this) ;
	 
	 @ViewInject(id = R.id.sjz_person_detail_btn_search, click = "btnClick")
	 Button searchButton;
	 
	 
	 /**
	  * Called from onCreate after setContentView, since findViewById needs the inflated layout to
	  * find the spinner.
	  */
	 private void initYearSpinner(){
		 yearSpinner = (Spinner) this.findViewById(R.id.sjz_fund_person_detail_year);
		 yearAdapter= ArrayAdapter.createFromResource(this, R.array.socialCardYear, android.R.layout.simple_spinner_item);
		 yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 yearSpinner.setAdapter(yearAdapter);
		 // 选择监听
		 OnItemSelectedListener listener = new SjzYearSelectListener(this);
		 yearSpinner.setOnItemSelectedListener(listener);
	 }
	 
	public void showLoading(){
    	// 显示等待提示框
		progressDialog = ProgressDialog.show(this, "", "获取中......", true);
 		// 设置取消键的点击监听器
 		progressDialog.setCancelable(true);
 		// 显示提示框后，开启线程加载数据
 		loadData();
    }
    
    public void loadData(){
    	// 开启线程加载数据
    	new Thread(new SjzDetailTask(this)).start();
    }

	/**
	 * After the cancelable dialog is dismissed, another search press starts a further thread and
	 * replaces progressDialog, so two loads can run at once.
	 */
	public void btnClick(View v) {
		if (v == backButton) {
			finish();
		}else if(v == searchButton){
			showLoading();
		}
		
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_sjz_person_detail) ;
		
		titleView = (TextView)this.findViewById(R.id.person_detail_tv_title);
		Intent inputIntent = this.getIntent() ;
		String title = inputIntent.getStringExtra("tvTitle") ;
		this.personCode = inputIntent.getStringExtra("sjzPersonCode") ;
		titleView.setText(title);
		
		this.listView = (ListView) this.findViewById(R.id.fund_sjz_person_detailListView) ;
		
		// 初始化下拉框
		this.initYearSpinner();
		
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	
}
