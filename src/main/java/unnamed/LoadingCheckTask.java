package unnamed;

import android.content.Intent;

import com.torbebex.checkthat.activity.BootPageActivity;
import com.torbebex.checkthat.activity.LoadingActivity;

/**
 * The start's check: a first run opens the boot slides; a later run asks the back end for the
 * newest version and hands the reply to the loading handler as message 1, or message 2 when the
 * request fails.
 */
public class LoadingCheckTask implements Runnable {
	final LoadingActivity activity;

	public LoadingCheckTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!"1".equals(activity.preferences.getString("ISNEWUSER", ""))) {
			activity.startActivity(new Intent(activity, BootPageActivity.class));
			activity.finish();
			return;
		}
		CheckUpdateTask.sendNewestVersion(LoadingActivity.getHandler(activity));
	}
}
