package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.torbebex.checkthat.activity.ExpressDetailActivity;

/**
 * what 2 (error), 3 (the server's message) and 4 (updated) carry a text to show; 4 also shows the
 * new status and trace. Each ends the list's refresh.
 */
public class ExpressDetailHandler extends Handler {

	final ExpressDetailActivity activity;

	public ExpressDetailHandler(final ExpressDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
		if (msg.what == 4) {
			String status = ExpressDetailActivity.getExpressResponse(activity).getStatus();
			TextView statusText = ExpressDetailActivity.getStatusText(activity);
			statusText.setText(TrackingStatus.fromCode(status).getLabel());
			statusText.setTextColor(TrackingStatus.HAVEBEENRECEIVED.getCode().equals(status) ? 0xFF48D642 : 0xFFF54C4F);
			ExpressDetailActivity.getTraceAdapter(activity).notifyDataSetChanged();
		}
		ExpressDetailActivity.getTraceList(activity).onRefreshComplete();
	}
}
