/*
 * Shows one stored shipment and its trace, and can refresh it from the server. onCreate must run
 * in order: database first, then views, then loadExpressData, which reads the "expressId" extra
 * and loads the record and its notes. The listener set on traceList receives the activity.
 * refreshFromServer is the static entry to updateFromServer, which posts the request, writes a
 * good answer back to the database and reports the outcome to ExpressDetailHandler as one Message.
 * The handler can reach the status text, list and adapter through the static getters.
 */
package com.torbebex.checkthat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.ExpressResponseBean;
import com.torbebex.checkthat.fragment.MyListView;
import com.torbebex.checkthat.model.ExpressNote;

import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.ExpressDetailHandler;
import unnamed.ExpressDetailRefreshListener;
import unnamed.ExpressDetailAdapter;
import unnamed.TrackingStatus;
import unnamed.XmlUtil;
import unnamed.HttpClientUtil;
import unnamed.DbManager;

/** 
 * 快递单查询详情
 */
public class ExpressDetailActivity extends FinalActivity implements View.OnClickListener {

	private Button backButton;
	private ImageView logoImage;
	private TextView nameText; // 快递公司名称
	private TextView numberText;// 快递单号
	private TextView statusText;
	private MyListView traceList;

	private DbManager db;
	/**
	 * Loaded in loadExpressData. updateFromServer reads its courier code, number and id, and
	 * changes only its status in memory.
	 */
	private ExpressResponseBean expressResponse;
	private List<ExpressNote> notes;
	private ExpressDetailAdapter traceAdapter;

	public Handler handler = new ExpressDetailHandler(this);

	public static void refreshFromServer(ExpressDetailActivity activity) {
		activity.updateFromServer();
	}

	public static MyListView getTraceList(ExpressDetailActivity activity) {
		return activity.traceList;
	}

	public static TextView getStatusText(ExpressDetailActivity activity) {
		return activity.statusText;
	}

	public static ExpressResponseBean getExpressResponse(ExpressDetailActivity activity) {
		return activity.expressResponse;
	}

	public static ExpressDetailAdapter getTraceAdapter(ExpressDetailActivity activity) {
		return activity.traceAdapter;
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		logoImage = (ImageView) findViewById(R.id.image_express_logo);
		nameText = (TextView) findViewById(R.id.express_detail_name_value);
		numberText = (TextView) findViewById(R.id.express_detail_nu_name_value);
		statusText = (TextView) findViewById(R.id.express_detail_status_value);
		traceList = (MyListView) findViewById(R.id.listView);
		traceList.setOnRefreshListener(new ExpressDetailRefreshListener(this));
	}

	private void loadExpressData() {
		Intent intent = getIntent();
		// Every line below dereferences the loaded record, so this id must name a stored row.
		String expressId = (String) intent.getSerializableExtra("expressId");

		expressResponse = db.findById(expressId, ExpressResponseBean.class);
		// Selects notes by the same id that saveRecord in ExpressActivity stamps on each note.
		notes = db.query(ExpressNote.class, "expressId='" + expressId + "'");

		nameText.setText(expressResponse.getExpTextName());
		numberText.setText(expressResponse.getMailNo());
		statusText.setText(TrackingStatus.fromCode(expressResponse.getStatus()).getLabel());
		// Only the HAVEBEENRECEIVED status gets the first colour; every other status gets the
		// second.
		if (expressResponse.getStatus().equals(TrackingStatus.HAVEBEENRECEIVED.getCode())) {
			statusText.setTextColor(0xFF48D642);
		} else {
			statusText.setTextColor(0xFFF54C4F);
		}
		logoImage.setImageResource(expressResponse.getImageId());
		// The adapter is given the status code along with the notes.
		traceAdapter = new ExpressDetailAdapter(this, notes, expressResponse.getStatus());
		traceList.setAdapterAndUpdateTime(traceAdapter);
		traceAdapter.notifyDataSetChanged();
	}

