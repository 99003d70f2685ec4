/*
 * Lists every city name from CityCode with a click listener that receives this activity, and
 * finishes on back. getCities exposes the same array to other classes, and the list and its
 * adapter are rebuilt in onCreate and again on each onResume.
 */
package com.torbebex.checkthat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torbebex.checkthat.R;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.CityAdapter;
import unnamed.CityCode;
import unnamed.CityItemClickListener;
import unnamed.ViewInject;

public class ViolationCityListActivity extends FinalActivity {
	@ViewInject(id = R.id.btn_back, click = "btnClick")
	Button backButton;
	@ViewInject(id = R.id.violation_listview)
	ListView cityListView;
	@ViewInject(id = R.id.violaciton_empty_info)
	LinearLayout emptyInfoLayout;
	private String[] cities;
	private CityAdapter cityAdapter;

	public void btnClick(View v) {
		if (v == backButton) {
			finish();
		}
	}
	public static String[] getCities(ViolationCityListActivity acty){
		return acty.cities;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_citylist);
		loadCities();
	}
	private void loadCities(){
		cities = CityCode.getAllNames();
		// Only a non-null empty array shows the empty panel; a null array shows the list view.
		if (cities != null && cities.length == 0) {
			emptyInfoLayout.setVisibility(View.VISIBLE);
			cityListView.setVisibility(View.GONE);
		} else {
			cityListView.setVisibility(View.VISIBLE);
			emptyInfoLayout.setVisibility(View.GONE);
		}
		// The adapter and click listener are rebuilt on each call over the freshly read names.
		cityAdapter = new CityAdapter(cities, this);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}
	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
		loadCities();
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
