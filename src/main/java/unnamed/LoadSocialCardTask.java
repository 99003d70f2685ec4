/*
 * Runs off the UI thread. Posts the app version and platform id to the social card service, parses
 * the reply into a SocialCardBean, and downloads its captcha image using the session id held in
 * AppConfig. It then sends exactly one message to the activity's messageHandler.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.SocialCardActivity;
import com.torbebex.checkthat.bean.SocialCardBean;

/**
 * Opens a session and fetches its captcha picture: what 1 carries the Bitmap, what 2 a message.
 */
public class LoadSocialCardTask implements Runnable {
	final SocialCardActivity activity;

	public LoadSocialCardTask(SocialCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		try {
			// The request body is fixed XML built from AppConfig values and a constant userID.
			String response = HttpClientUtil.postEncryptedText(
					"http://service.example:8888/CheckThat/accessSocialCard.action",
					"<pckj><version>" + AppConfig.appVersion + "</version>"
							+ "<clientType>" + AppConfig.platformId + "</clientType>"
							+ "<userID>3</userID></pckj>");
			// An empty reply and both http_state markers all map to the same network text with
			// what 2.
			if ("".equals(response) || response.equals("http_state_error") || response.equals("http_state_timeout")) {
				message.obj = "网络异常";
				message.what = 2;
			} else {
				SocialCardBean bean = XmlUtil.fromXml(SocialCardBean.class, response);
				// The image is fetched with whatever AppConfig.sessionId holds at this moment.
				message.obj = HttpClientUtil.fetchImage(bean.getVerifyCodeImg(), AppConfig.sessionId);
				message.what = 1;
			}
		} catch (Exception e) {
			message.obj = "数据读取错误";
			message.what = 2;
			e.printStackTrace();
		}
		activity.messageHandler.sendMessage(message);
	}
}
