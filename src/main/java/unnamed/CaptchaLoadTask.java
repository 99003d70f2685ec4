/*
 * Background job that opens a login session with the server and fetches its captcha image for the
 * login screen. It posts a request envelope and checks for three sentinel replies: empty,
 * http_state_error and http_state_timeout. Each of these becomes a what=2 message carrying an
 * error text. Any other reply is parsed into a ProvidentCardSjzBean, its session id is stored in
 * AppConfig.fundSjzSessionId, and the captcha image is downloaded under that session. The image
 * reaches the activity's handler as a Bitmap with what=1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.torbebex.checkthat.activity.FundSjzActivity;
import com.torbebex.checkthat.bean.ProvidentCardSjzBean;

public class CaptchaLoadTask implements Runnable {
    final FundSjzActivity activity;

    public CaptchaLoadTask(FundSjzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String xml = "<pckj>"
                    + "<version>" + AppConfig.appVersion + "</version>"
                    + "<clientType>" + AppConfig.platformId + "</clientType>"
                    + "<userID>" + 3 + "</userID>"
                    + "</pckj>";
            String resultXml = HttpClientUtil.postEncryptedText(
                    "http://server.example:8888/CheckThat/accessProvidentCardSjz.action",
                    xml);
            if ("".equals(resultXml)) {
                Message msg = new Message();
                msg.obj = "数据读取错误";
                msg.what = 2;
                activity.handler.sendMessage(msg);
            } else if (resultXml.equals("http_state_error")) {
                Message msg = new Message();
                msg.obj = "网络异常";
                msg.what = 2;
                activity.handler.sendMessage(msg);
            } else if (resultXml.equals("http_state_timeout")) {
                Message msg = new Message();
                msg.obj = "网络超时";
                msg.what = 2;
                activity.handler.sendMessage(msg);
            } else {
                ProvidentCardSjzBean cardBean = XmlUtil.fromXml(
                        ProvidentCardSjzBean.class, resultXml);
                // Stored globally so that SjzVerifyTask and the account and detail tasks send this
                // same JSESSIONID later; ExitConfirmListener blanks it again.
                AppConfig.fundSjzSessionId = cardBean.getJSESSIONID();
                String captchaUrl = cardBean.getVerifyCodeImg();
                Bitmap bitmap = HttpClientUtil.fetchImage(captchaUrl, cardBean.getJSESSIONID());
                Message msg = new Message();
                msg.obj = bitmap;
                msg.what = 1;
                activity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Any throw ends here, including a parse error or a null reply failing the equals
            // checks above, and the screen gets the same what=2 read-error text.
            e.printStackTrace();
            Message msg = new Message();
            msg.obj = "数据读取错误";
            msg.what = 2;
            activity.handler.sendMessage(msg);
        }
    }
}
