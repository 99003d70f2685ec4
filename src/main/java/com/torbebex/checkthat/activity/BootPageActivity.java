/*
 * Welcome screen that pages through five bundled images in a gallery. Pressing back twice within
 * two seconds exits, and the screen finishes itself whenever it is stopped. Pause and resume are
 * reported to ActivityStatsHelper.
 */
package com.torbebex.checkthat.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.views.DetialGallery;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.FocusBootAdapter;

/***********************************************************************************
 * 欢迎界面(图片轮播)
 *
 ***********************************************************************************/
public class BootPageActivity extends FinalActivity implements View.OnClickListener {
	private View rootView;
	private DetialGallery gallery;
	long lastBackPressTime = 0;// 上次按返回键时间

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initGallery();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	private void initGallery() {

		// The layout is inflated by hand so the gallery can be found and filled before
		// setContentView is called at the end.
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_bootpage, null);

		gallery = (DetialGallery) rootView.findViewById(R.id.gallery);

		FocusBootAdapter adapter = new FocusBootAdapter(this);

		// Each slide is a map whose "focusImage" key holds a drawable resource id. The five maps
		// are added to the adapter in display order.
		Map<String, Object> slide1 = new HashMap<String, Object>(); //本地存储的数据
		slide1.put("focusImage", R.drawable.boot1);
		Map<String, Object> slide2 = new HashMap<String, Object>(); //本地存储的数据
		slide2.put("focusImage", R.drawable.boot2);
		Map<String, Object> slide3 = new HashMap<String, Object>(); //本地存储的数据
		slide3.put("focusImage", R.drawable.boot3);
		Map<String, Object> slide4 = new HashMap<String, Object>(); //本地存储的数据
		slide4.put("focusImage", R.drawable.boot4);
		Map<String, Object> slide5 = new HashMap<String, Object>(); //本地存储的数据
		slide5.put("focusImage", R.drawable.boot5);

		adapter.addEntry(slide1);
		adapter.addEntry(slide2);
		adapter.addEntry(slide3);
		adapter.addEntry(slide4);
		adapter.addEntry(slide5);
		gallery.setAdapter(adapter);
		this.setContentView(rootView);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// lastBackPressTime starts at 0, so the first press always shows the toast. For
			// example, a press at 10000 ms followed by one at 11500 ms is 1500 apart and finishes
			// the screen, while a second press at 12500 ms only shows the toast again.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出查百",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			// Returning true consumes the back key, so the default handling does not close the
			// screen on the first press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		//统计时长
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop means leaving this screen does not keep it in the back stack.
		this.finish();
	}
}
