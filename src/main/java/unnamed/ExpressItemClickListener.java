/*
 * On a tap in the courier list, looks up the row's courier in the activity's list, returns its
 * name in a result Intent and closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.ExpressComActivity;
import com.torbebex.checkthat.bean.ExpressComBean;

/**
 * Hands the chosen courier's name back under "expressName" with result code 20.
 */
public class ExpressItemClickListener implements AdapterView.OnItemClickListener {

	final ExpressComActivity activity;

	public ExpressItemClickListener(final ExpressComActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The position indexes getExpressComs directly, so the rows must be in the same order as
		// that list. The cast expects every element to be an ExpressComBean.
		ExpressComBean company = (ExpressComBean) ExpressComActivity.getExpressComs(activity).get(position);
		Intent data = new Intent();
		data.putExtra("expressName", company.getName());
		// The result code is 20, not RESULT_OK, so the caller must test for 20 to read the name.
		activity.setResult(20, data);
		activity.finish();
	}
}
