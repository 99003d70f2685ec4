/*
 * Copies the text of the chosen year item into queryYear, which SocialCardFourPaySearchTask sends.
 * It also empties the month list and hides the results, so the previous year's months are not left
 * showing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.SocialCardMainFourActivity;

public class SocialCardFourYearSelectListener implements AdapterView.OnItemSelectedListener {
	final SocialCardMainFourActivity activity;

	public SocialCardFourYearSelectListener(SocialCardMainFourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		activity.yearSpinner.setVisibility(View.VISIBLE);
		activity.queryYear = activity.yearAdapter.getItem(position).toString();
		activity.listView.setAdapter(null);
		activity.resultLayout.setVisibility(View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
