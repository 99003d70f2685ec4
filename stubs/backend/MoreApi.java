// Stand-in for the app's back-end server (cannot be had): the update check and feedback actions.
package backend;

import com.torbebex.checkthat.bean.CheckUpdateBean;
import com.torbebex.checkthat.bean.FeedBackBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.XmlUtil;

/** The newest version from data/more.txt, and the feedback kept here. */
public class MoreApi {

	/** The feedback received: text and contact. */
	public static final List<String[]> feedback = Collections.synchronizedList(new ArrayList<String[]>());

	static void register() {
		BackEnd.action("checkUpdate.action", r -> checkUpdate(r.tag("version")));
		BackEnd.action("insertFeedBack.action", r -> feedback(r.tag("context"), r.tag("contactType")));
	}

	/** isNeedUpdate "1" with the alert lines (joined by '|') and address when a newer version ships. */
	static String checkUpdate(String version) {
		String[] newest = null;
		for (String[] row : BackEnd.data("more")) {
			if (newest == null || compare(row[0], newest[0]) > 0) {
				newest = row;
			}
		}
		CheckUpdateBean bean = new CheckUpdateBean();
		bean.setRespCode(AppConfig.statusNormal);
		bean.setAppVersion(newest[0]);
		if (compare(version, newest[0]) < 0) {
			bean.setIsNeedUpdate("1");
			bean.setDownLoadUrl(newest[1]);
			bean.setAlert(String.join("|", Arrays.copyOfRange(newest, 2, newest.length)));
		} else {
			bean.setIsNeedUpdate("0");
		}
		return XmlUtil.toXml(CheckUpdateBean.class, bean);
	}

	/** Compares dotted versions number by number; missing or non-numeric parts count as 0. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(number(x, i), number(y, i));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int number(String[] parts, int i) {
		return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
	}

	static String feedback(String text, String contact) {
		FeedBackBean bean = new FeedBackBean();
		if (text.trim().isEmpty()) {
			bean.setRespCode(AppConfig.statusFailure);
			bean.setRespDesc("意见内容不能为空");
		} else {
			feedback.add(new String[] { text, contact });
			bean.setRespCode(AppConfig.statusNormal);
			bean.setRespDesc("提交成功");
		}
		return XmlUtil.toXml(FeedBackBean.class, bean);
	}
}
