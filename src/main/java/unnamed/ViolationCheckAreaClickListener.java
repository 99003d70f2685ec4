/*
 * Opens the violation detail screen for a tapped check-area row. It reuses the activity's car bean
 * with its area set to that row.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.ViolationCheckAreaListActivity;
import com.torbebex.checkthat.activity.ViolationDetailActivity;
import com.torbebex.checkthat.model.ViolationCheckArea;

public class ViolationCheckAreaClickListener implements AdapterView.OnItemClickListener {
	final ViolationCheckAreaListActivity activity;

	public ViolationCheckAreaClickListener(ViolationCheckAreaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(activity, ViolationDetailActivity.class);
		// position indexes the activity's check-area list directly, so that list must line up with
		// the rows shown.
		ViolationCheckArea bean = ViolationCheckAreaListActivity.getCheckAreaList(activity).get(position);
		Bundle bundle = new Bundle();
		// This changes the shared car bean. The row's area name is turned back into a code with
		// CityCode.codeOf, and that code stays on the bean after the call.
		ViolationCheckAreaListActivity.getCarBean(activity).setCheckArea(CityCode.codeOf(bean.getCheckArea()));
		bundle.putSerializable("carBean", ViolationCheckAreaListActivity.getCarBean(activity));
		intent.putExtras(bundle);
		activity.startActivity(intent);

	}
}
