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
    
    public ExpressHistoryItemClickListener( ExpressHistoryListActivity expresshistorylistactivity )
    {
        super();
        activity = expresshistorylistactivity;
    }

    public void onItemClick( AdapterView adapterview, View view, int position, long id )
    {
        Intent intent = new Intent(activity, ExpressDetailActivity.class);

        ExpressResponseBean expresshistory = activity.expressHistory.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("expressId", expresshistory.getExpressId());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
