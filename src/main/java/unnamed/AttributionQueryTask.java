package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.AttributionActivity;

/**
 * Runs the phone owner query off the main thread and hands the reply to the handler.
 */
public class AttributionQueryTask implements Runnable {
	final AttributionActivity activity;

	public AttributionQueryTask(AttributionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String reply = AttributionActivity.runQuery(activity);
		Message.obtain(AttributionActivity.getHandler(activity), 1, reply).sendToTarget();
	}
}
