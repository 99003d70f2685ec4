/*
 * Stores the chosen spinner position as the activity's insureType, which
 * SocialCardFourPaySearchTask sends. It also empties the list and hides the results, so a previous
 * type's months are not left beside the new choice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.SocialCardMainFourActivity;

public class SocialCardFourTypeSelectListener implements AdapterView.OnItemSelectedListener {
	final SocialCardMainFourActivity activity;

	public SocialCardFourTypeSelectListener(SocialCardMainFourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		activity.typeSpinner.setVisibility(View.VISIBLE);
		// the position in socialCardType is the insurance asked for
		activity.insureType = position;
		activity.listView.setAdapter(null);
		activity.resultLayout.setVisibility(View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
