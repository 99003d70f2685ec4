/*
 * Forwards a delete-button click to the owning CarAdapter's DeleteListener, passing the row
 * position captured when the row was bound.
 */
package unnamed;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	int position;
	final CarAdapter adapter;

	public DeleteClickListener(CarAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener must be set beforehand, since it is called without a null check.
		this.adapter.listener.onDelete(this.position);
	}
}
