/*
 * Tapping a car row opens that car's check-area list, passing the car bean under "carBean".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.ViolationActivity;
import com.torbebex.checkthat.activity.ViolationCheckAreaListActivity;
import com.torbebex.checkthat.bean.CarBean;

public class ViolationItemClickListener implements AdapterView.OnItemClickListener {
	final ViolationActivity activity;

	public ViolationItemClickListener(ViolationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(activity, ViolationCheckAreaListActivity.class);
		// The cast expects the activity's car list to hold CarBean objects. position indexes that
		// list directly, so the list must stay aligned with the rows shown.
		CarBean bean = (CarBean) ViolationActivity.getCarList(activity).get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("carBean", bean);
		intent.putExtras(bundle);
		activity.startActivity(intent);

	}
}
