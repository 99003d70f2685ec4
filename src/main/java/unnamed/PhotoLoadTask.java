/*
 * Background job that posts a session-tagged XML request to the photo endpoint, parses the reply
 * into a user bean, downloads the avatar image that bean names, and reports back through the
 * activity's handler. Results reach the UI only as Messages: what 1 carries the Bitmap and what 2
 * carries an error text. The three error cases are the empty string and two sentinel strings that
 * HttpClientUtil returns in place of a body.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.torbebex.checkthat.activity.SocialCardMainPersonActivity;
import com.torbebex.checkthat.bean.UserInfoSocialCardBean;

public class PhotoLoadTask implements Runnable {
	final SocialCardMainPersonActivity activity;

	public PhotoLoadTask(SocialCardMainPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
          String requestMsg = "<pckj>" + "<version>" + AppConfig.appVersion + "</version>" 
    					+ "<clientType>" + AppConfig.platformId + "</clientType>"                                                    
						+ "<userID>3</userID>"
						+ "<JSESSIONID>" + AppConfig.sessionId + "</JSESSIONID>"
						+ "</pckj>";
				// The reply replaces requestMsg. An empty string, "http_state_error" and
				// "http_state_timeout" each map to a what 2 message with its own text.
				requestMsg = HttpClientUtil.postEncryptedText(
						"http://service.example:8888/CheckThat/showPhoto.action",
						requestMsg);
	
				if ("".equals(requestMsg)) {
					Message message = new Message();
					message.obj = "数据读取错误";
					message.what = 2;
				
					activity.handler.sendMessage(message);
				} else if (requestMsg.equals("http_state_error")) {
					Message message = new Message();
					message.obj = "网络异常";
					message.what = 2;
					
					activity.handler.sendMessage(message);
				} else if (requestMsg.equals("http_state_timeout")) {
					Message message = new Message();
					message.obj = "网络超时";
					message.what = 2;
					
					activity.handler.sendMessage(message);
				} else {
					UserInfoSocialCardBean userBean;
					Bitmap avatarInfo = null;
					userBean = XmlUtil.fromXml(UserInfoSocialCardBean.class, requestMsg);
				    // The avatar download uses the session id carried in the parsed reply, not
				    // AppConfig.sessionId.
				    avatarInfo = HttpClientUtil.fetchPostedImage(userBean.getUserImagePath(), userBean.getJSESSIONID());
					Message message = new Message();
					message.obj = avatarInfo;
					message.what = 1;
					
					activity.handler.sendMessage(message);
				}
		} catch (Exception e) {
			// Any exception in the request, the parsing or the download dismisses the progress
			// dialog and then reports what 2 with the read-error text.
			activity.progressDialog.dismiss();
			e.printStackTrace();
			Message message = new Message();
			message.obj = "数据读取错误";
			message.what = 2;
			activity.handler.sendMessage(message);
		}
	}
}
