/*
 * About screen that shows the current version and a QR code generated at startup from a fixed
 * download address. Both the on-screen back button and system back simply finish it, with no
 * result set.
 */
package com.torbebex.checkthat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.AppConfig;
import unnamed.QrCodeEncoder;
import unnamed.ViewInject;

public class MoreGyActivity extends FinalActivity 
{
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
    ImageView qrCodeView;
    
    public void btnClick(View v) 
	{
		if (v == backButton) 
		{
			finish();
		}
	}
    
    /**
	 * 重写退出事件
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

    
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_gy);
		((TextView) findViewById(R.id.share_current_version_tv)).setText(getString(R.string.current_version) + " V" + AppConfig.appVersion);
        qrCodeView = (ImageView) findViewById(R.id.share_code2d_iv);
        // The QR bitmap is encoded on the main thread during onCreate, every time this screen
        // opens.
        qrCodeView.setImageBitmap(QrCodeEncoder.encodeQrCode("http://download.example/apk/CheckThat_Dowload.php"));
    }
	
	@Override
    protected void onPause() {
        super.onPause();
		// The statistics helper is called in pairs across onPause and onResume, as on the other
		// screens.
		ActivityStatsHelper.onPause(this);
    }
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
	}
	
    @Override
    protected void onResume() {
        super.onResume();
		ActivityStatsHelper.onResume(this);
    }
}
