/*
 * Confirms clearing the express history: when the dialog button is clicked, it deletes stored
 * ExpressResponseBean records through the activity's database and then reloads the history list.
 */
package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.ExpressHistoryListActivity;
import com.torbebex.checkthat.bean.ExpressResponseBean;

public class ExpressHistoryClearListener implements android.content.DialogInterface.OnClickListener
{
    final ExpressHistoryListActivity activity;
    
    public ExpressHistoryClearListener( ExpressHistoryListActivity activity )
    {
        super();
        this.activity = activity;
    }

    public void onClick( DialogInterface dialog, int which )
    {
        (ExpressHistoryListActivity.getDb( activity)).delete( ExpressResponseBean.class, "");
        ExpressHistoryListActivity.reloadHistory( activity );
    }
}
