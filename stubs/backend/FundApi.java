// Stand-in for the app's back-end server (cannot be had): the housing fund 北京 actions.
package backend;

import com.torbebex.checkthat.bean.ProvidentAmountBean;
import com.torbebex.checkthat.bean.ProvidentCardBean;
import com.torbebex.checkthat.model.ProvidentCardCompanyModel;
import com.torbebex.checkthat.model.ProvidentdepositModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.XmlUtil;

/**
 * Data: stubs/backend/data/fund.txt (account, company and deposit lines). A login keeps the card
 * number in the session; totals and deposits answer only for that account's companies.
 */
public class FundApi {

	static void register() {
		BackEnd.action("accessProvidentCard.action", r -> {
			r.session = BackEnd.newSession();
			ProvidentCardBean b = new ProvidentCardBean();
			b.setRespCode(AppConfig.statusNormal);
			b.setJSESSIONID(r.session.id);
			return XmlUtil.toXml(ProvidentCardBean.class, b);
		});
		BackEnd.image("getProvidentCardVerifyCode.action", r -> BackEnd.digitsPng(r.session.newCaptcha()));
		BackEnd.action("verifyProvidentCard.action", FundApi::verify);
		BackEnd.action("totalAmount.action", FundApi::totals);
		BackEnd.action("depositOtherAll.action", FundApi::deposits);
	}

	private static String verify(Request r) {
		ProvidentCardBean b = new ProvidentCardBean();
		b.setRespCode(AppConfig.statusFailure);
		if (!BackEnd.checkCaptcha(r.session, r.tag("verifyCode"))) {
			b.setRespDesc("验证码错误");
			return XmlUtil.toXml(ProvidentCardBean.class, b);
		}
		b.setRespDesc("证件号码或密码错误");
		for (String[] a : BackEnd.data("fund")) {
			if (a[0].equals("account") && a[1].equals(r.tag("cardType")) && a[2].equals(r.tag("cardNo"))
					&& a[3].equals(r.tag("password"))) {
				r.session.attrs.put("fund", a);
				b.setRespCode(AppConfig.statusNormal);
				b.setRespDesc("");
				b.setCompanyModels(new ArrayList<ProvidentCardCompanyModel>());
				for (String[] c : companies(r)) {
					ProvidentCardCompanyModel m = new ProvidentCardCompanyModel();
					m.setGrdjhh(c[2]);
					m.setGjjzh(c[3]);
					m.setVnv(c[4]);
					m.setLx(c[5]);
					m.setCompanyName(c[6]);
					m.setCheckinNo(c[7]);
					m.setDepositStatus(c[8]);
					b.getCompanyModels().add(m);
				}
			}
		}
		return XmlUtil.toXml(ProvidentCardBean.class, b);
	}

	/** The company lines of the session's account (none before a login). */
	private static List<String[]> companies(Request r) {
		String[] account = (String[]) r.session.attrs.get("fund");
		List<String[]> list = new ArrayList<String[]>();
		for (String[] c : BackEnd.data("fund")) {
			if (account != null && c[0].equals("company") && c[1].equals(account[2])) {
				list.add(c);
			}
		}
		return list;
	}

	/** The app sends the company's grdjhh, gjjzh, vnv and lx run together after <grdjhh>, unclosed. */
	private static String totals(Request r) {
		String key = r.body.substring(r.body.indexOf("<grdjhh>") + 8);
		ProvidentAmountBean b = new ProvidentAmountBean();
		b.setRespCode(AppConfig.statusFailure);
		b.setRespDesc("未查到该单位的账户信息");
		for (String[] c : companies(r)) {
			if (key.equals(c[2] + c[3] + c[4] + c[5])) {
				String[] a = (String[]) r.session.attrs.get("fund");
				b.setRespCode(AppConfig.statusNormal);
				b.setRespDesc("");
				b.setName(a[4]);
				b.setCardType(a[5]);
				b.setCardNo(a[2]);
				b.setPersonRegNo(c[2]);
				b.setGjjzh(c[3]);
				b.setComanyName(c[6]);
				b.setCompanyRegNo(c[7]);
				b.setDepartmentNo(c[9]);
				b.setDepartmentName(c[10]);
				b.setCurrentBalance(c[11]);
				b.setAccountStatus(c[12]);
				b.setYearDepositAmount(c[13]);
				b.setYearExtractAmount(c[14]);
				b.setCarryOverBalance(c[15]);
				b.setTransferAmount(c[16]);
				b.setLastServiceDate(c[17]);
			}
		}
		return XmlUtil.toXml(ProvidentAmountBean.class, b);
	}

	private static String deposits(Request r) {
		ProvidentCardBean b = new ProvidentCardBean();
		b.setRespCode(AppConfig.statusFailure);
		b.setRespDesc("未查到该单位的账户信息");
		for (String[] c : companies(r)) {
			if (c[2].equals(r.tag("grdjhh")) && c[3].equals(r.tag("gjjzh")) && c[4].equals(r.tag("vnv")) && c[5].equals(r.tag("lx"))) {
				b.setRespCode(AppConfig.statusNormal);
				b.setRespDesc("");
				b.setDeposits(new ArrayList<ProvidentdepositModel>());
				for (String[] d : BackEnd.data("fund")) {
					if (d[0].equals("deposit") && d[1].equals(c[2]) && d[2].equals(r.tag("year"))) {
						ProvidentdepositModel m = new ProvidentdepositModel();
						m.setPaymentMonth(d[3]);
						m.setArrivalDate(d[4]);
						m.setServiceType(d[5]);
						m.setIncreaseAmount(d[6]);
						m.setDecreaseAmount(d[7]);
						m.setAccountBalance(d[8]);
						b.getDeposits().add(m);
					}
				}
			}
		}
		return XmlUtil.toXml(ProvidentCardBean.class, b);
	}
}
