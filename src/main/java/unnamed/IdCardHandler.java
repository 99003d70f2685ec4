/*
 * Runs on the UI thread and handles IdCardQueryTask's results. A what=1 message carries an
 * IdCardBean; its gender, birthday and source fill the result views, and then the result layout is
 * shown. A what=2 message carries an error text, which is shown as a long toast. Both codes close
 * the progress dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.torbebex.checkthat.activity.IDCardActivity;
import com.torbebex.checkthat.bean.IdCardBean;

import java.lang.ref.WeakReference;

public class IdCardHandler extends Handler {
    /**
     * Held weakly so that a pending message does not keep a closed screen in memory; handleMessage
     * drops the message once the reference is cleared.
     */
    WeakReference<IDCardActivity> activityRef;

    public IdCardHandler(IDCardActivity activity) {
        activityRef = new WeakReference<IDCardActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        IDCardActivity activity = activityRef.get();
        if (activity == null) {
            // the screen is gone
            return;
        }
        switch (msg.what) {
            case 1:
                // The cast relies on IdCardQueryTask putting the parsed bean in obj whenever it
                // sends what=1.
                IdCardBean bean = (IdCardBean) msg.obj;
                IDCardActivity.getGenderView(activity).setText(bean.getGender());
                IDCardActivity.getBirthdayView(activity).setText(bean.getBirthday());
                IDCardActivity.getSourceView(activity).setText(bean.getSource());
                activity.progressDialog.dismiss();
                IDCardActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.progressDialog.dismiss();
                Toast.makeText(activity, msg.obj.toString(),
                        Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
