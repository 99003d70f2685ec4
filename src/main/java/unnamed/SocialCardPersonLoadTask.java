/*
 * Posts the session to the user-info service from a worker thread and hands the raw reply to the
 * handler as what 0. An empty reply or an HTTP error marker becomes a network-error text sent as
 * what 2. Parsing is left to SocialCardPersonHandler.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.SocialCardMainPersonActivity;

/**
 * Asks for the personal record: what 0 carries the reply, 2 a message (what 1 is PhotoLoadTask's
 * photo).
 */
public class SocialCardPersonLoadTask implements Runnable {
	final SocialCardMainPersonActivity activity;

	public SocialCardPersonLoadTask(SocialCardMainPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String response = HttpClientUtil.postEncryptedText(
					"http://service.example:8888/CheckThat/userInfoAction.action",
					"<pckj><version>" + AppConfig.appVersion + "</version>"
							+ "<clientType>" + AppConfig.platformId + "</clientType>"
							+ "<userID>3</userID>"
							+ "<JSESSIONID>" + AppConfig.sessionId + "</JSESSIONID>"
							+ "</pckj>");
			Message message = new Message();
			if ("".equals(response) || response.equals("http_state_error") || response.equals("http_state_timeout")) {
				message.obj = "网络异常";
				message.what = 2;
			} else {
				message.obj = response;
				message.what = 0;
			}
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			// No message is sent on an exception, so the dialog is closed here.
			activity.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
