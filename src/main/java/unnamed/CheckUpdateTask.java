package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torbebex.checkthat.activity.MoreActivity;

/**
 * Asks the back end for the newest version and hands the reply to the handler as message 1, or
 * message 2 when the request fails.
 */
public class CheckUpdateTask implements Runnable {
	final MoreActivity activity;

	public CheckUpdateTask(MoreActivity activity) {
		this.activity = activity;
	}

	/**
	 * The update check the start sends too: the reply is CheckUpdateBean XML, or an http_state_
	 * string.
	 */
	private static String requestNewestVersion() {
		String xml = "<pckj><version>" + AppConfig.appVersion + "</version><clientType>"
				+ AppConfig.platformId + "</clientType></pckj>";
		return HttpClientUtil.postEncryptedText("http://server.example:8888/CheckThat/checkUpdate.action", xml);
	}

	@Override
	public void run() {
		sendNewestVersion(MoreActivity.getHandler(activity));
	}

	/**
	 * Hands the update check's reply to the handler as message 1, or message 2 when it failed.
	 */
	public static void sendNewestVersion(Handler handler) {
		String response = requestNewestVersion();
		Message msg = handler.obtainMessage();
		if ("".equals(response) || "http_state_timeout".equals(response) || "http_state_error".equals(response)) {
			msg.what = 2;
		} else {
			msg.what = 1;
			msg.obj = response;
		}
		msg.sendToTarget();
	}
}
