/*
 * Lists the ZipCode entries carried in the "zipCodeBean" intent extra, or an empty-state view when
 * there are none. onCreate reads the extra and replaces a missing list with an empty one.
 * refreshView then attaches ZipCodeDetailListAdapter, which gets the data through getZipCodes, and
 * picks which view is visible.
 */
package com.torbebex.checkthat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.ZipCodeBean;
import com.torbebex.checkthat.model.ZipCode;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.ViewInject;
import unnamed.ZipCodeDetailListAdapter;

public class ZipCodeDetailActivity extends FinalActivity {
	@ViewInject(id = R.id.violation_detail_listview)
	ListView listView;
	@ViewInject(id = R.id.btn_back,click = "btnClick")
	Button backButton;
	private List<ZipCode> zipCodes;
	@ViewInject(id = R.id.violaciton_empty_info)
	LinearLayout emptyView;
	/**
	 * Static accessor through which ZipCodeDetailListAdapter reads the list.
	 */
	public static List getZipCodes(ZipCodeDetailActivity act){
		return act.zipCodes;
	}
	private void refreshView() {
		this.listView.setDividerHeight(0);
		this.listView.setAdapter(new ZipCodeDetailListAdapter(this));
		// After onCreate the list is never null, so an empty result always shows the empty view
		// and hides the list.
		if(this.zipCodes!=null&&this.zipCodes.size()==0){
			this.emptyView.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.GONE);
		}else{
			this.listView.setVisibility(View.VISIBLE);
			this.emptyView.setVisibility(View.GONE);
		}
	}
	public void btnClick(View v){
		if(v==this.backButton){
			this.finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zipcode_detail);
		ZipCodeBean zipCodeBean = (ZipCodeBean)getIntent().getSerializableExtra("zipCodeBean");
		if(zipCodeBean!=null){
			this.zipCodes = zipCodeBean.getZipCodes();
		}
		// Covers both a missing extra and a bean with no list, so refreshView and the adapter
		// never see null.
		if(this.zipCodes==null){
			this.zipCodes = new ArrayList<ZipCode>();
		}
		this.refreshView();
	}
	@Override
	protected void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
	}
	
}
