/*
 * Lists a ViolationDetailActivity's violation records, reading them through its static accessor on
 * every call, and fills each record row's date, address, desc, money and integral text. An empty
 * list still yields one row, the no-violations layout, and getItem then returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.ViolationDetailActivity;
import com.torbebex.checkthat.model.BreakLawInfo;

public class ViolationDetailListAdapter extends BaseAdapter {

	final ViolationDetailActivity activity;

	public ViolationDetailListAdapter(final ViolationDetailActivity activity) {
		this.activity = activity;
	}

	public int getCount() {

		// With no records the count is 1, for the single placeholder row.
		return ViolationDetailActivity.getBreakLawInfos(activity).size() == 0 ? 1
				: ViolationDetailActivity.getBreakLawInfos(activity).size();
	}

	public Object getItem(final int position) {

		return ViolationDetailActivity.getBreakLawInfos(activity).size() == 0 ? null
				: ViolationDetailActivity.getBreakLawInfos(activity).get(position);
	}

	public long getItemId(final int position) {

		return position;
	}

	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View result;
		// A new row is inflated on every call and convertView is ignored, so a placeholder row is
		// never refilled as a record row.
		if (ViolationDetailActivity.getBreakLawInfos(activity).size() == 0) {
			result = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.module_violation_detail_none, null);
		} else {
			result = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.module_violation_detail_item, null);
			TextView date = (TextView) result
					.findViewById(R.id.violation_detail_item_date);
			TextView address = (TextView) result
					.findViewById(R.id.violation_detail_item_address);
			TextView desc = (TextView) result
					.findViewById(R.id.violation_detail_item_desc);
			TextView money = (TextView) result
					.findViewById(R.id.violation_detail_item_money);
			TextView integral = (TextView) result
					.findViewById(R.id.violation_detail_item_integral);
			// In this branch the count equals the list size, so position indexes a real record.
			BreakLawInfo item = (BreakLawInfo) ViolationDetailActivity
					.getBreakLawInfos(activity).get(position);
			date.setText(item.getDate());
			address.setText(item.getAddress());
			desc.setText(item.getDesc());
			money.setText(item.getMoney());
			integral.setText(item.getIntegral());
		}

		return result;
	}

}
