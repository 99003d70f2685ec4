// Stand-in for the app's back-end server (cannot be had): the social insurance actions, on data/social.txt.
package backend;

import com.torbebex.checkthat.bean.BaseBean;
import com.torbebex.checkthat.bean.InsureSocialCardBean;
import com.torbebex.checkthat.bean.OldAgeBillBean;
import com.torbebex.checkthat.bean.SocialCardBean;
import com.torbebex.checkthat.bean.UserInfoSocialCardBean;
import com.torbebex.checkthat.model.InjuriesModel;
import com.torbebex.checkthat.model.MaternityModel;
import com.torbebex.checkthat.model.OldAgeBillModel;
import com.torbebex.checkthat.model.OldageModel;
import com.torbebex.checkthat.model.UmemployentModel;
import com.torbebex.checkthat.model.YiliaoModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.XmlUtil;

/**
 * Login (ID number, password, captcha) keeps the person in the session; the other actions answer
 * for that person only. Pension bills up to 2010 come as text, later ones as a picture's address.
 */
public class SocialApi {
	private static final String URL = "http://service.example:8888/CheckThat/";
	private static final String[] FOUR_KINDS = { "oldage", "unemploy", "injuries", "maternity" };
	private static final String[] FOUR_LISTS = { "oldagemodels", "unemploymodels", "injuriesmodels", "maternitymodels" };
	private static final Class<?>[] FOUR_MODELS = { OldageModel.class, UmemployentModel.class, InjuriesModel.class, MaternityModel.class };
	private static final String LOGIN_AGAIN = "请重新登录";

	static void register() {
		BackEnd.action("accessSocialCard.action", r -> {
			r.session.newCaptcha();
			SocialCardBean b = new SocialCardBean();
			b.setJSESSIONID(r.session.id);
			b.setVerifyCodeImg(BackEnd.captchaUrl(r.session));
			return reply(b, AppConfig.statusNormal, "");
		});
		BackEnd.action("verifySocialCard.action", r -> {
			SocialCardBean b = new SocialCardBean();
			boolean codeOk = BackEnd.checkCaptcha(r.session, r.tag("verifyCode"));
			r.session.captcha = null;
			String[] p = BackEnd.row("social", "person", 1, r.tag("IDNumber"));
			if (!codeOk) {
				return reply(b, AppConfig.statusFailure, "附加码错误");
			} else if (p == null || !p[2].equals(r.tag("password"))) {
				return reply(b, AppConfig.statusFailure, "身份证号或密码错误");
			}
			r.session.attrs.put("social", p);
			b.setJSESSIONID(r.session.id);
			b.setUserName(p[3]);
			return reply(b, AppConfig.statusNormal, "");
		});
		BackEnd.action("fourPayAction.action", r -> {
			InsureSocialCardBean b = personBean(new InsureSocialCardBean(), r);
			if (b.getIdCard() == null) {
				return reply(b, AppConfig.statusFailure, LOGIN_AGAIN);
			}
			int type = Integer.parseInt(r.tag("insureType"));
			b.setInsureType(type);
			b.setYear(r.tag("year"));
			set(b, FOUR_LISTS[type], rows(FOUR_KINDS[type], r, r.tag("year"), FOUR_MODELS[type]));
			return reply(b, AppConfig.statusNormal, "");
		});
		BackEnd.action("yiliaoPayAction.action", r -> {
			InsureSocialCardBean b = personBean(new InsureSocialCardBean(), r);
			if (b.getIdCard() == null) {
				return reply(b, AppConfig.statusFailure, LOGIN_AGAIN);
			}
			b.setYear(r.tag("year"));
			b.setYiliaomodels(rows("yiliao", r, r.tag("year"), YiliaoModel.class));
			return reply(b, AppConfig.statusNormal, "");
		});
		BackEnd.action("oldAgeBillAction.action", r -> {
			String year = r.tag("year");
			String[] bill = record("bill", r, year);
			if (bill == null) {
				return reply(new OldAgeBillBean(), AppConfig.statusFailure, r.session.attrs.get("social") == null ? LOGIN_AGAIN : "无数据!");
			} else if (Integer.parseInt(year) <= 2010) {
				OldAgeBillBean b = personBean(new OldAgeBillBean(), r);
				fill(b, "bill", bill);
				b.setOldagebillmodels(rows("billmonth", r, year, OldAgeBillModel.class));
				return reply(b, AppConfig.statusNormal, "");
			}
			InsureSocialCardBean b = personBean(new InsureSocialCardBean(), r);
			b.setYear(year);
			b.setInsuranceListPath(URL + "oldAgeBillImage.action?year=" + year);
			return reply(b, AppConfig.statusNormal, "");
		});
		// the bill as a picture: the year and the account total
		BackEnd.image("oldAgeBillImage.action", r -> {
			String[] bill = record("bill", r, r.param("year"));
			return bill == null ? null : BackEnd.digitsPng(bill[2] + " " + bill[7]);
		});
		BackEnd.action("userInfoAction.action", r -> {
			UserInfoSocialCardBean b = personBean(new UserInfoSocialCardBean(), r);
			return reply(b, b.getIdCard() == null ? AppConfig.statusFailure : AppConfig.statusNormal, b.getIdCard() == null ? LOGIN_AGAIN : "");
		});
		BackEnd.action("showPhoto.action", r -> {
			UserInfoSocialCardBean b = new UserInfoSocialCardBean();
			b.setJSESSIONID(r.session.id);
			b.setUserImagePath(URL + "userPhoto.action");
			return reply(b, AppConfig.statusNormal, "");
		});
		// the photo: the logged-in person's ID number drawn
		BackEnd.image("userPhoto.action", r -> {
			String[] p = (String[]) r.session.attrs.get("social");
			return p == null ? null : BackEnd.digitsPng(p[1]);
		});
	}

