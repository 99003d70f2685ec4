/*
 * Copies the text of the chosen year item into the activity's year, which
 * SocialCardInsuranceLoadTask sends. It also empties the list and hides the search results, so the
 * previous year's bill is not shown under the new choice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.SocialCardMainInsuranceActivity;

public class SocialCardInsuranceYearSelectListener implements AdapterView.OnItemSelectedListener {
	final SocialCardMainInsuranceActivity activity;

	public SocialCardInsuranceYearSelectListener(SocialCardMainInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		activity.yearSpinner.setVisibility(View.VISIBLE);
		activity.year = activity.yearAdapter.getItem(position).toString();
		activity.moreListView.setAdapter(null);
		activity.searchResultLayout.setVisibility(View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
