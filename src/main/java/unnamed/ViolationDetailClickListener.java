/*
 * Forwards every click on the views it is attached to into the detail activity's btnClick, passing
 * along the clicked view.
 */
package unnamed;

import android.view.View;

import com.torbebex.checkthat.activity.ViolationDetailActivity;

public class ViolationDetailClickListener implements View.OnClickListener {
	final ViolationDetailActivity activity;

	public ViolationDetailClickListener(ViolationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.btnClick(view);
	}
}
