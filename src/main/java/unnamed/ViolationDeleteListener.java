/*
 * DeleteListener callback that records the given position and posts 100. The car at that position
 * is then removed without confirmation.
 */
package unnamed;

import com.torbebex.checkthat.activity.ViolationActivity;

public class ViolationDeleteListener implements DeleteListener {
	final ViolationActivity activity;

	public ViolationDeleteListener(ViolationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete(int position) {
		ViolationActivity.setPressPosition(activity, position);
		ViolationActivity.getHandler(activity).sendEmptyMessage(100);

	}
}
