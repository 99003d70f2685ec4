/*
 * Reads the login form on a worker thread, posts it with the selected city to the verify service
 * and reports through messageHandler. On a normal response code it stores the ID number and the
 * encrypted password in preferences, each only if its box is ticked, commits, and sends the user
 * name. Otherwise the service's reason is sent. An empty or HTTP-error reply becomes a
 * network-error text.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import com.torbebex.checkthat.activity.SocialCardActivity;
import com.torbebex.checkthat.bean.SocialCardBean;

/**
 * Logs in with ID number, password and captcha. what 3 carries the user name, 4 the refusal's
 * reason, 5 a network error.
 */
public class VerifySocialCardTask implements Runnable {
	final SocialCardActivity activity;

	public VerifySocialCardTask(SocialCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The trimmed inputs are HTML-escaped below, so an & or < in them does not break the
			// XML body.
			String idCard = activity.idCardInput.getText().toString().trim();
			String password = activity.passwordInput.getText().toString().trim();
			String code = activity.captchaInput.getText().toString().trim();
			String response = HttpClientUtil.postEncryptedText(
					"http://service.example:8888/CheckThat/verifySocialCard.action",
					"<pckj><version>" + AppConfig.appVersion + "</version>"
							+ "<clientType>" + AppConfig.platformId + "</clientType>"
							+ "<userID>3</userID>"
							+ "<JSESSIONID>" + AppConfig.sessionId + "</JSESSIONID>"
							+ "<IDNumber>" + TextUtils.htmlEncode(idCard) + "</IDNumber>"
							+ "<password>" + TextUtils.htmlEncode(password) + "</password>"
							+ "<verifyCode>" + TextUtils.htmlEncode(code) + "</verifyCode>"
							+ "<city>" + activity.citySpinner.getSelectedItem() + "</city>"
							+ "</pckj>");
			Message message = new Message();
			if ("".equals(response) || response.equals("http_state_error") || response.equals("http_state_timeout")) {
				message.obj = "网络异常";
				message.what = 5;
			} else {
				SocialCardBean bean = XmlUtil.fromXml(SocialCardBean.class, response);
				if (AppConfig.statusNormal.equals(bean.getRespCode())) {
					// An unticked box leaves any earlier stored value in place; nothing is
					// removed.
					SharedPreferences.Editor editor = activity.preferences.edit();
					if (activity.rememberIdCheckBox.isChecked()) {
						editor.putString("IDCARD", idCard);
					}
					if (activity.rememberPasswordCheckBox.isChecked()) {
						// The password is stored encrypted with signSecret, not as typed.
						editor.putString("PWD", CryptoUtil.encrypt(password, AppConfig.signSecret));
					}
					// commit writes synchronously on this worker thread before the message goes
					// out.
					editor.commit();
					message.obj = bean.getUserName();
					message.what = 3;
				} else {
					message.obj = bean.getRespDesc();
					message.what = 4;
				}
			}
			activity.messageHandler.sendMessage(message);
		} catch (Exception e) {
			// No message reaches the handler on an exception, so the login dialog is closed here.
			activity.loginDialog.dismiss();
			e.printStackTrace();
		}
	}
}
