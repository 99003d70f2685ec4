package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's usage statistics. No statistics service exists here, so it logs what it is told:
 * screen pauses and resumes, and events, at the report level set.
 */
public class ActivityStatsHelper {

	private static final String TAG = "ActivityStats";
	private static int reportLevel;

	public static void setReportLevel(int level) {
		reportLevel = level;
	}

	public static void onResume(Context context) {
		record("resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		record("pause " + context.getClass().getSimpleName());
	}

	public static void logEvent(Context context, EventType event, int count) {
		record("event " + event + " x" + count + " in " + context.getClass().getSimpleName());
	}

	private static void record(String text) {
		if (reportLevel > 0) {
			Log.i(TAG, text);
		}
	}
}
