package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Sends the push SDK's messages over UDP (hosts are settings pointing at this machine) and opens action targets. */
public final class ActionDispatcher {

	public static String defaultHost = "localhost";
	public static int defaultPort = 3001;
	public static String altHost = "localhost";
	public static int altPort = 3002;

	private static final Executor sender = Executors.newSingleThreadExecutor();
	private static int lastId;

	/** Queues a message of the given type for sending; returns its id. */
	public static synchronized int sendMessage(int type, byte[] message) {
		sender.execute(new UdpSendTask(String.valueOf(type), message));
		return ++lastId;
	}

	/** Sends kept messages again on the sender thread. */
	public static void flushCache(Context context) {
		sender.execute(new CacheFlushTask(context, context.getClass().getSimpleName()));
	}

	/** Sends each kept message (type and text, as LocalStore keeps them) again. */
	static void resendMessages(Context context, String source, int kind, JSONArray messages, JSONObject extra) {
		LogUtil.debugWithTag(source, "resend " + messages.length());
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.optJSONObject(i);
			new UdpSendTask(message.optString("type"), message.optString("message").getBytes()).run();
		}
	}

	/** Reports an action's state code. */
	public static void report(String actionId, int code, Context context) {
		try {
			sendMessage(5, PushBytes.encodeRequest(new JSONObject().put("id", actionId).put("code", code).toString()));
		} catch (JSONException e) {
			LogUtil.warn();
		}
	}

	/** Opens the target's page. */
	public static void openTarget(Context context, ActionTarget target) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target.pageUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
