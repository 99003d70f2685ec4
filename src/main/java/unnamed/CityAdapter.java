package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.torbebex.checkthat.R;

/**
 * Adapter listing city names in the check-area rows.
 */
public class CityAdapter extends ArrayAdapter<String> {

	public CityAdapter(String[] cities, Context context) {
		super(context, R.layout.module_violation_checkarealist, R.id.textview_checkarea, cities);
	}
}
