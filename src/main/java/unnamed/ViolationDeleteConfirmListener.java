/*
 * Positive button of the car delete dialog. It runs the handler's what 100 case directly, removing
 * the pressed row, and then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

class ViolationDeleteConfirmListener implements DialogInterface.OnClickListener {
	final ViolationHandler handler;

	ViolationDeleteConfirmListener(ViolationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Message message = new Message();
		message.what = 100;
		handler.handleMessage(message);
		dialog.dismiss();
	}
}
