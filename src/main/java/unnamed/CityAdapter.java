package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbebex.checkthat.R;

/**
 * Adapter listing city names, one TextView per row.
 */
public class CityAdapter extends BaseAdapter {
	private String[] cities;
	private Context context;

	public CityAdapter(String[] cities, Context context) {
		this.cities = cities;
		this.context = context;
	}

	@Override
	public int getCount() {
		return cities.length;
	}

	@Override
	public Object getItem(int position) {
		return cities[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = RelativeLayout.inflate(this.context, R.layout.module_violation_checkarealist, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.textview_checkarea);
		textView.setText(cities[position]);
		return convertView;
	}
}
