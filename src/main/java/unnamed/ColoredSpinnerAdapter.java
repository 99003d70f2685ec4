/*
 * Array adapter whose spinner drop-down rows reuse the closed-spinner row view and recolor its
 * text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ColoredSpinnerAdapter<T> extends ArrayAdapter<T>

{

	public ColoredSpinnerAdapter(final Context context, final T[] objects) {
		super(context, android.R.layout.simple_spinner_dropdown_item, objects);
	}

	@Override
	public View getDropDownView(final int position, final View convertView,
			final ViewGroup parent) {
		// The row comes from getView, so drop-down rows use the constructor's layout, and a layout
		// passed to setDropDownViewResource has no effect here.
		final View view = super.getView(position, convertView, parent);
		final TextView tv = (TextView) view.findViewById(android.R.id.text1);
		tv.setTextColor(Color.DKGRAY); // 设置下拉框字体颜色
		return view;
	}

	@Override
	public void setDropDownViewResource(final int resource) {
		super.setDropDownViewResource(resource);
	}
}
