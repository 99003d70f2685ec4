package unnamed;

import android.util.Log;

/**
 * The push classes' log calls. Their messages were dropped, so a line names the calling method; levels
 * below warn are written only in debug mode.
 */
public final class LogUtil {

	private static void log(int priority) {
		if (priority >= Log.WARN || PushInterface.debugMode) {
			StackTraceElement caller = new Throwable().getStackTrace()[2];
			Log.println(priority, caller.getClassName(), caller.getMethodName() + ":" + caller.getLineNumber());
		}
	}

	public static void verbose() {
		log(Log.VERBOSE);
	}

	public static void trace() {
		log(Log.VERBOSE);
	}

	public static void debug() {
		log(Log.DEBUG);
	}

	public static void info() {
		log(Log.INFO);
	}

	public static void warn() {
		log(Log.WARN);
	}

	public static void error() {
		log(Log.ERROR);
	}

	public static void protocolError() {
		log(Log.ERROR);
	}

	public static void ioError() {
		log(Log.ERROR);
	}

	public static void downloadError() {
		log(Log.ERROR);
	}

	public static void debugWithTag(String tag, String message) {
		if (PushInterface.debugMode) {
			Log.d(tag, message);
		}
	}
}
