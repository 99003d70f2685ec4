/*
 * Runs on the UI thread. Message 0 carries reply XML, which is parsed into an
 * InsureSocialCardBean. On the normal respCode, the person fields are filled and the list and
 * adapter for activity.insureType are built and stored on the activity. Message 1 carries text to
 * toast. Every message, including unknown ones, ends by dismissing the progress dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.torbebex.checkthat.activity.SocialCardMainFourActivity;
import com.torbebex.checkthat.bean.InsureSocialCardBean;

/**
 * Shows the reply of SocialCardFourPaySearchTask: the person and the chosen insurance's months.
 */
public class SocialCardFourHandler extends Handler {
	final SocialCardMainFourActivity activity;

	public SocialCardFourHandler(SocialCardMainFourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			InsureSocialCardBean bean = XmlUtil.fromXml(InsureSocialCardBean.class, (String) msg.obj);
			// Any other respCode shows the server's respDesc and leaves the fields and list as
			// they were.
			if (AppConfig.statusNormal.equals(bean.getRespCode())) {
				activity.companyCodeView.setText(bean.getCompanyCode());
				activity.companyNameView.setText(bean.getCompanyName());
				activity.userNameView.setText(bean.getUserName());
				activity.idCardView.setText(bean.getIdCard());
				// Stays null when the chosen list is missing, which leads to the no-data toast
				// below.
				BaseAdapter adapter = null;
				// insureType 0 reads getOldagemodels, 1 reads getUnemploymodels, 2 reads
				// getInjuriesmodels, and any other value reads getMaternitymodels.
				switch (activity.insureType) {
				case 0:
					activity.oldAgeList = bean.getOldagemodels();
					if (activity.oldAgeList != null)
						adapter = activity.oldAgeAdapter = new OldageAdapter(activity, activity.oldAgeList);
					break;
				case 1:
					activity.unemploymentList = bean.getUnemploymodels();
					if (activity.unemploymentList != null)
						adapter = activity.unemploymentAdapter = new UmemployentAdapter(activity, activity.unemploymentList);
					break;
				case 2:
					activity.injuriesList = bean.getInjuriesmodels();
					if (activity.injuriesList != null)
						adapter = activity.injuriesAdapter = new InjuriesAdapter(activity, activity.injuriesList);
					break;
				default:
					activity.maternityList = bean.getMaternitymodels();
					if (activity.maternityList != null)
						adapter = activity.maternityAdapter = new MaternityAdapter(activity, activity.maternityList);
					break;
				}
				// A missing list and an empty one both show the no-data toast and leave the list
				// view's earlier adapter in place.
				if (adapter != null && adapter.getCount() > 0) {
					activity.listView.setAdapter(adapter);
				} else {
					Toast.makeText(activity, "无数据!", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, bean.getRespDesc(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		}
		// Placed after the switch so that every what value closes the dialog.
		activity.progressDialog.dismiss();
	}
}
