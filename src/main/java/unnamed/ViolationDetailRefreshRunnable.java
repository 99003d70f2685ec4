/*
 * Wraps ViolationDetailActivity.fetchVerifyCode for the given activity so it can run wherever a
 * Runnable is accepted.
 */
package unnamed;

import com.torbebex.checkthat.activity.ViolationDetailActivity;

public class ViolationDetailRefreshRunnable implements Runnable

{
	final ViolationDetailActivity activity;

	public ViolationDetailRefreshRunnable(
			final ViolationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ViolationDetailActivity.fetchVerifyCode(activity);
	}

}
