/*
 * Drives the pinned section header above the courier list. On each scroll it finds the section of
 * the first visible row and relabels the header with that section's letter whenever the first row
 * has changed. When the next section starts on the second visible row, it shifts the header up by
 * the overlap so the new section pushes it off. The previous first-visible position is kept in the
 * activity between calls.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AlphabetIndexer;
import android.widget.LinearLayout;

import com.torbebex.checkthat.activity.ExpressComActivity;

/**
 * Keeps the floating title on the first visible row's section; the next section's first row
 * pushes it up.
 */
public class ExpressScrollListener implements AbsListView.OnScrollListener {

	final ExpressComActivity activity;

	public ExpressScrollListener(final ExpressComActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		AlphabetIndexer indexer = ExpressComActivity.getIndexer(activity);
		LinearLayout titleLayout = ExpressComActivity.getTitleLayout(activity);
		MarginLayoutParams params = (MarginLayoutParams) titleLayout.getLayoutParams();
		// The section number indexes getLetters, so the letters string must list the indexer's
		// sections in the same order.
		int section = indexer.getSectionForPosition(firstVisibleItem);
		// The margin is reset and the text rewritten only when the first row has changed.
		// Otherwise the earlier margin stays unless the push-up branch below sets a new one.
		if (firstVisibleItem != ExpressComActivity.getSelectedPosition(activity)) {
			params.topMargin = 0;
			ExpressComActivity.getTitleText(activity).setText(
					String.valueOf(ExpressComActivity.getLetters(activity).charAt(section)));
		}
		View first = view.getChildAt(0);
		// This test is true when the row at firstVisibleItem + 1, the second visible one, is where
		// the next section begins.
		if (first != null && indexer.getPositionForSection(section + 1) == firstVisibleItem + 1) {
			// Example: a first-row bottom of 30 and a header height of 50 give a topMargin of -20,
			// lifting the header 20 px. Once the bottom is at or past the height, the margin stays
			// 0.
			params.topMargin = Math.min(0, first.getBottom() - titleLayout.getHeight());
		}
		titleLayout.setLayoutParams(params);
		// Stored after use so that the next call can tell whether the first row changed.
		ExpressComActivity.setSelectedPosition(activity, firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}
}
