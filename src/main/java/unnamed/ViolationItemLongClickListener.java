/*
 * A long press on a car row stores its position and posts 101 to show the delete confirmation.
 * Returning true keeps the press from also firing an item click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.ViolationActivity;

public class ViolationItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ViolationActivity activity;

	public ViolationItemLongClickListener(ViolationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		ViolationActivity.setPressPosition(activity, position);
		ViolationActivity.getHandler(activity).sendEmptyMessage(101);
		return true;
	}

}
