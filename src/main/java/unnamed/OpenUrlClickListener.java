/*
 * On a dialog button press, opens the stored link with an ACTION_VIEW intent, and the system picks
 * the app by the link's scheme.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * An update offer's confirm button: opens the download address.
 */
public class OpenUrlClickListener implements DialogInterface.OnClickListener {
	final Activity activity;
	final String link;

	public OpenUrlClickListener(Activity activity, String link) {
		this.activity = activity;
		this.link = link;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The link is passed through Uri.parse as given, with no checking here.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
