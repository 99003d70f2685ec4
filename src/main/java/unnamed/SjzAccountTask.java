/*
 * Background job that requests one person's account details. It sends the session id stored by
 * CaptchaLoadTask together with the activity's personCode. The empty, http_state_error and
 * http_state_timeout replies go to the handler as what=3 with an error text. Any other reply is
 * passed on raw as what=0 for SjzAccountHandler to parse.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.FundSjzPersonAccountActivity;

/**个人账户信息数据获取线程
 */

public class SjzAccountTask implements Runnable{
	final FundSjzPersonAccountActivity activity;

	public SjzAccountTask(FundSjzPersonAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String xml = "<pckj>"
					+ "<version>" + AppConfig.appVersion + "</version>"
					+ "<clientType>" + AppConfig.platformId + "</clientType>"
					+ "<userID>"+ 3 + "</userID>"
					+ "<JSESSIONID>"+AppConfig.fundSjzSessionId+"</JSESSIONID>"
					+ "<personCode>"+activity.personCode+"</personCode>"
					+ "</pckj>";
			String resultXml = HttpClientUtil.postEncryptedText(
					"http://server.example:8888/CheckThat/personProvidentCardSjz.action",
					xml);
			if ("".equals(resultXml)) {
				Message msg = new Message();
				msg.obj = "数据读取错误";
				msg.what = 3;
				activity.handler.sendMessage(msg);
			} else if (resultXml.equals("http_state_error")) {
				Message msg = new Message();
				msg.obj = "网络异常";
				msg.what = 3;
				activity.handler.sendMessage(msg);
			} else if (resultXml.equals("http_state_timeout")) {
				Message msg = new Message();
				msg.obj = "网络超时";
				msg.what = 3;
				activity.handler.sendMessage(msg);
			} else {
				// No respCode is checked here; that check is left to SjzAccountHandler.
				Message msg = new Message();
				msg.obj = resultXml;
				msg.what = 0;
				activity.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// An exception sends no message, so the progress dialog that SjzAccountHandler would
			// close is dismissed here.
			activity.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
