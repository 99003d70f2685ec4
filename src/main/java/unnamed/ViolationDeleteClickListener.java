/*
 * Bound to one row's delete button, with the row position fixed when the listener is created. A
 * click stores that position and posts 100, so the handler deletes the car with no confirmation
 * dialog.
 */
package unnamed;

import android.view.View;

import com.torbebex.checkthat.activity.ViolationActivity;

public class ViolationDeleteClickListener implements View.OnClickListener {
	final ViolationActivity activity;
	int position;

	public ViolationDeleteClickListener(ViolationActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {

		ViolationActivity.setPressPosition(activity, position);
		ViolationActivity.getHandler(activity).sendEmptyMessage(100);
	}

}
