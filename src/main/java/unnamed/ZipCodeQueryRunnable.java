/*
 * Posts the activity's zipCodeBean as XML to the zip code service. A failure is reported through
 * message 0 on the activity's handler; otherwise the reply is parsed into a new bean, which is
 * passed in a bundle to ZipCodeDetailActivity. On failure the handler dismisses the progress
 * dialog; the success and exception paths dismiss it here.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.torbebex.checkthat.activity.ZipCodeActivity;
import com.torbebex.checkthat.activity.ZipCodeDetailActivity;
import com.torbebex.checkthat.bean.ZipCodeBean;

public class ZipCodeQueryRunnable implements Runnable {

	final ZipCodeActivity activity;

	public ZipCodeQueryRunnable(final ZipCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		try {
			final String result = HttpClientUtil.postEncryptedText(
					"http://api.service.example:8888/CheckThat/zipCode.action",
					XmlUtil.toXml(ZipCodeBean.class, activity.zipCodeBean));
			// Empty replies and the error marker send an empty notice; the timeout marker sends a
			// network timeout notice.
			if (result == null || "".equals(result)) {
				final Message message = new Message();
				message.obj = "";
				message.what = 0;
				ZipCodeActivity.getHandler(activity).sendMessage(message);

			} else if (result.equals("http_state_error")) {
				final Message message = new Message();
				message.obj = "";
				message.what = 0;
				ZipCodeActivity.getHandler(activity).sendMessage(message);

			} else if (result.equals("http_state_timeout")) {
				final Message message = new Message();
				message.obj = "网络访问超时";
				message.what = 0;
				ZipCodeActivity.getHandler(activity).sendMessage(message);

			} else {
				activity.zipCodeBean = XmlUtil
						.fromXml(ZipCodeBean.class, result);
				final Intent intent = new Intent();
				final Bundle bundle = new Bundle();
				bundle.putSerializable("zipCodeBean", activity.zipCodeBean);
				intent.putExtras(bundle);
				intent.setClass(activity, ZipCodeDetailActivity.class);
				activity.startActivity(intent);
				activity.progressDialog.dismiss();
			}
		} catch (final Exception e) {
			// Any exception only dismisses the dialog, and no message is shown.
			activity.progressDialog.dismiss();
			e.printStackTrace();
		}

	}

}
