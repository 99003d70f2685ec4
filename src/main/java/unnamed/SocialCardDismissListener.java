package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.SocialCardMainActivity;

public class SocialCardDismissListener implements DialogInterface.OnClickListener {
	final SocialCardMainActivity activity;

	public SocialCardDismissListener(SocialCardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
