/*
 * Negative button of the car delete dialog. It dismisses the dialog without touching the list.
 */
package unnamed;

import android.content.DialogInterface;

class ViolationDeleteCancelListener implements DialogInterface.OnClickListener {
	final ViolationHandler handler;

	ViolationDeleteCancelListener(ViolationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
