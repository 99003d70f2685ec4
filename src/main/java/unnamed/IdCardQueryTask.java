/*
 * Background job that looks up an ID number on the server and reports to IDCardActivity's handler.
 * It builds the request envelope around the number, posts it, and logs both the request and the
 * reply. The empty, http_state_error and http_state_timeout replies map to what=2 messages with an
 * error text. Any other reply is parsed into an IdCardBean and sent as what=1.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.torbebex.checkthat.activity.IDCardActivity;
import com.torbebex.checkthat.bean.IdCardBean;

public class IdCardQueryTask implements Runnable {
    private final String number;
    private final IDCardActivity activity;

    public IdCardQueryTask(IDCardActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void run() {
        String xml = "<pckj>" + "<version>" + AppConfig.appVersion
                + "</version>" + "<clientType>" + AppConfig.platformId
                + "</clientType>" + "<number>" + number + "</number>"
                + "</pckj>";

        Log.i("idCard", "请求数据是：" + xml);
        // Nothing here catches exceptions, so a failure while posting or parsing ends run without
        // sending any message.
        String resultXml = HttpClientUtil.postEncryptedText(
                "http://server.example:8888/CheckThat/idCard.action", xml);
        Log.i("idCard", "返回数据是：" + resultXml);
        // One Message is shared by all branches, and each path sends it exactly once.
        Message msg = new Message();
        if ("".equals(resultXml)) {
            msg.obj = "数据读取错误";
            msg.what = 2;
            IDCardActivity.getHandler(activity).sendMessage(msg);
        } else if (resultXml.equals("http_state_error")) {
            msg.obj = "网络异常";
            msg.what = 2;
            IDCardActivity.getHandler(activity).sendMessage(msg);
        } else if (resultXml.equals("http_state_timeout")) {
            msg.obj = "网络超时";
            msg.what = 2;
            IDCardActivity.getHandler(activity).sendMessage(msg);
        } else {
            msg.obj = XmlUtil.fromXml(IdCardBean.class, resultXml);
            msg.what = 1;
            IDCardActivity.getHandler(activity).sendMessage(msg);
        }
    }
}
