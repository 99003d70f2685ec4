package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torbebex.checkthat.activity.LoadingActivity;

/**
 * The update dialog's confirm button: opens the download address.
 */
public class UpdateUrlClickListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;
	final String url;

	public UpdateUrlClickListener(LoadingActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
