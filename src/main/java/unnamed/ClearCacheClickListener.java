/*
 * Sends the clear-cache dialog's confirm button to MoreActivity.clearCache; the dialog and the
 * button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.MoreActivity;

/**
 * The clear-cache dialog's confirm button.
 */
public class ClearCacheClickListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;

	public ClearCacheClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.clearCache();
	}
}
