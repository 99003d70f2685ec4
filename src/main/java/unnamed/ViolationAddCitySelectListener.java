/*
 * Reacts to a check-area selection by choosing the attribution spinner entry and which extra input
 * rows are shown, then requests a fresh verify code. Only two city names change the layout, and
 * any other selection leaves the rows as they were.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.ViolationAddActivity;

public class ViolationAddCitySelectListener implements AdapterView.OnItemSelectedListener{
	final ViolationAddActivity activity;

	public ViolationAddCitySelectListener(ViolationAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

		String cityName =activity.checkAreaSpinner.getSelectedItem().toString();
    	
    	// The first name shows the engine-number row and hides the chassis row. The second hides
    	// both rows and sets the chassis hint from resources.
    	if ("北京".equals(cityName)) {
        	activity.attributionSpinner.setSelection(0);
        	activity.engineNumberLayout.setVisibility(View.VISIBLE);
        	activity.chassisNumberLayout.setVisibility(View.GONE);
    	} else if("河北".equals(cityName)){
    		activity.attributionSpinner.setSelection(2);
    		activity.engineNumberLayout.setVisibility(View.GONE);
        	activity.chassisNumberLayout.setVisibility(View.GONE);
    		activity.chassisNumberEdit.setHint(activity.getResources().getString(R.string.violation_add_hint_chassisNumber));
    	} 
    	
		// This runs after either branch or neither, so every selection refreshes the verify code
		// through the activity's click handler.
		activity.btnClick(activity.verifyCodeButton);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
