/*
 * Binds ViolationCheckArea records to rows that show only the area name. deleteArea removes an
 * area together with its violation rows for the same plate. The list is shared by reference, so
 * deleteArea changes the caller's list before notifying the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.model.BreakLawInfo;
import com.torbebex.checkthat.model.ViolationCheckArea;

import java.util.List;

public class CheckAreaAdapter extends BaseAdapter {

	
	boolean enable = false;
	private List<ViolationCheckArea> areas;
	
	private Context context;
	private DbManager dbManager;
	
	public CheckAreaAdapter(List<ViolationCheckArea> areas, Context context) {
		this.areas = areas;
		this.context = context;
		this.dbManager = DbManager.getInstance(context);
	}
	
	public List<ViolationCheckArea> getAreas() {
		return areas;
	}
	
	/**
	 * A negative position is ignored. Violation rows are matched by the area's CityCode code and
	 * the area's plate number, so other cars' rows in the same area stay; then the area record and
	 * list entry are removed.
	 */
	public void deleteArea(int position) {
		if (position >= 0) {
			ViolationCheckArea area = this.areas.get(position);
			// The area is stored by name, so CityCode.codeOf turns it into the code held in
			// BreakLawInfo's checkArea column. The code comes from the enum and is quoted
			// directly, while the plate goes through CarAdapter.sqlLiteral.
			this.dbManager.delete(BreakLawInfo.class, "checkArea='" + CityCode.codeOf(area.getCheckArea()) + "'"
					+ " and plateNumber=" + CarAdapter.sqlLiteral(area.getPlateNumber()));
			this.dbManager.delete(area);
			this.areas.remove(position);
			this.setSelectedPosition(10000);
			notifyDataSetChanged();
		}
	}
	
	
	AreaDeleteListener listener;

	public void setDeleteListener(AreaDeleteListener listener) {
		this.listener = listener;
	}
	
	
	/**
	 * 10000 is the same no-selection value CarAdapter uses, and deleteArea resets to it after each
	 * removal.
	 */
	public int selectedPosition = 10000;
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when one is given; each bind only sets the text, so no holder is
		// kept.
		if (convertView == null) {
			convertView = RelativeLayout.inflate(this.context, R.layout.module_violation_checkarealist, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.textview_checkarea);
		textView.setText(areas.get(position).getCheckArea());
		return convertView;
	}
}
