/*
 * Lists the check areas saved for one car, which arrives as the "carBean" intent extra, under a
 * title of province name plus plate. The menu and add-city buttons both open
 * ViolationCityListActivity for a result, and a returned area is passed to the handler instead of
 * being saved here. Listener and adapter callbacks receive this activity and use the static
 * accessors to reach its list, adapter, car, database helper and pressed position. The query and
 * list are redone in onCreate and on every onResume.
 */
package com.torbebex.checkthat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.model.ViolationCheckArea;

import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.CheckAreaAdapter;
import unnamed.DbManager;
import unnamed.Province;
import unnamed.ViewInject;
import unnamed.ViolationCheckAreaCallback;
import unnamed.ViolationCheckAreaClickListener;
import unnamed.ViolationCheckAreaHandler;
import unnamed.ViolationCheckAreaLongClickListener;

public class ViolationCheckAreaListActivity extends FinalActivity {
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	@ViewInject(id = R.id.violation_checkarealist_title)
	TextView titleText;
	@ViewInject(id = R.id.btn_car_menu, click = "btnClick")
	Button carMenuButton;
	@ViewInject(id = R.id.btn_add_city, click = "btnClick")
	Button addCityButton;
	@ViewInject(id = R.id.violation_listview)
	public ListView violationListView;
	@ViewInject(id = R.id.violaciton_empty_info)
	public LinearLayout emptyInfoLayout;
	private CheckAreaAdapter checkAreaAdapter;
	private List<ViolationCheckArea> checkAreaList;
	private DbManager dbHelper;

	public static ViolationCheckAreaHandler getHandler(
			ViolationCheckAreaListActivity acty) {
		return acty.handler;
	}

	/**
	 * Handler bound to this activity at construction; onActivityResult posts to it and getHandler
	 * exposes it.
	 */
	private ViolationCheckAreaHandler handler = new ViolationCheckAreaHandler(this);

	boolean active = true;
	public int timeoutMillis = 10000;

	/**
	 * List position last pressed, set and read through the static accessors below.
	 */
	private int pressPosition;

	public static void setPressPosition(ViolationCheckAreaListActivity acty,
			int pressPosition) {
		acty.pressPosition = pressPosition;
	}

	public static CheckAreaAdapter getCheckAreaAdapter(
			ViolationCheckAreaListActivity acty) {
		return acty.checkAreaAdapter;
	}

	public static int getPressPosition(ViolationCheckAreaListActivity acty) {
		return acty.pressPosition;
	}

	public static List<ViolationCheckArea> getCheckAreaList(ViolationCheckAreaListActivity acty) {
		return acty.checkAreaList;
	}

	public static CarBean getCarBean(ViolationCheckAreaListActivity acty) {
		return acty.carBean;
	}

	public static DbManager getDbHelper(ViolationCheckAreaListActivity acty) {
		return acty.dbHelper;
	}

	private CarBean carBean;

	public void btnClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == carMenuButton || v == addCityButton) {
			Intent intent = new Intent();
			intent.setClass(this, ViolationCityListActivity.class);
			startActivityForResult(intent, 0);
		}
	}

	/**
	 * Static entry that lets other classes rerun the query and rebuild the list.
	 */
	public static void reloadCheckAreas(ViolationCheckAreaListActivity acty) {
		acty.loadCheckAreas();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 carries the chosen value under "checkArea"; it is handed to the handler as
		// message 102 rather than handled here.
		if (resultCode == 2) {
			Message msg = new Message();
			msg.what = 102;
			msg.obj = data.getStringExtra("checkArea");
			handler.sendMessage(msg);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_checkarealist);
		dbHelper = DbManager.getInstance(this);
		// The car must arrive as the "carBean" extra; its attribution code and plate are read
		// right away for the title, shown as the province name followed by the plate.
		this.carBean = (CarBean) this.getIntent().getSerializableExtra(
				"carBean");
		this.titleText.setText(Province.fromCode(carBean.getAttribution())
				.getName()
				+ carBean.getPlateNumber());
		loadCheckAreas();
	}

	/**
	 * Check areas are matched to the car by plate number only.
	 */
	private void loadCheckAreas() {
		// quotes are doubled so the plate number stays a literal in the where clause
		checkAreaList = dbHelper.query(ViolationCheckArea.class,
				"plateNumber='" + String.valueOf(carBean.getPlateNumber()).replace("'", "''") + "'");
		// A null result shows the list view; only a non-null empty list shows the empty panel.
		if (checkAreaList != null && checkAreaList.size() == 0) {
			emptyInfoLayout.setVisibility(View.VISIBLE);
			violationListView.setVisibility(View.GONE);
		} else {
			violationListView.setVisibility(View.VISIBLE);
			emptyInfoLayout.setVisibility(View.GONE);
		}
		// A fresh adapter and fresh listeners replace the previous ones on each call.
		checkAreaAdapter = new CheckAreaAdapter(checkAreaList, this);
		violationListView.setAdapter(checkAreaAdapter);
		violationListView
				.setOnItemClickListener(new ViolationCheckAreaClickListener(this));
		checkAreaAdapter.setDeleteListener(new ViolationCheckAreaCallback(this));
		violationListView
				.setOnItemLongClickListener(new ViolationCheckAreaLongClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
		// Reloads on each resume, so rows saved while another screen was open appear here.
		loadCheckAreas();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
}
