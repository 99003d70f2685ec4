/*
 * After each edit of the suggestion field, writes the typed length against the field's
 * LengthFilter maximum into the count text.
 */
package unnamed;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.torbebex.checkthat.activity.FeedbackActivity;

/**
 * Shows how much has been typed against the field's length limit, e.g. "12/200".
 */
public class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	public FeedbackTextWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Stays 0 when the field has no LengthFilter, which gives text such as "5/0". If there are
		// several LengthFilters, the last one found wins.
		int max = 0;
		for (InputFilter filter : activity.suggestionEdit.getFilters()) {
			if (filter instanceof InputFilter.LengthFilter) {
				max = ((InputFilter.LengthFilter) filter).getMax();
			}
		}
		// s.length() counts chars, the same unit that LengthFilter limits.
		FeedbackActivity.getInputCountText(activity).setText(s.length() + "/" + max);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
