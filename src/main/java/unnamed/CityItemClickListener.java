/*
 * When a city row is tapped, returns that city's name under checkArea with result code 2 and
 * closes the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.ViolationCityListActivity;

/**
 * Returns the picked city's name under "checkArea" with result code 2.
 */
public class CityItemClickListener implements AdapterView.OnItemClickListener {
	final ViolationCityListActivity activity;

	public CityItemClickListener(ViolationCityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The tapped position indexes the activity's city array, so the list rows must keep that
		// array's order.
		intent.putExtra("checkArea", ViolationCityListActivity.getCities(activity)[position]);
		activity.setResult(2, intent);
		activity.finish();
	}
}
