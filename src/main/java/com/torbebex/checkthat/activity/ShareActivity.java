/*
 * Offers two ways to share the app: a one-key share screen from the ShareSDK library and a
 * prefilled SMS. onCreate initialises the SDK and writes the launcher icon to a PNG file whose
 * path is kept in the static sharePicturePath. startShareIntent later passes that path as the
 * image, thumbnail and app path extras. btnClick dispatches the back button and the two share
 * rows, and onDestroy stops the SDK before the superclass teardown.
 */
package com.torbebex.checkthat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.AbstractWeibo;
import cn.sharesdk.onekeyshare.ShareAllGird;

import com.torbebex.checkthat.R;

import java.io.File;
import java.io.FileOutputStream;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.ViewInject;

/**
 * 分享
 *
 */
public class ShareActivity extends FinalActivity {

    /**
     * Static, so the path outlives this instance and is shared by every instance; it is null when
     * preparing the picture failed, and the share extras then carry null.
     */
    public static String sharePicturePath;
    @ViewInject(id = R.id.btn_back, click = "btnClick")
    Button backButton;
    @ViewInject(id = R.id.share_sina_rl, click = "btnClick")
    RelativeLayout sinaShareLayout;
    @ViewInject(id = R.id.share_sms_rl, click = "btnClick")
    RelativeLayout smsShareLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_share);
        // The SDK is initialised here and released in onDestroy, so shares started from this
        // screen run between the two calls.
        AbstractWeibo.initSDK(this);
        prepareSharePicture();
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

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, the reverse of initSDK running after super.onCreate.
        AbstractWeibo.stopSDK(this);
        super.onDestroy();
    }

    /**
     * Fills the extras the ShareAllGird screen reads; silent is passed through unchanged, and
     * shareOneKey always passes false.
     */
    private void startShareIntent(boolean silent) {
        Intent i = new Intent(this, ShareAllGird.class);
        // 通知的图标
        i.putExtra("notif_icon", R.drawable.ic_launcher);
        // 通知的标题
        i.putExtra("notif_title", getString(R.string.action_settings));

        // title 标题
        i.putExtra("title", getString(R.string.share));
        // titleUrl 是标题的网络链接
        i.putExtra("titleUrl", "http://app.example");
        // text 是分享文本
        i.putExtra("text", getString(R.string.share_content));
        // imagePath 是图片的本地路径
        i.putExtra("imagePath", sharePicturePath);
        // url 分享的链接
        i.putExtra("url", "http://app.example");
        // thumbPath 是缩略图的本地路径
        i.putExtra("thumbPath", sharePicturePath);
        // appPath 是待分享应用程序的本地路径
        i.putExtra("appPath", sharePicturePath);
        // comment是我对这条分享的评论
        i.putExtra("comment", getString(R.string.share));
        // site是分享此内容的网站名称
        i.putExtra("site", getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        i.putExtra("siteUrl", "http://app.example");

        i.putExtra("silent", silent);
        startActivity(i);
    }

    /**
     * 准备分享的图片
     */
    private void prepareSharePicture() {
        try {
            // External storage is used only when it is mounted and its root directory exists;
            // otherwise the file goes under the app's private files directory.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                sharePicturePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + "ic_launcher.png";
            } else {
                sharePicturePath = getApplication().getFilesDir().getAbsolutePath() + "/"
                        + "ic_launcher.png";
            }
            File file = new File(sharePicturePath);
            // The icon is written only when the file is missing or empty, so a non-empty file from
            // an earlier run is reused as is.
            if (!file.exists() || file.length() == 0) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 does not change the output.
                pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            sharePicturePath = null;
        }
    }

    public void shareOneKey() {
        startShareIntent(false);
    }
    public void shareBySms()
    {
    	String content = getString(R.string.share_content);
    	// ACTION_SENDTO with an smsto: URI targets messaging apps; the share text travels in the
    	// sms_body extra.
    	Intent intent = new Intent(Intent.ACTION_SENDTO);
    	String number = "";
    	intent.setData(Uri.parse("smsto:" + number));
    	intent.putExtra("sms_body", content);
    	startActivity(intent);
    }
    /**
     * The injection annotations name this as the click handler, so it must stay public with a
     * single View parameter; views are matched by identity.
     */
    public void btnClick(View v)
    {
    	if (v == backButton) {
			ShareActivity.this.finish();
		}
    	else if (v == sinaShareLayout) {
			shareOneKey();
		}
    	else if (v == smsShareLayout) {
			shareBySms();
		}
    }
    
    @Override
    public void onBackPressed() {
    	ShareActivity.this.finish();
    }
}
