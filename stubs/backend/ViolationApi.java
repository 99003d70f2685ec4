// Stand-in for the app's back-end server (cannot be had): the traffic violations actions.
package backend;

import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.model.BreakLawInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.XmlUtil;

/**
 * getViolationVerifyCodeUrl.action draws a captcha for the check area asked and answers the
 * session and its picture's address; vioSearch.action takes that captcha once, then answers the
 * car's violations from data/violation.txt.
 */
public class ViolationApi {

	static void register() {
		BackEnd.action("getViolationVerifyCodeUrl.action", ViolationApi::verifyCodeUrl);
		BackEnd.action("vioSearch.action", ViolationApi::search);
	}

	private static String verifyCodeUrl(Request r) {
		String area = r.tag("checkArea");
		CarBean bean = new CarBean();
		if (row("area", area, null) == null) {
			return reply(bean, AppConfig.statusFailure, "不支持该查询地区");
		}
		r.session.newCaptcha();
		r.session.attrs.put("vioArea", area);
		bean.setSessionId(r.session.id);
		bean.setVerifyCodeUrl(BackEnd.captchaUrl(r.session));
		return reply(bean, AppConfig.statusNormal, "");
	}

	private static String search(Request r) {
		String area = r.tag("checkArea"), plate = r.tag("plateNumber");
		boolean codeOk = BackEnd.checkCaptcha(r.session, r.tag("verifyCode")) && area.equals(r.session.attrs.get("vioArea"));
		r.session.captcha = null;
		CarBean bean = new CarBean();
		if (!codeOk) {
			return reply(bean, AppConfig.statusFailure, "验证码错误，请重新输入");
		}
		String[] car = row("car", area, plate);
		String chassis = r.tag("chassisNumber");
		if (car != null && !car[4].isEmpty() && chassis.isEmpty()) {
			return reply(bean, AppConfig.statusNeedChassisNumber, "请输入车架号");
		}
		if (car == null || !car[3].isEmpty() && !car[3].equals(r.tag("engineNumber"))
				|| !car[4].isEmpty() && !chassis.isEmpty() && !car[4].equals(chassis)) {
			return reply(bean, AppConfig.statusFailure, "未查询到该车辆，请核对车辆信息");
		}
		List<BreakLawInfo> infos = new ArrayList<BreakLawInfo>();
		for (String[] v : BackEnd.data("violation")) {
			if (v[0].equals("vio") && v[1].equals(area) && v[2].equals(plate)) {
				BreakLawInfo info = new BreakLawInfo();
				info.setDate(v[3]);
				info.setAddress(v[4]);
				info.setDesc(v[5]);
				info.setMoney(v[6]);
				info.setIntegral(v[7]);
				info.setCode(v[8]);
				infos.add(info);
			}
		}
		bean.setBreakLawInfos(infos);
		return reply(bean, AppConfig.statusNormal, "查询成功");
	}

	/** The first data row of this kind with these second and (when given) third columns. */
	private static String[] row(String kind, String key, String plate) {
		for (String[] v : BackEnd.data("violation")) {
			if (v[0].equals(kind) && v[1].equals(key) && (plate == null || v[2].equals(plate))) {
				return v;
			}
		}
		return null;
	}

	private static String reply(CarBean bean, String code, String desc) {
		bean.setRespCode(code);
		bean.setRespDesc(desc);
		return XmlUtil.toXml(CarBean.class, bean);
	}
}
