/*
 * On exit confirmation, clears the shared session id so later social card requests go without it,
 * then closes the screen with a slide animation.
 */
package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.SocialCardMainActivity;

public class SocialCardExitListener implements DialogInterface.OnClickListener {
	final SocialCardMainActivity activity;

	public SocialCardExitListener(SocialCardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppConfig.sessionId = "";
		activity.finish();
		// Called right after finish() so that the slide animation replaces the default exit
		// transition.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
