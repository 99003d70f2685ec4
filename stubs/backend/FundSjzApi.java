// Stand-in for the app's back-end server (cannot be had): the housing fund 石家庄 actions.
package backend;

import com.torbebex.checkthat.bean.ProvidentCardSjzBean;
import com.torbebex.checkthat.model.ProvidentCardSjzModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.XmlUtil;

/**
 * Data in data/sjz.txt: accounts (A) and their movements (M). Login draws on the session's captcha;
 * the account and its movements are served only to the session that logged in as that person.
 */
public class FundSjzApi {

	static void register() {
		BackEnd.action("accessProvidentCardSjz.action", r -> {
			r.session.newCaptcha();
			ProvidentCardSjzBean b = reply(AppConfig.statusNormal, null);
			b.setJSESSIONID(r.session.id);
			b.setVerifyCodeImg(BackEnd.captchaUrl(r.session));
			return xml(b);
		});
		BackEnd.action("verifyProvidentCardSjz.action", r -> {
			if (!BackEnd.checkCaptcha(r.session, r.tag("yzm"))) {
				return xml(reply(AppConfig.statusFailure, "附加码错误"));
			}
			String[] a = BackEnd.row("sjz", "A", 1, r.tag("cardNo"));
			if (a == null || !a[2].equals(r.tag("pwd"))) {
				return xml(reply(AppConfig.statusFailure, "号码或密码错误"));
			}
			r.session.attrs.put("sjz", a[3]);
			ProvidentCardSjzBean b = reply(AppConfig.statusNormal, null);
			b.setPersonCode(a[3]);
			return xml(b);
		});
		BackEnd.action("personProvidentCardSjz.action", r -> {
			String[] a = loggedIn(r) ? BackEnd.row("sjz", "A", 3, r.tag("personCode")) : null;
			if (a == null) {
				return xml(reply(AppConfig.statusFailure, "请重新登录"));
			}
			ProvidentCardSjzBean b = reply(AppConfig.statusNormal, null);
			b.setIdCard(a[1]);
			b.setPersonCode(a[3]);
			b.setUserName(a[4]);
			b.setCompanyCode(a[5]);
			b.setCompanyName(a[6]);
			b.setAccountBalance(a[7]);
			b.setAccountStatus(a[8]);
			b.setPayMonth(a[9]);
			b.setPayBase(a[10]);
			b.setToDate(a[11]);
			b.setOpenDate(a[12]);
			return xml(b);
		});
		BackEnd.action("detailProvidentCardSjz.action", r -> {
			if (!loggedIn(r)) {
				return xml(reply(AppConfig.statusFailure, "请重新登录"));
			}
			List<ProvidentCardSjzModel> list = new ArrayList<ProvidentCardSjzModel>();
			for (String[] m : BackEnd.data("sjz")) {
				if (m[0].equals("M") && m[1].equals(r.tag("personCode")) && m[2].equals(r.tag("year"))) {
					ProvidentCardSjzModel c = new ProvidentCardSjzModel();
					c.setArrivalDate(m[3]);
					c.setServiceType(m[4]);
					c.setIncreaseAmount(m[5]);
					c.setDecreaseAmount(m[6]);
					c.setAccountBalance(m[7]);
					list.add(c);
				}
			}
			ProvidentCardSjzBean b = reply(AppConfig.statusNormal, null);
			b.setProvidenCards(list);
			return xml(b);
		});
	}

	private static boolean loggedIn(Request r) {
		return r.tag("personCode").equals(r.session.attrs.get("sjz"));
	}

	private static ProvidentCardSjzBean reply(String code, String desc) {
		ProvidentCardSjzBean b = new ProvidentCardSjzBean();
		b.setRespCode(code);
		b.setRespDesc(desc);
		return b;
	}

	private static String xml(ProvidentCardSjzBean b) {
		return XmlUtil.toXml(ProvidentCardSjzBean.class, b);
	}
}
