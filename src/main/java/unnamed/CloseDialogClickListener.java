package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.MoreActivity;

/**
 * An OK button: closes the dialog.
 */
public class CloseDialogClickListener implements DialogInterface.OnClickListener {

	public CloseDialogClickListener(MoreActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
