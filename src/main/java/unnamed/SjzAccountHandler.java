/*
 * Fills the personal account screen from SjzAccountTask's results. A what=0 message brings the raw
 * reply XML, which is parsed into a ProvidentCardSjzBean here on the UI thread. With the normal
 * respCode, the bean's fields go into the text views; with any other code, its respDesc is
 * toasted. A what=3 message carries an error text, which is toasted.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.FundSjzPersonAccountActivity;
import com.torbebex.checkthat.bean.ProvidentCardSjzBean;

public class SjzAccountHandler extends Handler{
	final FundSjzPersonAccountActivity activity;
	
	public SjzAccountHandler(FundSjzPersonAccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String resultXml = (String) msg.obj;
			ProvidentCardSjzBean cardSjzBean = XmlUtil.fromXml(
					ProvidentCardSjzBean.class, resultXml);
			if (AppConfig.statusNormal.equals(cardSjzBean.getRespCode())) {
				activity.usernameView.setText(cardSjzBean
						.getUserName());
				activity.personNoView.setText(cardSjzBean
						.getPersonCode());
				// The card type is fixed text and is not taken from the reply.
				activity.cardTypeView.setText("身份证");
				activity.cardNoView.setText(cardSjzBean
						.getIdCard());
				activity.checkinNoView.setText(cardSjzBean
						.getCompanyCode());
				activity.companyNameView.setText(cardSjzBean
						.getCompanyName());
				activity.accountBalanceView.setText(cardSjzBean
						.getAccountBalance());
				activity.accountStatusView.setText(cardSjzBean
						.getAccountStatus());
				// The monthly pay view is filled from getPayMonth.
				activity.monthPayBaseView.setText(cardSjzBean
						.getPayMonth());
				activity.payBaseView.setText(cardSjzBean
						.getPayBase());
				activity.lastDateView.setText(cardSjzBean
						.getToDate());
				activity.openAccountDateView.setText(cardSjzBean
						.getOpenDate());
			} else {
				Toast.makeText(activity,
						cardSjzBean.getRespDesc(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		// Reached for every message code, so the progress dialog opened for the request closes
		// whatever the outcome.
		activity.progressDialog.dismiss();
	}
}
