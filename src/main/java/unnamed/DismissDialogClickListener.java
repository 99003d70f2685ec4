package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog's cancel or OK button: closes the dialog.
 */
public class DismissDialogClickListener implements DialogInterface.OnClickListener {

	public DismissDialogClickListener(Activity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
