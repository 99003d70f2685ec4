/*
 * Turns SjzDetailTask's raw reply into the detail list. With the normal respCode, it shows the
 * bean's records through a ProvidentSjzAdapter, or toasts a no-data hint when the list is null or
 * empty. With any other respCode, it toasts respDesc. A what=1 message toasts an error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.FundSjzPersonDetailActivity;
import com.torbebex.checkthat.bean.ProvidentCardSjzBean;

/**详细信息页handler
 */

public class SjzPersonDetailHandler extends Handler{
	final FundSjzPersonDetailActivity activity;

	public SjzPersonDetailHandler(FundSjzPersonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ProvidentCardSjzBean cardBean = new ProvidentCardSjzBean();
		switch (msg.what) {
		case 0:
			//接收数据
			String resultXml = (String)msg.obj;
			//解析返回数据
			cardBean = XmlUtil.fromXml(ProvidentCardSjzBean.class, resultXml);
			
			if(AppConfig.statusNormal.equals(cardBean.getRespCode()))
			{
				activity.records = cardBean.getProvidenCards();		//获取详细信息数组
				//设置listView的显示
				if (activity.records != null && activity.records.size()>0) {
					activity.detailAdapter = new ProvidentSjzAdapter(activity, activity.records);
					activity.listView.setAdapter(activity.detailAdapter);
					activity.detailAdapter.notifyDataSetChanged();	
				}else{
					Toast.makeText(activity, "无数据!请确认单位的缴费年份,谢谢!", Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				Toast.makeText(activity, cardBean.getRespDesc(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			Toast.makeText(activity,(String)msg.obj,Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		// Closes the dialog after every message code.
		activity.progressDialog.dismiss();
	}
}
