/*
 * Sends user feedback to the server. run reads the suggestion and contact fields, wraps them with
 * the app version and platform id in an XML body, posts it with HttpClientUtil.postEncryptedText,
 * and reports the outcome to the activity's handler. Code 1 carries the raw reply and code 2 marks
 * failure, matching the cases in FeedbackHandler.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import com.torbebex.checkthat.activity.FeedbackActivity;

public class FeedbackSubmitTask implements Runnable
{
    final FeedbackActivity activity;
    
    public FeedbackSubmitTask( FeedbackActivity feedbackactivity )
    {
        super();
        activity = feedbackactivity;
    }

    public void run()
    {
        try
        {
            String suggestion = activity.suggestionEdit.getText().toString().trim();
            String contact = activity.contactEdit.getText().toString().trim();
            // User text passes through TextUtils.htmlEncode, so characters such as < and & cannot
            // break the XML; the version and platform values are inserted as they are.
            String response = HttpClientUtil.postEncryptedText("http://cb.piaochongkeji.com:8888/CheckThat/insertFeedBack.action", "<pckj><version>" + AppConfig.versionName + "</version>" + "<clientType>" + AppConfig.platformId + "</clientType>" + "<context>" + TextUtils.htmlEncode(suggestion) + "</context>" + "<contactType>" + TextUtils.htmlEncode(contact) + "</contactType>" + "</pckj>");
            // An empty reply and the two sentinel strings for a bad HTTP state or a timeout all
            // send code 2, and FeedbackHandler then toasts the obj text.
            if("".equals(response))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 2;
                activity.handler.sendMessage(message);
            } else
            if(response.equals("http_state_error"))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 2;
                activity.handler.sendMessage(message);
            } else
            if(response.equals("http_state_timeout"))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 2;
                activity.handler.sendMessage(message);
            } else
            {
                // Any other reply counts as success at the transport level; FeedbackHandler still
                // checks the response code inside the XML.
                Message message = new Message();
                message.obj = response;
                message.what = 1;
                activity.handler.sendMessage(message);
            }
        }
        catch(Exception exception)
        {
            // No message is sent on an exception, so the progress dialog would stay open unless it
            // is dismissed here.
            activity.progressDialog.dismiss();
            exception.printStackTrace();
        }
    }
}
