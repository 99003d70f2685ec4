/*
 * Shows a fund's deposit details from replies sent to this handler. Code 0 carries raw XML that is
 * parsed into a ProvidentCardBean; on the normal status its deposits become the activity's list
 * and adapter, and otherwise the server's description is toasted. Code 1 carries a failure text to
 * toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.FundPersonDetailActivity;
import com.torbebex.checkthat.bean.ProvidentCardBean;

public class FundDetailHandler extends Handler
{
    final FundPersonDetailActivity activity;
    
    public FundDetailHandler( FundPersonDetailActivity fundpersondetailactivity )
    {
        super();
        activity = fundpersondetailactivity;
    }
    
    public void handleMessage( Message message )
    {
        ProvidentCardBean providentcardbean = new ProvidentCardBean();
        switch(message.what)
        {
        case 0:
            providentcardbean = XmlUtil.fromXml( ProvidentCardBean.class, (String)message.obj);
            if(AppConfig.statusNormal.equals(providentcardbean.getRespCode()))
            {
                // The deposit list is stored on the activity before the null or empty check, so a
                // later reader sees this reply's result even when it is empty.
                activity.depositList = providentcardbean.getDeposits();
                // A null list and an empty list both show the same fixed message, and the list
                // view keeps whatever adapter it had.
                if(activity.depositList == null || activity.depositList.size() <= 0)
                    Toast.makeText(activity, "\u65e0\u6570\u636e!\u8bf7\u786e\u8ba4\u5355\u4f4d\u7684\u7f34\u8d39\u5e74\u4efd,\u8c22\u8c22!", Toast.LENGTH_SHORT).show();
                else
                {
                    // A new adapter is built for each successful reply, so rows from an earlier
                    // reply are not kept.
                    activity.detailAdapter = new ProvidentDepositAdapter( activity, activity.depositList);
                    activity.detailListView.setAdapter( activity.detailAdapter);
                    activity.detailAdapter.notifyDataSetChanged();
                }
            } else
            {
                Toast.makeText(activity, providentcardbean.getRespDesc(), Toast.LENGTH_SHORT).show();
            }
            break;

        case 1:
            Toast.makeText(activity, (String)message.obj, Toast.LENGTH_SHORT).show();
            break;
        }
        // Runs for every message code, including unknown ones, so the loading dialog always
        // closes.
        activity.loadingDialog.dismiss();
    }
}
