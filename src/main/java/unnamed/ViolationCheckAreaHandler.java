/*
 * Runs the check-area list's delete flow and adds new areas. A long press posts 101, which shows a
 * confirm dialog, and its positive button calls back with 100 to delete the row at the activity's
 * stored press position. Message 102 adds the area name in msg.obj unless the list already holds
 * it.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torbebex.checkthat.activity.ViolationCheckAreaListActivity;
import com.torbebex.checkthat.model.ViolationCheckArea;

import java.lang.ref.WeakReference;

public class ViolationCheckAreaHandler extends Handler {
	WeakReference<ViolationCheckAreaListActivity> activityRef;

	public ViolationCheckAreaHandler(ViolationCheckAreaListActivity activity) {
		super();
		activityRef = new WeakReference<ViolationCheckAreaListActivity>(activity);

	}

	@Override
	public void handleMessage(Message msg) {
		ViolationCheckAreaListActivity activity = activityRef.get();
		switch (msg.what) {
		case 100:
			// 删除第pressPosition个条目
			ViolationCheckAreaListActivity.getCheckAreaAdapter(activity).deleteArea(ViolationCheckAreaListActivity.getPressPosition(activity));
			// Once the last row is gone, the empty-state layout replaces the list.
			if (ViolationCheckAreaListActivity.getCheckAreaAdapter(activity).getAreas().size() == 0) {
				activity.emptyInfoLayout.setVisibility(View.VISIBLE);
				activity.violationListView.setVisibility(View.GONE);
			}
			break;
		case 101:

			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage("您确定删除该条信息吗？")
					.setPositiveButton("确定", new ViolationCheckAreaConfirmListener(this))
					.setNegativeButton("取消", new ViolationCheckAreaCancelListener(this)).create().show();

			break;
		case 102: {
			String msgCheckArea = (String) msg.obj;
			boolean isExisted = false;
			// A linear scan by exact string equality keeps duplicates out. For example, sending an
			// area already listed changes nothing.
			for (ViolationCheckArea checkArea : ViolationCheckAreaListActivity.getCheckAreaList(activity)) {
				if (checkArea.getCheckArea().equals(msgCheckArea)) {
					isExisted = true;
					break;
				}
			}

			if (!isExisted) {
				ViolationCheckArea checkArea = new ViolationCheckArea();
				checkArea.setCheckArea(msgCheckArea);
				checkArea.setPlateNumber(ViolationCheckAreaListActivity.getCarBean(activity).getPlateNumber());
				// The new record is saved first, then the list is reloaded from storage and the
				// adapter notified, so the new row appears in the order reloadCheckAreas produces.
				ViolationCheckAreaListActivity.getDbHelper(activity).save(checkArea);

				ViolationCheckAreaListActivity.reloadCheckAreas(activity);
				ViolationCheckAreaListActivity.getCheckAreaAdapter(activity).notifyDataSetChanged();
			}
		}
			break;
		}
	}
}
