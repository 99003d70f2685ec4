package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.PushService;

/**
 * The app's entry to push messages: the broadcast actions and extras that the push service sends,
 * and the calls that start it.
 */
public class PushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_CONTENT = "cn.jpush.android.MESSAGE";

	public static boolean debugMode;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	/**
	 * Keeps the app's context and icon for the push classes and starts the push service.
	 */
	public static void init(Context context) {
		AppGlobals.appContext = context.getApplicationContext();
		AppGlobals.defaultIcon = context.getApplicationInfo().icon;
		context.startService(new Intent(context, PushService.class));
	}
}
