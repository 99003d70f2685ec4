/*
 * Sends the fund login and reports the outcome to FundHandler. run posts the verification code, a
 * fixed userID of 3, the session id stored by FundAccessTask, the card number, the password and
 * the card type code chosen in the spinner. Network failures send code 5. A normal response code
 * first saves the remembered fields to preferences and then sends code 3 with the raw reply. A
 * failure status or any other code sends code 4 with a text to show.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import com.torbebex.checkthat.activity.FundActivity;
import com.torbebex.checkthat.bean.ProvidentCardBean;

public class FundVerifyTask implements Runnable
{
    final FundActivity activity;

    public FundVerifyTask(FundActivity fundactivity)
    {
        super();
        activity = fundactivity;
    }

    public void run()
    {
        try
        {
            // The three inputs are trimmed before sending; the values saved below are read again
            // untrimmed.
            String cardNo = activity.idnoInput.getText().toString().trim();
            String password = activity.pwdInput.getText().toString().trim();
            String verifyCode = activity.picMacInput.getText().toString().trim();
            // The inputs the user types are HTML-encoded so they cannot break the XML, while the
            // session id and cardTypeCode are inserted as they are, and a null cardTypeCode is
            // written as "null".
            String response = HttpClientUtil.postEncryptedText("http://cb.piaochongkeji.com:8888/CheckThat/verifyProvidentCard.action", "<pckj><version>" + AppConfig.versionName + "</version>" + "<clientType>" + AppConfig.platformId + "</clientType>" + "<verifyCode>" + TextUtils.htmlEncode(verifyCode) + "</verifyCode>" + "<userID>3</userID>" + "<JSESSIONID>" + AppConfig.fundSessionId + "</JSESSIONID>" + "<cardNo>" + TextUtils.htmlEncode(cardNo) + "</cardNo>" + "<password>" + TextUtils.htmlEncode(password) + "</password>" + "<cardType>" + activity.cardTypeCode + "</cardType>" + "</pckj>");
            // An empty reply and the two HTTP sentinel strings each send code 5, which FundHandler
            // toasts before closing the progress dialog.
            if ("".equals(response))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 5;
                activity.handler.sendMessage(message);
            }
            else if (response.equals("http_state_error"))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 5;
                activity.handler.sendMessage(message);
            }
            else if (response.equals("http_state_timeout"))
            {
                Message message = new Message();
                message.obj = "";
                message.what = 5;
                activity.handler.sendMessage(message);
            }
            else
            {
                ProvidentCardBean providentcardbean = XmlUtil.fromXml( ProvidentCardBean.class, response);
                // Preferences are written only after a successful login, so a failed attempt never
                // overwrites the values already saved.
                if (AppConfig.statusNormal.equals(providentcardbean.getRespCode()))
                {
                    android.content.SharedPreferences.Editor editor = activity.prefs.edit();
                    if (activity.idnoRemember.isChecked())
                    {
                        // Only when the ID box is ticked; the raw, untrimmed field text is stored.
                        editor.putString("", activity.idnoInput.getText().toString());
                    }

                    if (activity.pwdRemember.isChecked())
                    {
                        String rawPassword = activity.pwdInput.getText().toString();
                        // The password is not saved as plain text: it is encrypted with CryptoUtil
                        // using AppConfig.signSecret and stored under "PWDET".
                        String encryptedPassword = CryptoUtil.encrypt(rawPassword, AppConfig.signSecret);
                        editor.putString("PWDET", encryptedPassword);
                    }

                    // The spinner position is saved as a string under "TYPESPR", for example index
                    // 2 as "2".
                    editor.putString("TYPESPR", String.valueOf(activity.checkTypeIndex));
                    // commit runs before the code 3 message is sent, so the saved values are
                    // written before FundHandler opens FundMainActivity.
                    editor.commit();

                    Message message = new Message();
                    message.obj = response;
                    message.what = 3;
                    activity.handler.sendMessage(message);
                }
                else if (AppConfig.statusFailure.equals(providentcardbean.getRespCode()))
                {
                    Message message = new Message();
                    message.obj = providentcardbean.getRespDesc();
                    message.what = 4;
                    activity.handler.sendMessage(message);
                }
                else
                {
                    // Any other response code gets a fixed text instead of the server's
                    // description.
                    Message message = new Message();
                    message.obj = "\u64cd\u4f5c\u5931\u8d25\uff01\u8bf7\u786e\u8ba4\u8f93\u5165\u4fe1\u606f\u662f\u5426\u6b63\u786e";
                    message.what = 4;
                    activity.handler.sendMessage(message);
                }
            }
        }
        catch (Exception exception)
        {
            // An exception sends no message, so the progress dialog is closed here directly.
            activity.progressDialog.dismiss();
            exception.printStackTrace();
        }
    }    
}
