/*
 * A read-only profile screen that fills its fields from two background loads started in onCreate.
 * After looking up every view, onCreate sets the title from the "tvTitle" extra, then starts a
 * photo-loading thread and a data-loading thread. Only the data load shows a progress dialog. A
 * Handler built with this activity, together with the two tasks, receives the activity, and the
 * public view fields give them a place to write the results. The back button and the back key both
 * close the screen.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.SocialCardPersonHandler;
import unnamed.SocialCardPersonLoadTask;
import unnamed.PhotoLoadTask;
import unnamed.ViewInject;

public class SocialCardMainPersonActivity extends FinalActivity {
	
	/**
	 * Covers only the data load; the photo thread runs without any dialog.
	 */
	public ProgressDialog progressDialog;
	public ImageView photoView;
	
	TextView titleView;
	
	public TextView companyNameView;
	public TextView companyCodeView;
	public TextView userNameView;
	public TextView idCardView;
	public TextView sexView;
	public TextView sfView;
	public TextView workDateView;
	public TextView householdTypeView;
	public TextView householdAddressView;
	public TextView phoneView;
	public TextView salaryView;
	public TextView personTypeView;
	public TextView pensionView;
	public TextView unemploymentView;
	public TextView medicalOneView;
	public TextView medicalTwoView;
	public TextView medicalThreeView;
	public TextView medicalFourView;
	public TextView medicalFiveView;
	public TextView injuryView;
	public TextView medicalInsuranceView;
	public TextView maternityView;
	
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;

	String pendingTitle = "";
	
	/**
	 * Built when the activity is constructed and given this activity, which it receives along with
	 * the load tasks.
	 */
	public Handler handler = new SocialCardPersonHandler(this);
	
	/**
	 * Runs in its own thread, separate from the data load, so the photo and the data may finish in
	 * either order.
	 */
	private void loadPhoto(){
		new Thread(new PhotoLoadTask(this)).start();		
	}
	
	/**
	 * Shows the dialog first and then starts the thread, so the dialog is in place whatever the
	 * task does; because it is cancelable, the user can dismiss it while loading goes on.
	 */
	public void startLoading() {
		progressDialog = ProgressDialog.show(SocialCardMainPersonActivity.this, "","获取中......", true);  
		progressDialog.setCancelable(true);
		
		this.loadData();
	}
	
	/**
	 * Each call starts a new thread; within this class, only onCreate calls it, through
	 * startLoading.
	 */
	public void loadData() {
		new Thread(new SocialCardPersonLoadTask(this)).start();
	}
	
	/**
	 * The back button is the only view that routes clicks here.
	 */
	public void btnClick(View v) {
		if (v == backButton) {
			this.finish();
		} 
	}

	
	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_socialcard_main_person);
		
		//显示界面标题
		titleView = (TextView)findViewById(R.id.socialCard_tv_title);
		//公司名字
		companyNameView = (TextView)findViewById(R.id.socialcard_person_companyName_value);
		//公司编码
		companyCodeView = (TextView)findViewById(R.id.socialcard_person_companyCode_value);
		//名字
		userNameView = (TextView)findViewById(R.id.socialcard_person_userName_value);
		//身份证
		idCardView = (TextView)findViewById(R.id.socialcard_person_idcard_value);
		//性别
		sexView = (TextView)findViewById(R.id.socialcard_person_sex_text_value);
		//养老
		pensionView = (TextView)findViewById(R.id.socialcard_person_yanglao_value);
		//失业
		unemploymentView = (TextView)findViewById(R.id.socialcard_person_shiye_value);
		//工伤
        injuryView = (TextView)findViewById(R.id.socialcard_person_gongshang_value);
        //生育
        maternityView = (TextView)findViewById(R.id.socialcard_person_shengyu_value);
        //医保
        medicalInsuranceView = (TextView)findViewById(R.id.socialcard_person_yibao_value);
        sfView = (TextView)findViewById(R.id.socialcard_person_sf_value);
        //工作时间
        workDateView = (TextView)findViewById(R.id.socialcard_person_workdate_value);
        //户籍类型
        householdTypeView = (TextView)findViewById(R.id.socialcard_person_householdtype_value);
        //户籍地
        householdAddressView = (TextView)findViewById(R.id.socialcard_person_householdaddress_value);
        //手机
        phoneView = (TextView)findViewById(R.id.socialcard_person_insuredpersonphoneno_value);
        //月工资
        salaryView = (TextView)findViewById(R.id.socialcard_person_salary_value);
        //个人状态
        personTypeView = (TextView)findViewById(R.id.socialcard_person_persontype_value);
        //指定定点一
        medicalOneView = (TextView)findViewById(R.id.socialcard_person_fixedpointmedical_one_value);
        //指定定点二
        medicalTwoView = (TextView)findViewById(R.id.socialcard_person_fixedpointmedical_two_value);
        //指定定点三
        medicalThreeView = (TextView)findViewById(R.id.socialcard_person_fixedpointmedical_three_value);
        //指定定点四
        medicalFourView = (TextView)findViewById(R.id.socialcard_person_fixedpointmedical_four_value);
        //指定定点五
        medicalFiveView = (TextView)findViewById(R.id.socialcard_person_fixedpointmedical_five_value);
        //图标
        photoView = (ImageView)findViewById(R.id.icon_user_photo);
		
		// Every view field is assigned before either thread starts, and Thread.start makes those
		// writes visible to the task threads.
		Intent intent = getIntent();
		String tvTitle = intent.getStringExtra("tvTitle");
		titleView.setText(tvTitle);
		
		// The photo thread is started first, but starting first does not make it finish first.
		this.loadPhoto();
		this.startLoading();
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
