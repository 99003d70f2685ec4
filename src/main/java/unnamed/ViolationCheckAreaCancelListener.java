/*
 * Negative-button action for the check-area delete dialog. It only dismisses the dialog and leaves
 * the list untouched.
 */
package unnamed;

import android.content.DialogInterface;

class ViolationCheckAreaCancelListener implements DialogInterface.OnClickListener {
	final ViolationCheckAreaHandler handler;

	ViolationCheckAreaCancelListener(ViolationCheckAreaHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