	/**
	 * 发送请求，获取服务器返回数据
	 */
	private String requestExpressData() {
		StringBuffer params = new StringBuffer("<pckj>");
		// The version here is the literal "1.0.0". The courier and number come from the stored
		// record, not from user input.
		params.append("<version>" + "1.0.0" + "</version>");
		params.append("<clientType>1</clientType>");
		params.append("<com>" + expressResponse.getExpSpellName() + "</com>");
		params.append("<nu>" + expressResponse.getMailNo() + "</nu>");
		params.append("</pckj>");
		Log.i("express", "请求数据是：" + params);
		String res = HttpClientUtil.postEncryptedText(
				"http://server.example:8888/CheckThat/express.action", params.toString());
		Log.i("express", "返回数据是：" + res);
		return res;
	}

	/**
	 * Blocks on the HTTP post and sends exactly one Message. It sends what 2 with a text for an
	 * empty reply, for the two HTTP marker strings, and for any respCode other than "000000". It
	 * sends what 3 with the server message when the status is QUERYFAILS. It sends what 4 with a
	 * success text after the database is updated.
	 */
	private void updateFromServer() {
		Message msg = new Message();
		// 请求数据并且处理返回结果
		String result = requestExpressData();
		// The empty and marker checks run before XmlUtil parsing, so those replies are never
		// parsed.
		if ("".equals(result)) {
			msg.what = 2;
			msg.obj = "数据读取错误";
		} else if (result.equals("http_state_error")) {
			msg.obj = "网络异常";
			msg.what = 2;
		} else if (result.equals("http_state_timeout")) {
			msg.obj = "网络超时";
			msg.what = 2;
		} else {

			// 将响应结果转换成Bean
			ExpressResponseBean expressResponseTmp = XmlUtil.fromXml(ExpressResponseBean.class, result);
			if (!expressResponseTmp.getRespCode().equals("000000")) {
				msg.what = 2;
				msg.obj = expressResponseTmp.getRespDesc();
			} else if (expressResponseTmp.getStatus().equals(TrackingStatus.QUERYFAILS.getCode())) {
				msg.what = 3;
				msg.obj = expressResponseTmp.getMessage();
			} else {
				/**----------------------新增或更新本地数据---------------*/
				expressResponse.setStatus(expressResponseTmp.getStatus());
				String expressId = expressResponse.getExpressId();
				expressResponseTmp.setUpdated(new Date());
				// Reusing the stored expressId makes db.update overwrite the existing row instead
				// of adding a new one.
				expressResponseTmp.setExpressId(expressId);
				int imageId = getResources().getIdentifier(
						expressResponseTmp.getExpSpellName() + "_s", "drawable",
						getPackageName());
				if (imageId == 0) {
					imageId = R.drawable.normal_s;
				}
				expressResponseTmp.setImageId(imageId);
				// 这里使用新值覆盖原有对象
				db.update(expressResponseTmp);
				notes = expressResponseTmp.getData();
				// The adapter gets the new list even when it is null or empty. The stored notes
				// are deleted and re-saved only when the list has entries.
				traceAdapter.setNotes(notes);
				if (notes != null && notes.size() > 0) {
					Log.i("express", "更新快递追踪记录......");
					// 逐条更新快递跟踪记录
					db.delete(ExpressNote.class, "expressId='" + expressId
							+ "'");
					for (int i = 0; i < notes.size(); i++) {
						ExpressNote note = notes.get(i);
						note.setExpressId(expressId);
						db.save(note);
					}
				}
				/**-------------------end-------------------------*/
				msg.what = 4;
				msg.obj = "更新成功";
			}
		}
		// Sent from whatever thread called this method; how the result is applied is left to the
		// handler.
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {// 返回
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_detail);
		db = DbManager.getInstance(this);
		initViews();
		loadExpressData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}
}
