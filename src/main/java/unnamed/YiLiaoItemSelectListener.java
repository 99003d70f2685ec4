/*
 * Stores the chosen year as the activity's query year. It also clears the previous result list and
 * hides the result layout, so old results do not stay on screen under a new year.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.SocialCardMainYiLiaoActivity;

public class YiLiaoItemSelectListener implements AdapterView.OnItemSelectedListener{
	final SocialCardMainYiLiaoActivity activity;

	public YiLiaoItemSelectListener(SocialCardMainYiLiaoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

		activity.yearSpinner.setVisibility(View.VISIBLE);
		
		// The year is read from yearAdapter at the reported position, so this listener must be
		// attached to the spinner backed by that adapter.
		activity.queryYear = activity.yearAdapter.getItem(position).toString();
		
		// 清空
		activity.listView.setAdapter(null);
		activity.resultLayout.setVisibility(View.GONE);
	
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
