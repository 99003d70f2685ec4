package unnamed;

import android.content.DialogInterface;
import android.os.Message;

class ViolationCheckAreaConfirmListener implements
		DialogInterface.OnClickListener {
	final ViolationCheckAreaHandler handler;

	ViolationCheckAreaConfirmListener(ViolationCheckAreaHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Message message = new Message();
		message.what = 100;
		handler.handleMessage(message);
		arg0.dismiss();
	}
}
