/*
 * Opens the detail screen for a tapped history row. The row position indexes the activity's
 * expressHistory list, and the entry's express id goes to ExpressDetailActivity in a bundle under
 * "expressId".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torbebex.checkthat.activity.ExpressDetailActivity;
import com.torbebex.checkthat.activity.ExpressHistoryListActivity;
import com.torbebex.checkthat.bean.ExpressResponseBean;

public class ExpressHistoryItemClickListener implements AdapterView.OnItemClickListener
{
    final ExpressHistoryListActivity activity;
    
    public ExpressHistoryItemClickListener( ExpressHistoryListActivity activity )
    {
        super();
        this.activity = activity;
    }

    public void onItemClick( AdapterView parent, View view, int position, long id )
    {
        Intent intent = new Intent(activity, ExpressDetailActivity.class);

        // The position is used directly as a list index, so expressHistory must stay in the same
        // order and size as the rows the adapter shows.
        ExpressResponseBean item = activity.expressHistory.get(position);
        Bundle bundle = new Bundle();
        // putSerializable is used, so the receiving activity has to read this extra as a
        // Serializable under the same key.
        bundle.putSerializable("expressId", item.getExpressId());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
