/*
 * Lists the zip code records of a ZipCodeDetailActivity, each row showing place, postcode and area
 * code. The list is read through the activity's static accessor on every call, so the count and
 * rows follow its current contents.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.ZipCodeDetailActivity;
import com.torbebex.checkthat.model.ZipCode;

public class ZipCodeDetailListAdapter extends BaseAdapter {

	final ZipCodeDetailActivity activity;

	public ZipCodeDetailListAdapter(final ZipCodeDetailActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return ZipCodeDetailActivity.getZipCodes(activity).size();
	}

	public Object getItem(final int position) {
		return ZipCodeDetailActivity.getZipCodes(activity).get(position);
	}

	public long getItemId(final int position) {
		return position;
	}

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		// One layout serves every row, so recycled views are reused and only their text is
		// replaced.
		if (convertView == null) {
			convertView = LayoutInflater.from(
					activity.getApplicationContext()).inflate(
					R.layout.module_zipcode_detail_list, null);
		}
		// The three text views are found again on every call, since no holder is stored in the
		// tag.
		final TextView place = (TextView) convertView
				.findViewById(R.id.zipcode_detail_item_place);
		final TextView postcode = (TextView) convertView
				.findViewById(R.id.zipcode_detail_item_postcode);
		final TextView areacode = (TextView) convertView
				.findViewById(R.id.zipcode_detail_item_areacode);
		final ZipCode item = (ZipCode) ZipCodeDetailActivity.getZipCodes(activity).get(position);
		place.setText(item.getPlace());
		postcode.setText(item.getPostCode());
		areacode.setText(item.getAreaCode());

		return convertView;
	}

}
