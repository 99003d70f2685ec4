/*
 * Background query for a car's violations. It stamps client type and version onto the activity's
 * car bean, posts the bean as XML, and sorts the reply into outcomes. Transport sentinels, a parse
 * failure or a non-normal response code each become a what 1 message with text. A normal reply
 * saves each returned violation record, caches the violation session id in AppConfig, and posts
 * what 2.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.torbebex.checkthat.activity.ViolationAddActivity;
import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.model.BreakLawInfo;

public class ViolationQueryTask implements Runnable {
	final ViolationAddActivity activity;

	public ViolationQueryTask(ViolationAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		ViolationAddActivity.getCarBean(activity).setClientType(AppConfig.platformId);
		ViolationAddActivity.getCarBean(activity).setVersion(AppConfig.appVersion);

		// 以xml格式传输数据
		String respMsg = HttpClientUtil.postEncryptedText("http://service.example:8888/CheckThat/vioSearch.action",
				XmlUtil.toXml(CarBean.class, ViolationAddActivity.getCarBean(activity)));

		// Null is tested here as well, so a missing reply gets the same text as an empty one.
		if (null == respMsg || "".equals(respMsg)) {
			Message message = new Message();
			message.obj = "返回数据异常";
			message.what = 1;
			activity.handler.sendMessage(message);
		} else if (respMsg.equals("http_state_error")) {
			Message message = new Message();
			message.obj = "网络异常";
			message.what = 1;
			activity.handler.sendMessage(message);
		} else if (respMsg.equals("http_state_timeout")) {
			Message message = new Message();
			message.obj = "网络访问超时";
			message.what = 1;
			activity.handler.sendMessage(message);
		} else {

			CarBean retCarBean = XmlUtil.fromXml(CarBean.class,
					respMsg);

			if (null == retCarBean || "".equals(retCarBean)) {
				// 解析失败,返回数据异常
				Message message = new Message();
				message.obj = "返回数据异常";
				message.what = 1;
				activity.handler.sendMessage(message);
			} else if (!retCarBean.getRespCode().equals(AppConfig.statusNormal)) {
				// 返回码失败,显示失败信息
				Message message = new Message();
				message.obj = retCarBean.getRespDesc();
				message.what = 1;
				// this code asks for the chassis number
				message.arg1 = AppConfig.statusNeedChassisNumber.equals(retCarBean.getRespCode()) ? 1 : 0;
				activity.handler.sendMessage(message);
			} else {

				if (retCarBean != null && retCarBean.getBreakLawInfos() != null) {
					// Each record is tagged with the queried plate number and area before it is
					// saved, tying the stored violations to this car.
					for (BreakLawInfo info : retCarBean.getBreakLawInfos()) {
						info.setPlateNumber(ViolationAddActivity.getCarBean(activity).getPlateNumber());
						info.setCheckArea(ViolationAddActivity.getCarBean(activity).getCheckArea());
						try {
							ViolationAddActivity.getDbHelper(activity).save(info);
						} catch (Exception e) {
							// A failed save rebuilds the table and retries once. An exception on
							// the retry is not caught here.
							BreakLawDatabaseHelper.rebuildTable(activity, ViolationAddActivity.getDbHelper(activity));
							ViolationAddActivity.getDbHelper(activity).save(info);
						}
					}
				}

				if (retCarBean != null && !AppConfig.statusNormal.equals(retCarBean.getRespCode())) {
					if (AppConfig.statusNeedChassisNumber.equals(retCarBean.getRespCode())) {
						activity.chassisNumberLayout.setVisibility(View.VISIBLE);
					} 
					AppConfig.violationSessionId = "";
					// 重新获取验证码
					activity.btnClick(activity.verifyCodeButton);
				} else {
					// 缓存用户认证信息
					AppConfig.violationSessionId = ViolationAddActivity.getCarBean(activity).getSessionId();

					// 更新记录
					Message message = new Message();
					// what 2 lets ViolationAddHandler save the car and its check area and then
					// open the detail screen.
					message.what = 2;
					activity.handler.sendMessage(message);
				}
			}
		}

	}
}
