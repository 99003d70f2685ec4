/*
 * Background request for one year's payment records. It builds an XML request with the session id
 * and activity.queryYear, posts it, and hands the reply to the handler. Sentinel replies become
 * what 1 with an error text. Any other reply is passed unparsed as what 0 for YiLiaoResultHandler
 * to decode.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.SocialCardMainYiLiaoActivity;

public class YiLiaoPayTask implements Runnable {
	final SocialCardMainYiLiaoActivity activity;

	public YiLiaoPayTask(SocialCardMainYiLiaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
          String requestMsg = "<pckj>" + "<version>" + AppConfig.appVersion + "</version>" 
    					+ "<clientType>" + AppConfig.platformId + "</clientType>"                                                    
						+ "<userID>3</userID>"
						+ "<JSESSIONID>" + AppConfig.sessionId + "</JSESSIONID>"
						+ "<year>" + activity.queryYear + "</year>"
						+ "</pckj>";
				requestMsg = HttpClientUtil.postEncryptedText(
						"http://service.example:8888/CheckThat/yiliaoPayAction.action",
						requestMsg);
	
				if ("".equals(requestMsg)) {
					Message message = new Message();
					message.obj = "数据读取错误";
					message.what = 1;
					
					activity.handler.sendMessage(message);
				} else if (requestMsg.equals("http_state_error")) {
					Message message = new Message();
					message.obj = "网络异常";
					message.what = 1;
					
					activity.handler.sendMessage(message);
				} else if (requestMsg.equals("http_state_timeout")) {
					Message message = new Message();
					message.obj = "网络超时";
					message.what = 1;
					
					activity.handler.sendMessage(message);
				} else {
					Message message = new Message();
					message.obj = requestMsg;
					message.what = 0;
					
					activity.handler.sendMessage(message);
				}
		} catch (Exception e) {
			// On an exception only the dialog is dismissed and no message is posted, so the
			// handler does not run for this request.
			activity.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
