/*
 * Posts the selected year to the pension-bill service from a worker thread and picks the message
 * kind by that year. Up to 2010 the raw reply goes to the handler as what 0. For later years the
 * reply is parsed here, and with a normal code the picture it names is downloaded and saved before
 * what 2 is sent. The handler can then refer to the saved file.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.SocialCardMainInsuranceActivity;
import com.torbebex.checkthat.bean.InsureSocialCardBean;

/**
 * Asks for the pension bill of the chosen year. Up to 2010 the bill is text (what 0); later it is a
 * picture (what 2), saved under AppConfig.imageDirectory first. what 1 carries a message.
 */
public class SocialCardInsuranceLoadTask implements Runnable {
	final SocialCardMainInsuranceActivity activity;

	public SocialCardInsuranceLoadTask(SocialCardMainInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The year is read once, so the request and the branch below use the same value even
			// if the spinner changes meanwhile.
			String year = activity.year;
			String response = HttpClientUtil.postEncryptedText(
					"http://service.example:8888/CheckThat/oldAgeBillAction.action",
					"<pckj><version>" + AppConfig.appVersion + "</version>"
							+ "<clientType>" + AppConfig.platformId + "</clientType>"
							+ "<userID>3</userID>"
							+ "<JSESSIONID>" + AppConfig.sessionId + "</JSESSIONID>"
							+ "<year>" + year + "</year>"
							+ "</pckj>");
			Message message = new Message();
			message.obj = response;
			if ("".equals(response) || response.equals("http_state_error") || response.equals("http_state_timeout")) {
				message.obj = "网络异常";
				message.what = 1;
			} else if (year != null && Integer.parseInt(year) <= 2010) {
				message.what = 0;
			} else {
				InsureSocialCardBean bean = XmlUtil.fromXml(InsureSocialCardBean.class, response);
				if (AppConfig.statusNormal.equals(bean.getRespCode())) {
					// The file name is the ID number followed by the year, for example the ID then
					// 2012.
					HttpClientUtil.fetchAndSaveImage(bean.getInsuranceListPath(), bean.getIdCard() + bean.getYear(), AppConfig.sessionId);
				}
				message.what = 2;
			}
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
