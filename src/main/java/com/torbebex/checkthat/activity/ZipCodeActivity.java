/*
 * Runs a zip code lookup. The user picks a location level from a spinner and types text. The
 * search button builds a ZipCodeBean and shows a progress dialog, then starts ZipCodeQueryRunnable
 * on a new thread. The runnable reaches the bean through the public zipCodeBean field and the
 * handler through getHandler. Leaving, by hardware back or the back button, returns a compressed
 * screenshot as a BitmapBean with result code 6.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.BitmapBean;
import com.torbebex.checkthat.bean.ZipCodeBean;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.AppConfig;
import unnamed.BitmapCapture;
import unnamed.LocationLevel;
import unnamed.ViewInject;
import unnamed.ZipCodeHandler;
import unnamed.ZipCodeQueryRunnable;

public class ZipCodeActivity extends FinalActivity{
	@ViewInject(id=R.id.spinner_type)
	Spinner typeSpinner;
	@ViewInject(id=R.id.editText_engineNumber)
	EditText contentEditText;
	@ViewInject(id = R.id.btn_search,click="btnClick")
	Button searchButton;
	@ViewInject(id = R.id.btn_back,click="btnClick")
	Button backButton;
	/**
	 * Public so the handler or runnable can dismiss it when the query ends.
	 */
	public ProgressDialog progressDialog;
	private ZipCodeHandler handler = new ZipCodeHandler(this);
	public static ZipCodeHandler getHandler(ZipCodeActivity act){
		return act.handler;
	}
	@Override
	public void onBackPressed() {
		// Captures the current screen and compresses it to bytes, so the caller receives an image
		// of this page under "bit".
		byte[] bitmapBytes = BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(this));
		BitmapBean bitmapBean = new BitmapBean();
		bitmapBean.setBitmap(bitmapBytes);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bit", bitmapBean);
		intent.putExtras(bundle);
		setResult(6, intent);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zipcode);
		this.initSpinner();
	}
	
	private void initSpinner(){
		// Spinner items are LocationLevel labels, and the label chosen is mapped back to its code
		// on search.
		String[] locationTypes =LocationLevel.getLabels();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, locationTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.typeSpinner.setAdapter(adapter);
	}
	
	public void btnClick(View v){
		if(v==backButton){
			// Same screenshot-and-return steps as onBackPressed, so both ways out give the caller
			// identical results.
			byte[] bitmapBytes = BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(this));
			BitmapBean bitmapBean = new BitmapBean();
			bitmapBean.setBitmap(bitmapBytes);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("bit", bitmapBean);
			intent.putExtras(bundle);
			setResult(6, intent);
			finish();
		}else if(v==searchButton){
			String type = typeSpinner.getSelectedItem().toString();
			String content = this.contentEditText.getText().toString();
			// Only an exactly empty string is rejected; text made of spaces is sent.
			if("".equals(content)){
				Toast.makeText(this, "请输入查询内容", Toast.LENGTH_SHORT).show();
				return;
			}
			// A fresh bean is made on each search, so nothing left from the previous query carries
			// over.
			this.zipCodeBean = new ZipCodeBean();
			this.zipCodeBean.setVersion(AppConfig.appVersion);
			this.zipCodeBean.setClientType(AppConfig.platformId);
			// Example: the selected label goes through LocationLevel.fromLabel and getCode, and
			// only the code is sent.
			this.zipCodeBean.setType(LocationLevel.fromLabel(type).getCode());
			this.zipCodeBean.setContent(content);
			this.queryZipCode();
		}
	}
	public ZipCodeBean zipCodeBean = new ZipCodeBean();
	private void queryZipCode(){
		// Indeterminate and cancelable; cancelling closes the dialog but does not stop the thread
		// already started.
		progressDialog =ProgressDialog.show(this, "", "正在查询......", true);
		this.progressDialog.setCancelable(true);
		new Thread(new ZipCodeQueryRunnable(this)).start();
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
