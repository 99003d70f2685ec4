/*
 * Receives results from FeedbackSubmitTask on the handler's thread. Code 1 carries the raw XML
 * reply, which is parsed and checked against the normal status; code 2 carries a failure text
 * shown as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.FeedbackActivity;
import com.torbebex.checkthat.bean.FeedBackBean;

public class FeedbackHandler extends Handler
{
    final FeedbackActivity activity;
    
    public FeedbackHandler( FeedbackActivity feedbackactivity )
    {
        super();
        activity = feedbackactivity;
    }

    public void handleMessage( Message message )
    {
        switch(message.what)
        {
        case 1:
            // The XML reply is mapped into a FeedBackBean; the response code decides between the
            // success dialog and a toast of the server's description.
            FeedBackBean feedbackbean = XmlUtil.fromXml(FeedBackBean.class, (String)message.obj);
            if(AppConfig.statusNormal.equals(feedbackbean.getRespCode()))
                FeedbackActivity.showSuccessDialogFor(activity);
            else
                Toast.makeText(activity, feedbackbean.getRespDesc(), Toast.LENGTH_SHORT).show();
            break;

        case 2:
            Toast.makeText(activity, (String)message.obj, Toast.LENGTH_SHORT).show();
            break;
        }
        // Sits outside the switch, so the progress dialog is dismissed for every message,
        // including unknown codes.
        activity.progressDialog.dismiss();
    }
}
