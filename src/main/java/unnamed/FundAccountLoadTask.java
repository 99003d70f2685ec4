/*
 * Requests the account summary for the current fund session. run posts the app version, platform
 * id, the JSESSIONID saved in AppConfig.fundSessionId and values from the activity's
 * providentModel, then hands the outcome to the activity's handler: code 0 with the raw reply, or
 * code 3 on failure, matching FundAccountHandler.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.FundPersonAccountActivity;

public class FundAccountLoadTask implements Runnable
{
    final FundPersonAccountActivity activity;
    

    public FundAccountLoadTask( FundPersonAccountActivity fundpersonaccountactivity )
    {
        super();
        activity = fundpersonaccountactivity;
    }

    public void run()
    {
        try
        {
            // AppConfig.fundSessionId has to be set by an earlier access request; the four
            // providentModel values are joined with no separators after the grdjhh tag.
            String response = HttpClientUtil.postEncryptedText("http://cb.piaochongkeji.com:8888/CheckThat/totalAmount.action", "<pckj><version>" + AppConfig.versionName + "</version>" + "<clientType>" + AppConfig.platformId + "</clientType>" + "<JSESSIONID>" + AppConfig.fundSessionId + "</JSESSIONID>" + "<grdjhh>" + activity.providentModel.getGrdjhh() + "" + activity.providentModel.getGjjzh() + "" + activity.providentModel.getVnv() + "" + activity.providentModel.getLx() + "");
            // An empty reply and the two HTTP sentinel strings each send code 3.
            if("".equals(response))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 3;
                activity.handler.sendMessage(message);
            } else
            if(response.equals("http_state_error"))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 3;
                activity.handler.sendMessage(message);
            } else
            if(response.equals("http_state_timeout"))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 3;
                activity.handler.sendMessage(message);
            } else
            {
                // The raw XML is passed on unparsed; FundAccountHandler parses it and checks the
                // response code.
                Message message = new Message();
                message.obj = response;
                message.what = 0;
                activity.handler.sendMessage(message);
            }
        }
        catch(Exception exception)
        {
            // An exception sends no message, so the loading dialog is closed here directly.
            activity.loadingDialog.dismiss();
            exception.printStackTrace();
        }
    }
}
