/*
 * Login screen handler fed by CaptchaLoadTask and SjzVerifyTask. A what=1 message shows the
 * captcha Bitmap on the image button. A what=2 message reports a captcha failure and brings back
 * the search button. A what=3 message opens FundSjzMainActivity with the person code. Messages
 * with what=4 and what=5 toast a login failure or a read error.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.FundSjzActivity;
import com.torbebex.checkthat.activity.FundSjzMainActivity;

/**登录界面页面handler
 */

public class SjzLoginHandler extends Handler{
	final FundSjzActivity activity;
	
	public SjzLoginHandler(FundSjzActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			//获取图形验证码成功后显示
			activity.imageButton.setVisibility(View.VISIBLE);
			BitmapDrawable bitmapDrawable=new BitmapDrawable((Bitmap)msg.obj);
			activity.imageButton.setBackgroundDrawable(bitmapDrawable);
			
			//进度条消失
			activity.progressBar.setVisibility(View.GONE);
			break;
		// Hides the captcha and the progress bar and shows the search button again, so the user
		// can retry.
		case 2:
			Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
			activity.progressBar.setVisibility(View.GONE);
			activity.searchButton.setVisibility(View.VISIBLE);
			activity.imageButton.setVisibility(View.GONE);
			break;
		case 3:			
			//跳转到详细信息页
			Intent intent=new Intent();
			intent.setClass(activity, FundSjzMainActivity.class);
			// Passes on the person code that SjzVerifyTask received, under the extra key
			// sjzPersonCode.
			intent.putExtra("sjzPersonCode", (String)msg.obj);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
			activity.progressDialog.dismiss();
			break;
		// Cases 4 and 5 act the same: 4 comes from a rejected login, and 5 from a network or read
		// error.
		case 4:
			Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
			activity.progressDialog.dismiss();
			break;
		case 5:
			Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
			activity.progressDialog.dismiss();
			break;
		default:
			break;
		}
		
	}
}
