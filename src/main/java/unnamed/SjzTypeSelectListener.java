/*
 * Listener for the login screen's query-type spinner. Any selection sets checkTypeCode to "2",
 * which SjzVerifyTask sends as the type field, and keeps the spinner visible.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.FundSjzActivity;

/**登录界面选择查询方式监听器
 */

public class SjzTypeSelectListener implements AdapterView.OnItemSelectedListener{
	final FundSjzActivity activity;

	public SjzTypeSelectListener(FundSjzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,long arg3) {
		// The position is ignored, so every item maps to the same code.
		activity.checkTypeCode = "2";
		activity.checkTypeSpinner.setVisibility(View.VISIBLE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
