/*
 * Draws the tracking notes of one shipment as a vertical timeline, giving the first, middle and
 * last rows different point images and connector lines. The status passed at construction picks
 * the look of the top row. setNotes swaps the list without notifying observers, so callers must
 * call notifyDataSetChanged afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.ExpressNote;

import java.util.List;

public class ExpressDetailAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ExpressNote> notes;
	/**
	 * Compared with the received code for row 0 only; it must not be null, because equals is
	 * called on it.
	 */
	private String status;

	public ExpressDetailAdapter(final Context context,
			final List<ExpressNote> notes, final String status) {
		inflater = LayoutInflater.from(context);
		this.notes = notes;
		this.status = status;
	}

	public void setNotes(final List<ExpressNote> notes) {
		this.notes = notes;
	}

	@Override
	public int getCount() {

		return notes.size();
	}

	@Override
	public Object getItem(final int position) {

		return notes.get(position);
	}

	@Override
	public long getItemId(final int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final ExpressNote expressNote = notes.get(position);
		InfoRowHolder infoRowHolder = null;
		// Views are looked up once per inflated row and kept in the tag; recycled rows take them
		// from there.
		if (convertView == null) {
			infoRowHolder = new InfoRowHolder(this);
			convertView = inflater.inflate(
					R.layout.module_express_data, null);
			infoRowHolder.dateView = (TextView) convertView
					.findViewById(R.id.express_detail_date);
			infoRowHolder.noteView = (TextView) convertView
					.findViewById(R.id.express_detail_note);
			infoRowHolder.statusView = (TextView) convertView
					.findViewById(R.id.express_tag_text);
			convertView.setTag(infoRowHolder);
		} else {
			infoRowHolder = (InfoRowHolder) convertView.getTag();
		}

		// 设置头尾部分的样式
		if (position == 0) {
			// Each branch sets the top point image, both line images and the number color, so a
			// recycled row keeps no styling from another position. With a single note, row 0 is
			// both first and last and takes this first-row branch.
			if (status.equals(TrackingStatus.HAVEBEENRECEIVED.getCode())) {
				((ImageView) convertView
						.findViewById(R.id.express_top_point_image))
						.setImageResource(R.drawable.kd_top_normal);
				infoRowHolder.statusView.setTextColor(Color.WHITE);
			} else {
				((ImageView) convertView
						.findViewById(R.id.express_top_point_image))
						.setImageResource(R.drawable.kd_over_normal);
				infoRowHolder.statusView.setTextColor(Color.BLACK);
			}
			((ImageView) convertView.findViewById(R.id.express_header_image))
					.setVisibility(View.INVISIBLE);
			((ImageView) convertView.findViewById(R.id.express_end_image))
					.setVisibility(View.VISIBLE);
		} else if (notes.size() - 1 != position) {
			((ImageView) convertView.findViewById(R.id.express_header_image))
					.setVisibility(View.VISIBLE);
			((ImageView) convertView.findViewById(R.id.express_end_image))
					.setVisibility(View.VISIBLE);
			((ImageView) convertView
					.findViewById(R.id.express_top_point_image))
					.setImageResource(R.drawable.kd_center_normal);
			infoRowHolder.statusView.setTextColor(Color.WHITE);
		} else if (notes.size() - 1 == position) {
			((ImageView) convertView.findViewById(R.id.express_header_image))
					.setVisibility(View.VISIBLE);
			((ImageView) convertView.findViewById(R.id.express_end_image))
					.setVisibility(View.INVISIBLE);
			((ImageView) convertView
					.findViewById(R.id.express_top_point_image))
					.setImageResource(R.drawable.kd_over_active);
			infoRowHolder.statusView.setTextColor(Color.WHITE);
		}
		infoRowHolder.dateView.setText(expressNote.getTime());
		infoRowHolder.noteView.setText(expressNote.getContext());
		// Numbers count down from the top: with 4 notes, row 0 shows 4 and row 3 shows 1.
		infoRowHolder.statusView.setText("" + (notes.size() - position));

		Log.i("express", "position=" + position + "    expressNote.size()="
				+ notes.size());
		return convertView;
	}

}
