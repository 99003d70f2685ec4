/*
 * Turns the login screen's messages into view changes on the UI thread. what 1 shows a captcha
 * bitmap; 2 toasts and brings back the refresh button; 3 opens SocialCardMainActivity with the
 * user name. 4 toasts the refusal and fetches a new captcha through btnClick, and 5 toasts. Cases
 * 3 to 5 come from VerifySocialCardTask and close the login dialog; other what values are ignored.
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
import com.torbebex.checkthat.activity.SocialCardActivity;
import com.torbebex.checkthat.activity.SocialCardMainActivity;

public class SocialCardHandler extends Handler {
	final SocialCardActivity activity;

	public SocialCardHandler(SocialCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.codeImageButton.setVisibility(View.VISIBLE);
			// The captcha is set as the button's background, not as its image. msg.obj must be a
			// Bitmap or the cast throws.
			activity.codeImageButton.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) msg.obj));
			activity.loginProgressBar.setVisibility(View.GONE);
			break;
		case 2:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			activity.loginProgressBar.setVisibility(View.GONE);
			// The refresh button reappears so loading the captcha can be retried.
			activity.searchButton.setVisibility(View.VISIBLE);
			break;
		case 3:
			Intent intent = new Intent(activity, SocialCardMainActivity.class);
			intent.putExtra("userName", (String) msg.obj);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
			activity.loginDialog.dismiss();
			break;
		case 4:
			// a refused login used up the captcha: show the reason and fetch a new one
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			activity.btnClick(activity.searchButton);
			activity.loginDialog.dismiss();
			break;
		case 5:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			activity.loginDialog.dismiss();
			break;
		}
	}
}
