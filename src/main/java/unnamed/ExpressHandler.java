/*
 * Turns the express query's result messages into screen actions on the handler's thread. When a
 * query fails, the progress dialog closes and the message text is shown as a toast. When it
 * succeeds, the dialog closes, the reply is saved through ExpressActivity, and the detail screen
 * opens with the saved id. Message 3 opens the courier list. ExpressQueryRunnable builds its
 * messages with the same what values 2 and 4.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.ExpressActivity;
import com.torbebex.checkthat.activity.ExpressComActivity;
import com.torbebex.checkthat.activity.ExpressDetailActivity;
import com.torbebex.checkthat.bean.ExpressResponseBean;

/**
 * what 2: a query failed, obj is the text to show; 3: open the courier list; 4: the query's
 * ExpressResponseBean, saved and shown on the detail screen.
 */
public class ExpressHandler extends Handler {

	/**
	 * The screen that every case acts on, held for the handler's whole life.
	 */
	final ExpressActivity activity;

	public ExpressHandler(final ExpressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 2:
			ExpressActivity.getProgressDialog(activity).dismiss();
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			// Request code 20 is also the result code that ExpressItemClickListener returns along
			// with the chosen courier's name.
			activity.startActivityForResult(new Intent(activity, ExpressComActivity.class), 20);
			break;
		case 4:
			ExpressActivity.getProgressDialog(activity).dismiss();
			// The id returned by saveResponse is the only thing passed to the detail screen. Any
			// what value other than 2, 3 or 4 falls through the switch and does nothing.
			String expressId = ExpressActivity.saveResponse(activity, (ExpressResponseBean) msg.obj);
			Intent intent = new Intent(activity, ExpressDetailActivity.class);
			intent.putExtra("expressId", expressId);
			activity.startActivity(intent);
			break;
		}
	}
}
