/*
 * Handles message 0 from ZipCodeQueryRunnable by toasting the message text and dismissing the
 * activity's progress dialog, and does nothing once the activity is gone.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.ZipCodeActivity;

import java.lang.ref.WeakReference;

public class ZipCodeHandler extends Handler

{

	WeakReference<ZipCodeActivity> activityRef;
	public ZipCodeHandler(final ZipCodeActivity activity) {
		activityRef = new WeakReference<ZipCodeActivity>(activity);
	}

	@Override
	public void handleMessage(final Message msg) {
		final ZipCodeActivity activity = activityRef.get();
		if (activity == null) {
			// the screen is gone
			return;
		}
		switch (msg.what) {
		// msg.obj must be a String; an empty one gives an empty toast.
		case 0:
			// 提示调用信息
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT)
					.show();
			activity.progressDialog.dismiss();
			break;

		}
	}

}
