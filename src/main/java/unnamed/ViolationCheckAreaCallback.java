/*
 * Holds the check-area list activity in the AreaDeleteListener role. It declares no methods of its
 * own here.
 */
package unnamed;

import com.torbebex.checkthat.activity.ViolationCheckAreaListActivity;

public class ViolationCheckAreaCallback implements AreaDeleteListener {
	final ViolationCheckAreaListActivity activity;

	public ViolationCheckAreaCallback(ViolationCheckAreaListActivity activity) {
		this.activity = activity;
	}
}
