/*
 * Handler for the start screen that decides whether to open MainPageActivity or show an update
 * dialog. A what=1 message carries the raw XML of the update-check reply, and a what=2 message
 * goes straight to the main page.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.torbebex.checkthat.activity.LoadingActivity;
import com.torbebex.checkthat.activity.MainPageActivity;
import com.torbebex.checkthat.bean.CheckUpdateBean;

/**启动页面handler
 */

public class LoadingHandler extends Handler {
	final LoadingActivity activity;

	public LoadingHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 1:
				CheckUpdateBean checkUpdateBean = XmlUtil.fromXml(
						CheckUpdateBean.class, (String)msg.obj);
				// A respCode other than the normal status skips the update decision and opens the
				// main page, the same as a failed check.
				if (AppConfig.statusNormal.equals(checkUpdateBean
						.getRespCode())){
					if ("0".equals(checkUpdateBean.getIsNeedUpdate())) {
						activity.startActivity(new Intent(activity,MainPageActivity.class));
						activity.finish();
					} else {
						String alert = checkUpdateBean.getAlert();
						// Each "|" in the alert text becomes a line break, so "a|b" shows as two
						// lines in the dialog.
						alert = alert.replace("|", "\n");
						LoadingActivity.showUpdateDialogFor(activity, alert, checkUpdateBean
								.getDownLoadUrl());
					}
				} else {
					activity.startActivity(new Intent(activity,MainPageActivity.class));
					activity.finish();
				}
				break;
			case 2:
				activity.startActivity(new Intent(activity,MainPageActivity.class));
				activity.finish();
				break;
			default:
		}
	}
}
