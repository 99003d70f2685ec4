/*
 * Fills the personal-record screen on the UI thread. A what 0 reply is parsed as XML. With a
 * normal response code every text field gets its value, and two comma-separated fields are spread
 * over five views each by fill; otherwise the response description is toasted. The progress dialog
 * closes on what 0 and 2 but not on 1, the photo.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.torbebex.checkthat.activity.SocialCardMainPersonActivity;
import com.torbebex.checkthat.bean.UserInfoSocialCardBean;

/**
 * what 0: the record from SocialCardPersonLoadTask; 1: the photo from PhotoLoadTask; 2: a message.
 */
public class SocialCardPersonHandler extends Handler {
	final SocialCardMainPersonActivity activity;

	public SocialCardPersonHandler(SocialCardMainPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			UserInfoSocialCardBean user = XmlUtil.fromXml(UserInfoSocialCardBean.class, (String) msg.obj);
			if (AppConfig.statusNormal.equals(user.getRespCode())) {
				activity.companyNameView.setText(user.getCompanyName());
				activity.companyCodeView.setText(user.getCompanyCode());
				activity.userNameView.setText(user.getUserName());
				activity.idCardView.setText(user.getIdCard());
				activity.sexView.setText(user.getSex());
				activity.sfView.setText(user.getSf());
				activity.workDateView.setText(user.getWorkDate());
				activity.householdTypeView.setText(user.getHouseHoldType());
				activity.householdAddressView.setText(user.getHouseHoldAddress());
				activity.phoneView.setText(user.getInsuredPersonPhoneNo());
				activity.salaryView.setText(user.getSalary());
				activity.personTypeView.setText(user.getPersonType());
				// insureType: the states of 养老, 失业, 工伤, 生育, 医保; fixedPointMedical: up to five hospitals; both comma-separated
				fill(user.getInsureType(), activity.pensionView, activity.unemploymentView, activity.injuryView,
						activity.maternityView, activity.medicalInsuranceView);
				fill(user.getFixedPointMedical(), activity.medicalOneView, activity.medicalTwoView,
						activity.medicalThreeView, activity.medicalFourView, activity.medicalFiveView);
			} else {
				Toast.makeText(activity, user.getRespDesc(), Toast.LENGTH_SHORT).show();
			}
			// The dialog closes whether the code was normal or not, because this is the record
			// request's answer.
			activity.progressDialog.dismiss();
			break;
		case 1:
			// Showing the photo leaves the dialog up until the record or an error message arrives.
			activity.photoView.setImageBitmap((Bitmap) msg.obj);
			break;
		case 2:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			activity.progressDialog.dismiss();
			break;
		}
	}

	/**
	 * Sets views[i] to part i for as many as both have; extra parts are dropped and extra views
	 * keep their old text. For example, "a,b" fills the first two of five views. A null string
	 * sets nothing, and split drops trailing empty parts, so "a,b,," gives two.
	 */
	private static void fill(String values, TextView... views) {
		String[] parts = values == null ? new String[0] : values.split(",");
		for (int i = 0; i < views.length && i < parts.length; i++) {
			views[i].setText(parts[i]);
		}
	}
}
