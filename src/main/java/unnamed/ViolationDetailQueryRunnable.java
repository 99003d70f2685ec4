/*
 * Copies the typed verify code, platform id and app version into the activity's car bean and posts
 * it as XML. A reply carrying a violation list replaces that car's stored rows, which are then
 * reloaded into the activity. Message 0, which clears the shared session id, follows a missing or
 * abnormal reply; message 2, which caches it, follows success.
 */
package unnamed;

import android.os.Message;

import com.torbebex.checkthat.activity.ViolationDetailActivity;
import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.model.BreakLawInfo;

public class ViolationDetailQueryRunnable implements Runnable

{
	final ViolationDetailActivity activity;

	public ViolationDetailQueryRunnable(
			final ViolationDetailActivity activity) {
		this.activity = activity;
	}

	// 转义 SQL 字符串常量中的单引号
	private static String quote(final String value) {
		// Doubles each single quote so the value fits inside the quoted SQL literals below: a'b
		// becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void run() {
		ViolationDetailActivity
				.getCarBean(activity)
				.setVerifyCode(
						ViolationDetailActivity.getVerifyCodeEditText(activity)
								.getText().toString());
		ViolationDetailActivity.getCarBean(activity).setClientType(
				AppConfig.platformId);
		ViolationDetailActivity.getCarBean(activity).setVersion(
				AppConfig.appVersion);
		final String responseStr = HttpClientUtil.postEncryptedText(
				"http://api.service.example:8888/CheckThat/vioSearch.action",
				XmlUtil.toXml(CarBean.class,
						ViolationDetailActivity.getCarBean(activity)));
		CarBean carBean = null;
		try {
			carBean = XmlUtil.fromXml(CarBean.class, responseStr);
		} catch (final Exception e) {
			// a network error or an unreadable reply gives no bean
			e.printStackTrace();
		}
		if (carBean != null) {
			if (carBean.getBreakLawInfos() != null) {
				// Old rows for this plate and area are deleted before the new ones are saved, so
				// the stored set matches the latest reply; this runs whenever the reply has a
				// list, before the response code is checked.
				ViolationDetailActivity.getDb(activity).delete(
						BreakLawInfo.class,
						"plateNumber='"
								+ quote(ViolationDetailActivity.getCarBean(
										activity).getPlateNumber())
								+ "' and checkArea='"
								+ quote(ViolationDetailActivity.getCarBean(
										activity).getCheckArea()) + "'");
				for (final BreakLawInfo info : carBean.getBreakLawInfos()) {
					info.setPlateNumber(ViolationDetailActivity.getCarBean(
							activity).getPlateNumber());
					info.setCheckArea(ViolationDetailActivity.getCarBean(
							activity).getCheckArea());
					// If a save fails, the table is rebuilt and the save retried once; a second
					// failure is not caught and ends run.
					try {
						ViolationDetailActivity.getDb(activity).save(info);
					} catch (final Exception e) {
						BreakLawDatabaseHelper.rebuildTable(activity,
								ViolationDetailActivity.getDb(activity));
						ViolationDetailActivity.getDb(activity).save(info);
					}
				}

				ViolationDetailActivity.setBreakLawInfos(activity,
						ViolationDetailActivity.getDb(activity).query(
								BreakLawInfo.class,
								"plateNumber='"
										+ quote(ViolationDetailActivity
												.getCarBean(activity)
												.getPlateNumber())
										+ "' and checkArea='"
										+ quote(ViolationDetailActivity
												.getCarBean(activity)
												.getCheckArea()) + "'"));
			}
		}

		if (carBean == null
				|| !AppConfig.statusNormal.equals(carBean.getRespCode())) {
			AppConfig.violationSessionId = "";
			final Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);

		} else {
			// The cached id is the one sent in the request bean; the handler reuses it on message
			// 0 to skip asking for a verify code.
			AppConfig.violationSessionId = ViolationDetailActivity.getCarBean(
					activity).getSessionId();
			final Message msg = new Message();
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
	}

}
