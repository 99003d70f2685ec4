/*
 * Runnable that only triggers the activity's verify-code reload, so the reload can be handed to a
 * thread or handler.
 */
package unnamed;

import com.torbebex.checkthat.activity.ViolationAddActivity;

public class ViolationAddInitTask implements Runnable {
	final ViolationAddActivity activity;

	public ViolationAddInitTask(ViolationAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ViolationAddActivity.reloadVerifyCode(activity);
	}
}