	private static String reply(BaseBean b, String code, String desc) {
		b.setRespCode(code);
		b.setRespDesc(desc);
		return XmlUtil.toXml(b.getClass(), b);
	}

	/** bean with the logged-in person's fields (none when nobody is logged in). */
	private static <T> T personBean(T bean, Request r) throws Exception {
		String[] p = (String[]) r.session.attrs.get("social");
		return p == null ? bean : fill(bean, "person", p);
	}

	/** The KIND rows of the session's person for year, each as a bean of type. */
	private static <T> List<T> rows(String kind, Request r, String year, Class<T> type) throws Exception {
		List<T> list = new ArrayList<T>();
		for (String[] row : records(kind, r, year)) {
			list.add(fill(type.getDeclaredConstructor().newInstance(), kind, row));
		}
		return list;
	}

	/** The session's person's first KIND row for year, or null. */
	private static String[] record(String kind, Request r, String year) {
		List<String[]> rows = records(kind, r, year);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The KIND rows for year that name the session's person (none when nobody is logged in). */
	private static List<String[]> records(String kind, Request r, String year) {
		String[] p = (String[]) r.session.attrs.get("social");
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : BackEnd.data("social")) {
			if (p != null && row[0].equals(kind) && row[1].equals(p[1]) && row[2].equals(year)) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** Sets bean's String fields from row by the column names of KIND's names line. */
	private static <T> T fill(T bean, String kind, String[] row) throws Exception {
		String[] names = BackEnd.row("social", "names", 1, kind);
		for (int i = 2; i < names.length && i <= row.length; i++) {
			set(bean, names[i], row[i - 1]);
		}
		return bean;
	}

	private static void set(Object bean, String name, Object value) throws Exception {
		for (Field f : bean.getClass().getDeclaredFields()) {
			if (f.getName().equals(name) && (f.getType() == String.class || !(value instanceof String))) {
				f.setAccessible(true);
				f.set(bean, value);
			}
		}
	}
}
