/*
 * Keeps the city spinner visible after each selection. The chosen city is not stored here;
 * VerifySocialCardTask reads it from the spinner at login. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.SocialCardActivity;

public class SocialCardSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SocialCardActivity activity;

	public SocialCardSpinnerListener(SocialCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		activity.citySpinner.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
