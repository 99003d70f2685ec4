/*
 * Background job that asks the server for a yearly provident fund summary and passes the raw reply
 * to FundPersonDetailActivity's handler. The request carries AppConfig.fundSessionId, the account
 * fields of the activity's providentModel and its selectedYear. The empty, http_state_error and
 * http_state_timeout replies become what=1 messages with an error text. Any other reply is handed
 * over unparsed as what=0, so parsing is left to the handler.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.FundPersonDetailActivity;

/**异地公积金汇总线程类
 */

public class DepositOtherAllTask implements Runnable{
	final FundPersonDetailActivity activity;

	public DepositOtherAllTask(FundPersonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String xml = "<pckj>"
					+ "<version>" + AppConfig.appVersion + "</version>"
					+ "<clientType>" + AppConfig.platformId + "</clientType>"
					+ "<JSESSIONID>"+AppConfig.fundSessionId+"</JSESSIONID>"
					+ "<grdjhh>"+ activity.providentModel.getGrdjhh() + "</grdjhh>"
					+ "<gjjzh>"+ activity.providentModel.getGjjzh() + "</gjjzh>"
					+ "<vnv>"+ activity.providentModel.getVnv() + "</vnv>"
					+ "<lx>"+ activity.providentModel.getLx() + "</lx>"
					+ "<year>"+ activity.selectedYear + "</year>"
					+ "</pckj>";
			String resultXml = HttpClientUtil.postEncryptedText(
					"http://server.example:8888/CheckThat/depositOtherAll.action",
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
			// An exception sends no message, so the loading dialog is dismissed here directly.
			activity.loadingDialog.dismiss();
			e.printStackTrace();
		}
	}
}
