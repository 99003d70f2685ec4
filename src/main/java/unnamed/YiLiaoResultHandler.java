/*
 * Main-thread side of the payment query. what 0 parses the XML reply and fills the name, id-card
 * and list views, and what 1 shows the error text. The progress dialog is dismissed after every
 * message, whatever its code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.SocialCardMainYiLiaoActivity;
import com.torbebex.checkthat.bean.InsureSocialCardBean;

public class YiLiaoResultHandler extends Handler {
	final SocialCardMainYiLiaoActivity activity;

	public YiLiaoResultHandler(SocialCardMainYiLiaoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		InsureSocialCardBean insureSocialCardBean = new InsureSocialCardBean();
		String result;
		switch (msg.what) {
		case 0:
			result = (String) msg.obj;
			insureSocialCardBean = XmlUtil.fromXml(
					InsureSocialCardBean.class, result);
			// A non-normal response code shows the server's description and leaves the views
			// unchanged.
			if (AppConfig.statusNormal.equals(insureSocialCardBean.getRespCode())) {
				activity.userNameView.setText(insureSocialCardBean.getUserName());
				activity.idCardView.setText(insureSocialCardBean.getIdCard());
				activity.yiliaoList = insureSocialCardBean.getYiliaomodels();
				// A null or empty list leaves the list's current adapter in place and only shows a
				// no-data toast.
				if (activity.yiliaoList != null && activity.yiliaoList.size() > 0) {
					activity.yiliaoAdapter = new YiliaoAdapter(activity, activity.yiliaoList);
					activity.listView.setAdapter(activity.yiliaoAdapter);
					activity.yiliaoAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(activity, "无数据!", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, insureSocialCardBean.getRespDesc(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			result = (String) msg.obj;
			Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
			break;
		}
		activity.progressDialog.dismiss();
	}
}
