/*
 * A long press on a check-area row records its position on the activity and posts 101, so the
 * handler shows the delete confirmation.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.ViolationCheckAreaListActivity;

public class ViolationCheckAreaLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final ViolationCheckAreaListActivity activity;

	public ViolationCheckAreaLongClickListener(ViolationCheckAreaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		ViolationCheckAreaListActivity.setPressPosition(activity, position);
		ViolationCheckAreaListActivity.getHandler(activity).sendEmptyMessage(101);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
