/*
 * Handles the "yes" button of the main screen's exit dialog: it ends the session and closes the
 * screen with a slide-left animation.
 */
package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.FundSjzMainActivity;

/**主页退出对话框“是”选择监听器
 */

public class ExitConfirmListener implements DialogInterface.OnClickListener{
	final FundSjzMainActivity activity;

	public ExitConfirmListener(FundSjzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Blanks the session id that CaptchaLoadTask stored, so the tasks that read it send an
		// empty JSESSIONID until a new one is stored.
		AppConfig.fundSjzSessionId = "";
		activity.finish();
		activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	}
}
