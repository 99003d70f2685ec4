/*
 * Starts a fund session and loads its verification image. run posts an access request with a fixed
 * userID of 3, stores the JSESSIONID from the reply in AppConfig.fundSessionId, fetches the image
 * for that session, and passes the Bitmap to the activity's handler as code 1. Every failure path
 * sends code 2. FundVerifyTask and FundAccountLoadTask later read the stored session id, so this
 * task must succeed first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.torbebex.checkthat.activity.FundActivity;
import com.torbebex.checkthat.bean.ProvidentCardBean;

public class FundAccessTask implements Runnable
{
    final FundActivity activity;
    
    public FundAccessTask( FundActivity fundactivity )
    {
        super();
        activity = fundactivity;
    }

    public void run()
    {
        try
        {
            String response = HttpClientUtil.postEncryptedText("http://cb.piaochongkeji.com:8888/CheckThat/accessProvidentCard.action", "<pckj><version>" + AppConfig.versionName + "</version>" + "<clientType>" + AppConfig.platformId + "</clientType>" + "<userID>3</userID>" + "</pckj>");
            // An empty reply, the error sentinel and the timeout sentinel all become code 2, which
            // FundHandler turns into a toast, hides the image and shows the search button again.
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
                ProvidentCardBean providentcardbean = XmlUtil.fromXml(ProvidentCardBean.class, response);
                // Saved globally before the image is fetched, so the image and later verify
                // requests use the same session.
                AppConfig.fundSessionId = providentcardbean.getJSESSIONID();
                // The session id goes into the image URL as a query parameter, and
                // AppConfig.sessionId is passed separately to fetchImage.
                Bitmap bitmap = HttpClientUtil.fetchImage("http://cb.piaochongkeji.com:8888/CheckThat/getProvidentCardVerifyCode.action?JSESSIONID=" + providentcardbean.getJSESSIONID(), AppConfig.sessionId);
                Message message = new Message();
                message.obj = bitmap;
                message.what = 1;
                activity.handler.sendMessage(message);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Unlike the feedback and account tasks, this one also reports an exception as code 2,
            // so FundHandler resets the screen instead of leaving the progress bar showing.
            Message message = new Message();
            message.obj = "";
            message.what = 2;
            activity.handler.sendMessage(message);
        }
    }
}
