/*
 * Runs off the UI thread. Fetches the express server's reply and turns it into exactly one message
 * for the activity's handler: what 4 with the parsed ExpressResponseBean on success, otherwise
 * what 2 with the text to show.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.ExpressActivity;
import com.torbebex.checkthat.bean.ExpressResponseBean;

public class ExpressQueryRunnable implements Runnable {

	final ExpressActivity activity;

	public ExpressQueryRunnable(final ExpressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		// Starts as the error case. Only a reply with the normal respCode and a status other than
		// QUERYFAILS switches it to 4.
		msg.what = 2;
		String result = ExpressActivity.fetchServerResponse(activity);
		// fetchServerResponse returns an empty string or one of the two http_state markers in
		// place of a reply, and each of these gets its own fixed text.
		if ("".equals(result)) {
			msg.obj = "数据读取错误";
		} else if (result.equals("http_state_error")) {
			msg.obj = "网络异常";
		} else if (result.equals("http_state_timeout")) {
			msg.obj = "网络超时";
		} else {
			ExpressResponseBean response = XmlUtil.fromXml(ExpressResponseBean.class, result);
			// A respCode other than statusNormal shows the server's respDesc. A normal code with
			// the QUERYFAILS status shows the reply's message instead.
			if (!response.getRespCode().equals(AppConfig.statusNormal)) {
				msg.obj = response.getRespDesc();
			} else if (response.getStatus().equals(TrackingStatus.QUERYFAILS.getCode())) {
				msg.obj = response.getMessage();
			} else {
				msg.what = 4;
				msg.obj = response;
			}
		}
		activity.handler.sendMessage(msg);
	}
}
