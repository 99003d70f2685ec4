/*
 * Shows saved express queries, one row per response bean: company name with an optional remark,
 * tracking number, status label and icon, company logo and last query time. Rows reuse a cached
 * ExpressHistoryViewHolder kept in the view tag. items is public, so the list can be changed from
 * outside, and getStatus must not return null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.ExpressResponseBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ExpressHistoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	public List<ExpressResponseBean> items;

	public ExpressHistoryAdapter(final Context context,
			final List<ExpressResponseBean> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(final int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final ExpressResponseBean item = items.get(position);
		ExpressHistoryViewHolder holder = null;
		if (convertView == null) {
			holder = new ExpressHistoryViewHolder(this);
			convertView = inflater.inflate(
					R.layout.module_express_history, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.express_history_title);
			holder.nuView = (TextView) convertView
					.findViewById(R.id.express_history_nu);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.express_history_status);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.express_logo_image);
			holder.statusImageView = (ImageView) convertView
					.findViewById(R.id.express_status_image);
			holder.updatedView = (TextView) convertView
					.findViewById(R.id.express_history_updated);
			convertView.setTag(holder);
		} else {
			holder = (ExpressHistoryViewHolder) convertView.getTag();
		}
		String show = "";
		// A blank or whitespace-only remark adds nothing; remark home on company name X gives the
		// title X(home).
		if (item.getRemark() != null
				&& !item.getRemark().trim().equals("")) {
			show = "(" + item.getRemark() + ")";
		}
		holder.titleView.setText(item.getExpTextName() + show);
		holder.nuView.setText(item.getMailNo());
		holder.statusView.setText(TrackingStatus.fromCode(
				item.getStatus()).getLabel());
		// Received shipments get one text color and status icon, and every other status gets the
		// other pair.
		if (item.getStatus().equals(
				TrackingStatus.HAVEBEENRECEIVED.getCode())) {
			holder.statusView.setTextColor(0xff48d642);
		} else {
			holder.statusView.setTextColor(0xfff54c4f);
		}
		holder.statusImageView
				.setImageResource(item.getStatus().equals(
						TrackingStatus.HAVEBEENRECEIVED
								.getCode()) ? R.drawable.kd_over
						: R.drawable.kd_being);
		holder.logoView.setImageResource(item.getImageId());
		// A formatter is made for each row; the pattern writes the date with Chinese year, month
		// and day markers, then two spaces and the 24-hour time.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
		holder.updatedView.setText("最后查询时间："
				+ sdf.format(item.getUpdated()));

		return convertView;
	}

}
