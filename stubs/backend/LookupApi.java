// Stand-in for the app's back-end server (cannot be had): the ID card, zip code and phone owner look-up actions.
package backend;

import com.torbebex.checkthat.bean.IdCardBean;
import com.torbebex.checkthat.bean.ZipCodeBean;
import com.torbebex.checkthat.model.ZipCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.XmlUtil;

/** Answers from data/lookup.txt: regions for ID cards, zip codes and phone prefixes. */
public class LookupApi {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	static void register() {
		BackEnd.action("idCard.action", r -> idCard(r.tag("number").toUpperCase()));
		BackEnd.action("zipCode.action", r -> zipCode(r.tag("type"), r.tag("content")));
		BackEnd.action("phoneOwnership.action", r -> phone(r.tag("phoneNo")));
	}

	/**
	 * An 18-character number with a right check digit gives gender (17th digit), birthday and
	 * place; a wrong one gets code 000001 and its text (also in source, the row the screen shows).
	 */
	static String idCard(String number) {
		IdCardBean bean = new IdCardBean();
		bean.setNumber(number);
		if (!number.matches("\\d{17}[\\dX]") || checkDigit(number) != number.charAt(17)) {
			bean.setRespCode(AppConfig.statusFailure);
			bean.setRespDesc("身份证号码有误，请核对后再查");
			bean.setSource(bean.getRespDesc());
			return XmlUtil.toXml(IdCardBean.class, bean);
		}
		String[] place = BackEnd.row("lookup", "region", 1, number.substring(0, 6));
		if (place == null) {
			place = BackEnd.row("lookup", "region", 1, number.substring(0, 4) + "00");
		}
		if (place == null) {
			place = BackEnd.row("lookup", "region", 1, number.substring(0, 2) + "0000");
		}
		bean.setRespCode(AppConfig.statusNormal);
		bean.setGender((number.charAt(16) - '0') % 2 == 1 ? "男" : "女");
		bean.setBirthday(number.substring(6, 10) + "年" + number.substring(10, 12) + "月" + number.substring(12, 14) + "日");
		bean.setSource(place == null ? "未知地区" : place[2]);
		return XmlUtil.toXml(IdCardBean.class, bean);
	}

	static char checkDigit(String number) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (number.charAt(i) - '0') * WEIGHTS[i];
		}
		return "10X98765432".charAt(sum % 11);
	}

	/** Type 1 matches zip codes by prefix, 2 area codes, 3 place names containing the content. */
	static String zipCode(String type, String content) {
		List<ZipCode> places = new ArrayList<ZipCode>();
		for (String[] row : BackEnd.data("lookup")) {
			if (row[0].equals("zip") && ("1".equals(type) && row[1].startsWith(content)
					|| "2".equals(type) && row[2].equals(content) || "3".equals(type) && row[3].contains(content))) {
				ZipCode z = new ZipCode();
				z.setPostCode(row[1]);
				z.setAreaCode(row[2]);
				z.setPlace(row[3]);
				places.add(z);
			}
		}
		ZipCodeBean bean = new ZipCodeBean();
		bean.setRespCode(AppConfig.statusNormal);
		bean.setType(type);
		bean.setContent(content);
		bean.setZipCodes(places);
		return XmlUtil.toXml(ZipCodeBean.class, bean);
	}

	/** Province, city and carrier of the first seven digits, as the map AttributionHandler reads. */
	static String phone(String phoneNo) {
		Map<String, String> reply = new HashMap<String, String>();
		String[] owner = phoneNo.length() < 7 ? null : BackEnd.row("lookup", "phone", 1, phoneNo.substring(0, 7));
		if (owner == null) {
			reply.put("respCode", AppConfig.statusFailure);
			reply.put("respDesc", "未查到该号码的归属地");
		} else {
			reply.put("respCode", AppConfig.statusNormal);
			reply.put("phoneNo", phoneNo);
			reply.put("province", owner[2]);
			reply.put("city", owner[3]);
			reply.put("supplier", owner[4]);
		}
		return XmlUtil.toXml(HashMap.class, reply);
	}
}
