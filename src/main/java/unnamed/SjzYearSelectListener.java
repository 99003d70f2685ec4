/*
 * Listener for the year spinner on the detail screen. A selection stores the chosen item as
 * selectedYear, which SjzDetailTask sends, and clears the list so rows from the previous year
 * disappear.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.FundSjzPersonDetailActivity;

/**选择年份监听器
 */

public class SjzYearSelectListener implements AdapterView.OnItemSelectedListener{
	final FundSjzPersonDetailActivity activity;

	public SjzYearSelectListener(FundSjzPersonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.yearSpinner.setVisibility(View.VISIBLE);
        activity.selectedYear = activity.yearAdapter.getItem(position).toString();
        // The list stays empty until SjzPersonDetailHandler sets a new adapter for non-empty
        // records.
        activity.listView.setAdapter(null);						//设置listview的初始值为空。	
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
