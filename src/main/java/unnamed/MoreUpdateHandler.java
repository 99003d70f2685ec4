package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.MoreActivity;
import com.torbebex.checkthat.bean.CheckUpdateBean;

/**
 * Message 1: the update reply (newest, or the offer with its text and address); 2: the check
 * failed; both close the dialog. Message 3: the cache is cleared.
 */
public class MoreUpdateHandler extends Handler {
	final MoreActivity activity;

	public MoreUpdateHandler(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			CheckUpdateBean bean = XmlUtil.fromXml(CheckUpdateBean.class, (String) msg.obj);
			if (!AppConfig.statusNormal.equals(bean.getRespCode())) {
				MoreActivity.showMessageFor(activity, R.string.more_update_failed);
			} else if ("0".equals(bean.getIsNeedUpdate())) {
				MoreActivity.showMessageFor(activity, R.string.more_update_newest);
			} else {
				MoreActivity.showConfirmFor(activity, bean.getAlert().replace("|", "\n"), bean.getDownLoadUrl());
			}
			break;
		case 2:
			MoreActivity.showMessageFor(activity, R.string.more_update_failed);
			break;
		case 3:
			MoreActivity.showMessageFor(activity, R.string.more_clear_done);
			return;
		}
		activity.progressDialog.dismiss();
	}
}
