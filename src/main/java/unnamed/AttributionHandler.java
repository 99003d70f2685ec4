/*
 * Receives the phone owner query's reply on the main thread and closes the progress dialog. It
 * then shows a network or server error toast, or fills the result fields from the reply's XML map
 * and shows the result layout. The activity is held weakly, so a message that arrives after the
 * screen is gone does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.torbebex.checkthat.activity.AttributionActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Shows the phone owner reply (a map of phoneNo, province, city, supplier, respCode, respDesc)
 * or the failure text, and closes the dialog.
 */
public class AttributionHandler extends Handler {
	/**
	 * Weak, so a pending message does not keep a finished activity reachable.
	 */
	WeakReference<AttributionActivity> activityRef;

	public AttributionHandler(AttributionActivity activity) {
		activityRef = new WeakReference<AttributionActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		AttributionActivity activity = activityRef.get();
		if (activity == null) {
			// the screen is gone
			return;
		}
		String reply = (String) msg.obj;
		AttributionActivity.getProgressDialog(activity).dismiss();
		// An empty reply and the two http_state_ strings are transport failures, caught before the
		// text reaches the XML parser; the dialog is already dismissed on every path.
		if ("".equals(reply) || "http_state_error".equals(reply) || "http_state_timeout".equals(reply)) {
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
			return;
		}
		@SuppressWarnings("unchecked")
		Map<String, String> owner = XmlUtil.fromXml(Map.class, reply);
		if (!AppConfig.statusNormal.equals(owner.get("respCode"))) {
			Toast.makeText(activity, owner.get("respDesc"), Toast.LENGTH_LONG).show();
			return;
		}
		AttributionActivity.getPhoneText(activity).setText(owner.get("phoneNo"));
		AttributionActivity.getProvinceText(activity).setText(owner.get("province"));
		AttributionActivity.getCityText(activity).setText(owner.get("city"));
		AttributionActivity.getSupplierText(activity).setText(owner.get("supplier"));
		AttributionActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
	}
}
