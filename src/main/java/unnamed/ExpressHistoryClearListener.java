package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.ExpressHistoryListActivity;
import com.torbebex.checkthat.bean.ExpressResponseBean;

public class ExpressHistoryClearListener implements android.content.DialogInterface.OnClickListener
{
    final ExpressHistoryListActivity activity;
    
    public ExpressHistoryClearListener( ExpressHistoryListActivity expresshistorylistactivity )
    {
        super();
        activity = expresshistorylistactivity;
    }

    public void onClick( DialogInterface dialoginterface, int i )
    {
        (ExpressHistoryListActivity.getDb( activity)).delete( ExpressResponseBean.class, "");
        ExpressHistoryListActivity.reloadHistory( activity );
    }
}
