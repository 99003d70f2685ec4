/*
 * Caches the six views of one history row so that ExpressHistoryAdapter looks them up once per
 * inflated row and then reads them from the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ExpressHistoryViewHolder

{
	public TextView titleView;

	public TextView nuView;

	public TextView statusView;

	public ImageView logoView;

	public ImageView statusImageView;

	public TextView updatedView;

	final ExpressHistoryAdapter adapter;

	ExpressHistoryViewHolder(final ExpressHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
