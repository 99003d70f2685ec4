package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torbebex.checkthat.activity.ExpressComActivity;

/**
 * A touch on the A-Z bar picks the letter under the finger, moves the list to its section and
 * shows the letter until the finger lifts.
 */
public class ExpressAlphabetTouchListener implements View.OnTouchListener {

	final ExpressComActivity activity;

	public ExpressAlphabetTouchListener(final ExpressComActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		String letters = ExpressComActivity.getLetters(activity);
		int index = (int) (event.getY() / ExpressComActivity.getAlphabetButton(activity).getHeight() * letters.length());
		index = Math.max(0, Math.min(letters.length() - 1, index));
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ExpressComActivity.getSectionToastLayout(activity).setVisibility(View.GONE);
		} else {
			ExpressComActivity.getSectionToastText(activity).setText(String.valueOf(letters.charAt(index)));
			ExpressComActivity.getSectionToastLayout(activity).setVisibility(View.VISIBLE);
			ExpressComActivity.getContactsListView(activity).setSelection(
					ExpressComActivity.getIndexer(activity).getPositionForSection(index));
		}
		return true;
	}
}
