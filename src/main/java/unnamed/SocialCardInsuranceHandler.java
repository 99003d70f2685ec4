/*
 * Parses the replies of SocialCardInsuranceLoadTask and fills the pension screen. For what 0, a
 * normal response code sets name and ID and keeps the bill list in the activity. The reply's year
 * then decides between the detailed current-year block and the totals-only block, each with its
 * own adapter on moreListView. For what 2, the picture's year, path and image name are kept for
 * display, and what 1 is only a toast. Every case, unknown ones included, ends by closing the
 * progress dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.torbebex.checkthat.activity.SocialCardMainInsuranceActivity;
import com.torbebex.checkthat.bean.InsureSocialCardBean;
import com.torbebex.checkthat.bean.OldAgeBillBean;

/**
 * Shows the pension bill: 2010's with this year's sums, earlier years' with the totals only, and a
 * later year's picture address and saved name for snoopImage.
 */
public class SocialCardInsuranceHandler extends Handler {
	final SocialCardMainInsuranceActivity activity;

	public SocialCardInsuranceHandler(SocialCardMainInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			OldAgeBillBean bill = XmlUtil.fromXml(OldAgeBillBean.class, (String) msg.obj);
			if (!AppConfig.statusNormal.equals(bill.getRespCode())) {
				Toast.makeText(activity, bill.getRespDesc(), Toast.LENGTH_SHORT).show();
				// This break skips the filling but still reaches the dismissal after the switch.
				break;
			}
			activity.userNameView.setText(bill.getUserName());
			activity.idCardView.setText(bill.getIdCard());
			activity.billList = bill.getOldagebillmodels();
			// Only the exact text "2010" counts, and it is the reply's year, not the request's. A
			// reply for "2009" takes the totals-only branch.
			boolean current = "2010".equals(bill.getYear());
			activity.insuranceInfoLayout.setVisibility(current ? View.VISIBLE : View.GONE);
			activity.moreInfoLayout.setVisibility(current ? View.GONE : View.VISIBLE);
			if (current) {
				activity.lastYearView.setText(bill.getLastYear());
				activity.thisYearView.setText(bill.getThisYear());
				activity.toThisYearView.setText(bill.getToThisYear());
				activity.thisYearAccrualView.setText(bill.getThisYearAccrual());
				activity.accountTotalView.setText(bill.getAcountTotal());
				activity.paymentTimeView.setText(bill.getPaymentTime());
				activity.companyThisYearView.setText(bill.getCompanyThisYear());
				activity.personThisYearView.setText(bill.getPersonThisYear());
				activity.companyYearAccrualView.setText(bill.getCompanyThisYearAccrual());
				activity.personYearAccrualView.setText(bill.getPersonThisYearAccrual());
			} else {
				activity.moreAccountTotalView.setText(bill.getAcountTotal());
				activity.morePaymentTimeView.setText(bill.getPaymentTime());
			}
			// With no rows, no adapter is set and the layout chosen above stays visible. The year
			// listener has already emptied the list when the year was picked.
			if (activity.billList == null || activity.billList.size() == 0) {
				Toast.makeText(activity, "无数据!", Toast.LENGTH_SHORT).show();
			} else if (current) {
				// Both adapters are set on moreListView; they differ only in the field that keeps
				// them.
				activity.insuranceAdapter = new OldAgeBillAdapter(activity, activity.billList);
				activity.moreListView.setAdapter(activity.insuranceAdapter);
			} else {
				activity.moreAdapter = new MoreInsuranceAdapter(activity, activity.billList);
				activity.moreListView.setAdapter(activity.moreAdapter);
			}
			break;
		case 1:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			InsureSocialCardBean picture = XmlUtil.fromXml(InsureSocialCardBean.class, (String) msg.obj);
			if (AppConfig.statusNormal.equals(picture.getRespCode())) {
				activity.picTitleView.setText(picture.getYear());
				activity.imageUrl = picture.getInsuranceListPath();
				// imageName takes AppConfig.lastImageName as it stands when this message is
				// handled.
				activity.imageName = AppConfig.lastImageName;
			} else {
				Toast.makeText(activity, picture.getRespDesc(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
		// This sits outside the switch, so each what value closes the dialog.
		activity.progressDialog.dismiss();
	}
}
