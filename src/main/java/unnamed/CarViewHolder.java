/*
 * Caches a car row's delete button so recycled rows skip the lookup.
 */
package unnamed;

import android.widget.ImageButton;

class CarViewHolder {
	public ImageButton deleteButton;

}
