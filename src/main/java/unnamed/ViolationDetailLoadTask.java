/*
 * Background task started by ViolationDetailLoader: it posts message 0 to the activity's handler,
 * saves the car bean, then sleeps one second; onPostExecute does nothing.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;

import com.torbebex.checkthat.activity.ViolationDetailActivity;

class ViolationDetailLoadTask extends AsyncTask<Void, Void, Void> {

	final ViolationDetailLoader owner;

	ViolationDetailLoadTask(final ViolationDetailLoader loader) {
		owner = loader;
	}

	@Override
	protected Void doInBackground(final Void... params) {

		final Message msg = new Message();
		msg.what = 0;
		// The handler processes message 0 on its own thread, so that work may overlap the save
		// below.
		owner.activity.handler.sendMessage(msg);

		ViolationDetailActivity.saveCarBean(owner.activity);

		try {
			Thread.sleep(1000);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(final Void result) {

	}

}
