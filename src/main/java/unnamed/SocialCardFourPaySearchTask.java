/*
 * Posts the chosen insurance type and year, with the app version, platform and session, as an
 * encrypted request from a worker thread, and passes the reply to the activity's handler. An empty
 * reply or either HTTP error marker becomes what 1 with a network-error text. Any other reply goes
 * on unparsed as what 0.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.SocialCardMainFourActivity;

/**
 * Asks for the chosen insurance's months in the chosen year: what 0 carries the reply, 1 a message.
 */
public class SocialCardFourPaySearchTask implements Runnable {
	final SocialCardMainFourActivity activity;

	public SocialCardFourPaySearchTask(SocialCardMainFourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String response = HttpClientUtil.postEncryptedText(
					"http://service.example:8888/CheckThat/fourPayAction.action",
					"<pckj><version>" + AppConfig.appVersion + "</version>"
							+ "<clientType>" + AppConfig.platformId + "</clientType>"
							+ "<userID>3</userID>"
							+ "<JSESSIONID>" + AppConfig.sessionId + "</JSESSIONID>"
							+ "<insureType>" + activity.insureType + "</insureType>"
							+ "<year>" + activity.queryYear + "</year>"
							+ "</pckj>");
			Message message = new Message();
			if ("".equals(response) || response.equals("http_state_error") || response.equals("http_state_timeout")) {
				message.obj = "网络异常";
				message.what = 1;
			} else {
				message.obj = response;
				message.what = 0;
			}
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			// No message is sent when building or posting the request throws, so the progress
			// dialog is closed here instead.
			activity.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
