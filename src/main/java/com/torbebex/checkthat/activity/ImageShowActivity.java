/*
 * Shows one image full screen with zoom, taking its URL and file name from the Intent. loadImage
 * shows a cancelable dialog, then decodes the file from AppConfig.imageDirectory through
 * ImageStorage. If the file is absent, it starts ImageLoadTask on a new thread with this activity
 * instead. An ImageShowHandler for this activity is held in handler. Tapping the image or the
 * surrounding layout closes the screen.
 */
package com.torbebex.checkthat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.util.TouchImageView;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.ImageShowHandler;
import unnamed.ImageLoadTask;
import unnamed.AppConfig;
import unnamed.ImageStorage;
import unnamed.ViewInject;

public class ImageShowActivity extends FinalActivity {
	// 图片展示
	@ViewInject(id = R.id.touchImageShow, click = "btnClick")
	public TouchImageView imageView;
	
	@ViewInject(id = R.id.imageShowLayout, click = "btnClick")
	LinearLayout layout;
	
	public String imageUrl = "";
	String imageName = "" ;
	public ProgressDialog progressDialog;
	ImageStorage imageLoader ;
	
	
	public Handler handler = new ImageShowHandler(this);

	public Bitmap loadBitmap(String directory, String imageName) {
		return this.imageLoader.loadBitmap(directory, imageName);
	}
	
	
	public void loadImage() {
		// 展示等待提示框
		progressDialog = ProgressDialog.show(this, "", "加载中......", true);
		// 设置取消键的点击监听器
		progressDialog.setCancelable(true);
		// 本地已有图片则直接显示，否则开启线程下载
		String imageDirectory = AppConfig.imageDirectory ;
		// The directory is concatenated directly with the name, so the directory value must
		// already end with a separator for the path to point inside it.
		String imagePath = imageDirectory + imageName;

		if (!this.imageLoader.fileExists(imagePath)) {
			downloadImage() ;
		} else {
			Bitmap bm = loadBitmap(imageDirectory , imageName) ; 
			imageView.setImageBitmap(bm) ;
			// Zoom is capped at four times; the dialog is dismissed here because no thread runs in
			// this branch.
			imageView.setMaxZoom(4.0f);
			// 关闭提示框
			progressDialog.dismiss();
		}
	}
	
	public void downloadImage(){
		// 开启线程加载图片
		new Thread(new ImageLoadTask(this)).start();
	}
	
	public void btnClick(View v) {
		if (v == imageView || v == layout) {
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		// requestWindowFeature must come before setContentView or Android throws; the fullscreen
		// flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_imageshow) ;
		
		// Must exist before loadImage, which calls fileExists on it.
		imageLoader = new ImageStorage() ;
		
		Intent inputIntent = this.getIntent();
		imageUrl = inputIntent.getStringExtra("imageUrl");
		imageName = inputIntent.getStringExtra("imageName");
		// 加载图片
		loadImage() ;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
	}
}
