/*
 * Looks up an entered ID card number and shows gender, birthday and source in a result panel that
 * starts hidden. onCreate calls initViews, which binds the views and registers this activity as
 * the click listener for the back and search buttons. Search hides the keyboard and passes the
 * trimmed text to queryIdCard, which shows a progress dialog and runs IdCardQueryTask on a new
 * thread. Static getters expose the private result views and the IdCardHandler to other classes.
 * Leaving by the back key or the back button returns result code 5 with a screenshot of this
 * screen.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.BitmapBean;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.IdCardQueryTask;
import unnamed.IdCardHandler;
import unnamed.BitmapCapture;

public class IDCardActivity extends FinalActivity implements View.OnClickListener{
	private Button backButton ;
	private Button searchButton;
	private EditText inputView ;
	private TextView genderView ;
	private TextView birthdayView ;
	private TextView sourceView ;
	private LinearLayout resultLayout ;
	
	public  ProgressDialog progressDialog;
	/**
	 * Created at field initialization and reachable from outside only through getHandler, since
	 * the field is private.
	 */
	private IdCardHandler handler = new IdCardHandler(this) ; 
	 

	private void initViews() { // 初始化元素
		searchButton = (Button) findViewById(R.id.idCard_btn_search);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		inputView = (EditText) findViewById(R.id.idCard_text_input) ;
		genderView = (TextView) findViewById(R.id.idCard_gender);
		birthdayView = (TextView) findViewById(R.id.idCard_birthday);
		sourceView = (TextView) findViewById(R.id.idCard_source);
		resultLayout = (LinearLayout) findViewById(R.id.linearLayout_result);
		// INVISIBLE keeps the panel's space in the layout while hiding it until a result is shown.
		resultLayout.setVisibility(View.INVISIBLE);
		
	}
	public void queryIdCard(String idcard){
		// 显示等待提示框
		progressDialog = ProgressDialog.show(this, "", "请稍候....", true);
		new Thread(new IdCardQueryTask(this, idcard)).start();
	}
	
	
	@Override
	public void onBackPressed() {
		// Captures the current screen, compresses it to bytes and wraps it in a Serializable bean
		// under "bit", so the caller receives an image of this screen with result code 5; the
		// back-button branch in onClick repeats these same steps.
		byte[] bitmap = BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(IDCardActivity.this));
		BitmapBean bitmapBean = new BitmapBean() ;
		bitmapBean.setBitmap(bitmap) ;
		Intent intent = new Intent();   
		Bundle bundle = new Bundle();   
		bundle.putSerializable("bit", bitmapBean);   
		intent.putExtras(bundle);                
		setResult(5, intent); 
		finish();
	}

	@Override
	public void onClick(View v) {
		if(v == backButton)
		{
			byte[] bitmap = BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(IDCardActivity.this));
			BitmapBean bitmapBean = new BitmapBean() ;
			bitmapBean.setBitmap(bitmap) ;
			Intent intent = new Intent();   
			Bundle bundle = new Bundle();   
			bundle.putSerializable("bit", bitmapBean);   
			intent.putExtras(bundle);                
			setResult(5, intent); 
			finish();
		}else if(v == searchButton){
			// 隐藏键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
		    imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0) ;  
			String idcard = inputView.getText().toString().trim() ;
			// The text is trimmed first, so input made only of spaces also gets the prompt instead
			// of a query.
			if("".equals(idcard)){
				Toast.makeText(this, "请输入身份证号", Toast.LENGTH_LONG).show() ;
			}else{
				queryIdCard(idcard) ;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idcard);
		initViews() ;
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
	
	/**
	 * Static accessors that take the activity give outside classes access to these private fields
	 * without making the fields public.
	 */
	public static TextView getGenderView(IDCardActivity activity) {
		return activity.genderView;
	}
	public static TextView getBirthdayView(IDCardActivity activity) {
		return activity.birthdayView;
	}
	public static TextView getSourceView(IDCardActivity activity) {
		return activity.sourceView;
	}
	public static LinearLayout getResultLayout(IDCardActivity activity) {
		return activity.resultLayout;
	}
	public static IdCardHandler getHandler(IDCardActivity activity) {
		return activity.handler;
	}
}
