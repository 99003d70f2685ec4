package unnamed;

import com.torbebex.checkthat.activity.ExpressDetailActivity;

/**
 * Pull-to-refresh on the detail screen: asks the server again off the main thread.
 */
public class ExpressDetailRefreshListener implements Loadable, Runnable {

	final ExpressDetailActivity activity;

	public ExpressDetailRefreshListener(final ExpressDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void load() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		ExpressDetailActivity.refreshFromServer(activity);
	}
}
