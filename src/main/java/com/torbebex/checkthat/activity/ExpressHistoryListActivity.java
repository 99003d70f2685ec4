/*
 * Lists stored shipments ordered by their updated time, shows an empty-state view when there are
 * none, and lets the user clear them after a confirmation. loadHistory builds the adapter once in
 * onCreate. refreshHistory reuses that adapter and re-reads the database on onRestart and whenever
 * other code calls reloadHistory. Item taps and the clear confirmation are handled by listeners
 * that receive the activity and reach the database through getDb.
 */
package com.torbebex.checkthat.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.ExpressResponseBean;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.ExpressHistoryItemClickListener;
import unnamed.ExpressHistoryClearListener;
import unnamed.ExpressHistoryAdapter;
import unnamed.DbManager;

public class ExpressHistoryListActivity extends FinalActivity implements
		View.OnClickListener {

	private Button backButton;
	private Button emptyButton;
	/**
	 * Public and replaced on every load. Both load methods leave it non-null, so onClick can
	 * size-check it.
	 */
	public List<ExpressResponseBean> expressHistory;

	private ListView historyList;
	private ExpressHistoryAdapter historyAdapter;
	private View emptyLayout;

	private DbManager db;

	public static DbManager getDb(ExpressHistoryListActivity activity) {
		return activity.db;
	}

	public static void reloadHistory(ExpressHistoryListActivity activity) {
		activity.refreshHistory();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		emptyButton = (Button) findViewById(R.id.btn_empty);
		emptyButton.setOnClickListener(this);

		emptyLayout = findViewById(R.id.express_nohistory_layout);
		historyList = (ListView) findViewById(R.id.express_data_list);
		historyList.setOnItemClickListener(new ExpressHistoryItemClickListener(
				this));
	}

	private void loadHistory() {
		// 按照更新时间排序
		expressHistory = db.findAllOrderedBy(ExpressResponseBean.class,
				"updated");
		// Null and empty results are handled the same way. An empty list keeps the adapter usable,
		// and the list view is swapped for emptyLayout.
		if (expressHistory == null || expressHistory.size() <= 0) {
			// 初始化一个空的,免得自后追加数据时出错
			expressHistory = new ArrayList<ExpressResponseBean>();
			// 没有历史记录，将列表隐藏掉
			historyList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			historyList.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		historyAdapter = new ExpressHistoryAdapter(this, expressHistory);
		historyList.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * Needs loadHistory to have run first because it uses historyAdapter; onRestart only ever
	 * follows onCreate.
	 */
	private void refreshHistory() {
		// 按照更新时间排序
		expressHistory = db.findAllOrderedBy(ExpressResponseBean.class,
				"updated");
		if (expressHistory == null || expressHistory.size() < 1) {
			// 初始化一个空的,免得自后追加数据时出错
			expressHistory = new ArrayList<ExpressResponseBean>();
			// 没有历史记录，将列表隐藏掉
			historyList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			// The adapter's items are replaced only when rows exist; in the empty case the list is
			// hidden instead.
			historyAdapter.items = expressHistory;
			historyList.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {// 返回
			finish();
		} else if (v == emptyButton) {
			// The confirmation appears only when records exist; with none, the button does
			// nothing.
			if (expressHistory != null && expressHistory.size() > 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("敬告");
				builder.setMessage("确定删除全部历史记录吗？");
				builder.setPositiveButton("是",
						new ExpressHistoryClearListener(this));
				// With a null listener, "否" simply closes the dialog.
				builder.setNegativeButton("否", null);
				builder.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_history_list);
		db = DbManager.getInstance(this);
		initViews();
		loadHistory();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reads the database on return from another screen, so records saved or removed there
		// show up.
		refreshHistory();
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
