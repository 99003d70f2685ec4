package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.MoreActivity;

/**
 * The update offer's cancel button: closes the dialog.
 */
public class DismissDialogClickListener implements DialogInterface.OnClickListener {

	public DismissDialogClickListener(MoreActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
