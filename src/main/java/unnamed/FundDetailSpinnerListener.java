/*
 * Reacts to a year chosen in the detail screen's spinner. It records the year text, clears the
 * detail list and hides its layout, so rows loaded for the previous year are not shown under the
 * new one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.FundPersonDetailActivity;

public class FundDetailSpinnerListener implements AdapterView.OnItemSelectedListener
{
    final FundPersonDetailActivity activity;
    
    public FundDetailSpinnerListener( FundPersonDetailActivity fundpersondetailactivity )
    {
        super();
        activity = fundpersondetailactivity;
    }

    public void onItemSelected( AdapterView adapterview, View view, int position, long id )
    {
        activity.yearSpinner.setVisibility( View.VISIBLE);
        // Reads the adapter's item at the chosen position and stores its toString form as the
        // selected year.
        activity.selectedYear = activity.yearAdapter.getItem(position).toString();
        // Removing the adapter empties the list right away; the next detail reply sets a new
        // adapter.
        activity.detailListView.setAdapter( null);
        activity.detailLayout.setVisibility( View.GONE);
    }

    public void onNothingSelected( AdapterView adapterview )
    {
    }
}
