package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.MoreActivity;

/**
 * The clear-cache dialog's cancel button: closes the dialog.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

	public CancelClickListener(MoreActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
