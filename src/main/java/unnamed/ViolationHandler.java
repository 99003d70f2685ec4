/*
 * Runs the car list's delete flow. what 101 shows a confirm dialog, and what 100 removes the car
 * at the activity's stored press position. That position must be set before either message
 * arrives, which the click, long-click and delete listeners do.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torbebex.checkthat.activity.ViolationActivity;

import java.lang.ref.WeakReference;

public class ViolationHandler extends Handler {
	WeakReference<ViolationActivity> activityRef;

	public ViolationHandler(ViolationActivity activity) {
		super();
		activityRef = new WeakReference<ViolationActivity>(activity);

	}

	@Override
	public void handleMessage(Message msg) {
		ViolationActivity activity = activityRef.get();
		switch (msg.what) {
		case 100:
			// 删除第pressPosition个条目
			ViolationActivity.getAdapter(activity).deleteCar(ViolationActivity.getPressPosition(activity));
			// After the last car is removed, the empty-state layout is shown in place of the list.
			if (ViolationActivity.getAdapter(activity).getCars().size() == 0) {
				activity.emptyInfoLayout.setVisibility(View.VISIBLE);
				activity.violationListView.setVisibility(View.GONE);
			}
			break;
		case 101:

			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage("您确定删除该条信息吗？")
					.setPositiveButton("确定", new ViolationDeleteConfirmListener(this))
					.setNegativeButton("取消", new ViolationDeleteCancelListener(this)).create().show();

			break;
		}
	}
}
