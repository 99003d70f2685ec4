/*
 * Background job that requests the detail records for activity.personCode in selectedYear, under
 * the stored session id. Sentinel replies become what=1 error texts, and any other reply passes
 * raw as what=0. SjzPersonDetailHandler then parses the reply and fills the list.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.FundSjzPersonDetailActivity;

/**明细信息界面数据获取线程
 */

public class SjzDetailTask implements Runnable{
	final FundSjzPersonDetailActivity activity;

	public SjzDetailTask(FundSjzPersonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// selectedYear is set by SjzYearSelectListener, so this should run after a year is
			// chosen; otherwise it sends whatever value the field holds.
			String xml = "<pckj>"
					+ "<version>" + AppConfig.appVersion + "</version>"
					+ "<clientType>" + AppConfig.platformId + "</clientType>"
					+ "<JSESSIONID>"+AppConfig.fundSjzSessionId+"</JSESSIONID>"
					+ "<userID>"+ 3 + "</userID>"
					+ "<personCode>"+activity.personCode+"</personCode>"
					+ "<year>"+activity.selectedYear+"</year>"
					+ "</pckj>";
			String resultXml = HttpClientUtil.postEncryptedText(
					"http://server.example:8888/CheckThat/detailProvidentCardSjz.action",
					xml);
			if ("".equals(resultXml)) {
				Message msg = new Message();
				msg.obj = "数据读取错误";
				msg.what = 1;
				activity.handler.sendMessage(msg);
			} else if (resultXml.equals("http_state_error")) {
				Message msg = new Message();
				msg.obj = "网络异常";
				msg.what = 1;
				activity.handler.sendMessage(msg);
			} else if (resultXml.equals("http_state_timeout")) {
				Message msg = new Message();
				msg.obj = "网络超时";
				msg.what = 1;
				activity.handler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.obj = resultXml;
				msg.what = 0;
				activity.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// No message is sent on an exception, so the dialog is closed here instead.
			activity.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
