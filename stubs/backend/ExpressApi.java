// Stand-in for the app's back-end server (cannot be had): the parcels actions.
package backend;

import com.torbebex.checkthat.bean.ExpressResponseBean;
import com.torbebex.checkthat.model.ExpressNote;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.TrackingStatus;
import unnamed.XmlUtil;

/**
 * express.action answers the parcel of <com> and <nu> from data/express.txt: status, courier,
 * number and trace (newest first); an unknown one gets the query-failed status and a message.
 */
public class ExpressApi {

	static void register() {
		BackEnd.action("express.action", ExpressApi::query);
	}

	private static String query(Request r) {
		ExpressResponseBean bean = new ExpressResponseBean();
		bean.setRespCode(AppConfig.statusNormal);
		bean.setExpSpellName(r.tag("com"));
		bean.setMailNo(r.tag("nu"));
		bean.setStatus(TrackingStatus.QUERYFAILS.getCode());
		for (String[] row : BackEnd.data("express")) {
			if (row[0].equals(r.tag("com")) && row[2].equals(r.tag("nu"))) {
				bean.setExpTextName(row[1]);
				bean.setStatus(row[3]);
				List<ExpressNote> trace = new ArrayList<ExpressNote>();
				for (int i = 4; i + 1 < row.length; i += 2) {
					ExpressNote note = new ExpressNote();
					note.setTime(row[i]);
					note.setContext(row[i + 1]);
					trace.add(note);
				}
				bean.setData(trace);
			}
		}
		if (bean.getData() == null) {
			bean.setMessage("没有查到该单号的物流信息");
		}
		return XmlUtil.toXml(ExpressResponseBean.class, bean);
	}
}
