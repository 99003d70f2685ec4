/*
 * Shows the cars stored in the local database as a list, or an empty-info panel when none are
 * stored, and hands click, long-click, delete and touch handling to listener objects that each
 * receive this activity. Those listeners can reach the private swipe coordinates, positions, image
 * button, adapter and car list only through the static get and set methods, so this activity holds
 * their shared state. The list is rebuilt in onCreate and again on every onResume. Either back
 * path captures the screen, compresses it into a BitmapBean and finishes with result code 2.
 */
package com.torbebex.checkthat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.BitmapBean;
import com.torbebex.checkthat.bean.CarBean;

import java.util.List;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.BitmapCapture;
import unnamed.CarAdapter;
import unnamed.DbManager;
import unnamed.ViewInject;
import unnamed.ViolationDeleteListener;
import unnamed.ViolationHandler;
import unnamed.ViolationItemClickListener;
import unnamed.ViolationItemLongClickListener;
import unnamed.ViolationSwipeTouchListener;

public class ViolationActivity extends FinalActivity {
    @ViewInject(id =R.id.btn_back,click="btnClick")
    Button backButton;
    @ViewInject(id =R.id.btn_car_add,click="btnClick")
    Button addCarButton;
    public ImageView imageView;
    @ViewInject(id =R.id.violation_listview)
    public ListView violationListView;
    @ViewInject(id =R.id.violaciton_empty_info)
    public LinearLayout emptyInfoLayout;
    private CarAdapter adapter;
    private DbManager dbHelper;
    private List<CarBean> carList;
    /**
     * Created with this activity when the instance is built, so it exists before onCreate; other
     * classes reach it through getHandler.
     */
    private ViolationHandler handler = new ViolationHandler(this);
    /**
     * Touch coordinates of the latest press and release on the list; nothing in this class reads
     * them, they are written and read only through the static accessors further down.
     */
    private float downX,downY,upX,upY;
    public static ViolationHandler getHandler(ViolationActivity activity){
    	return activity.handler;
    }
    private int lastPosition;
    private int pressPosition;
    public boolean active = true;
    public int timeoutMillis = 10000;
    
    private ImageButton imageButton;
    /**
     * Bound by name through the click attribute of both button annotations above, so renaming this
     * method breaks the back and add buttons.
     */
    public void btnClick(View v) {
    	if (v == backButton) {
			BitmapBean bitmapBean = new BitmapBean();
			BitmapCapture bitmapCapture = new BitmapCapture();
			// The screen is captured before finish so the returned image shows this list as the
			// user left it.
			Bitmap screenshot = bitmapCapture.captureScreen(this);
			byte[] bytes = BitmapCapture.compressToBytes(screenshot);
			bitmapBean.setBitmap(bytes);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("bit", bitmapBean);
			intent.putExtras(bundle);
			// Result code 2 with the image under the "bit" key is what the calling activity gets
			// back; onBackPressed repeats the same steps so both exits return it.
			ViolationActivity.this.setResult(2, intent);
			finish();
		} else if (v == addCarButton) {
			Intent intent = new Intent();
			intent.setClass(ViolationActivity.this, ViolationAddActivity.class);
			// Request code 0; no onActivityResult is overridden here, so new cars show up through
			// loadCarList in onResume.
			startActivityForResult(intent, 0);
		}
    }
    @Override
    public void onBackPressed() {
		BitmapBean bitmapBean = new BitmapBean();
		BitmapCapture bitmapCapture = new BitmapCapture();
		Bitmap screenshot = bitmapCapture.captureScreen(this);
		byte[] bytes = BitmapCapture.compressToBytes(screenshot);
		bitmapBean.setBitmap(bytes);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bit", bitmapBean);
		intent.putExtras(bundle);
		ViolationActivity.this.setResult(2, intent);
		finish();
		
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation);
		// The database helper must be set before loadCarList, which queries it.
		dbHelper = DbManager.getInstance(this);
		loadCarList();
	}
	private void loadCarList() {
		carList = dbHelper.findAll(CarBean.class);
		// Only a non-null empty list shows the empty panel; a null result falls to the else branch
		// and shows the list view.
		if (carList != null && carList.size() == 0) {
			emptyInfoLayout.setVisibility(View.VISIBLE);
			violationListView.setVisibility(View.GONE);
		} else {
			violationListView.setVisibility(View.VISIBLE);
			emptyInfoLayout.setVisibility(View.GONE);
		}
		this.violationListView.setDividerHeight(0);
		// Each call builds a fresh adapter and fresh listeners over the newly loaded list,
		// replacing the ones from the previous load.
		adapter = new CarAdapter(carList, this);
		violationListView.setAdapter(adapter);
		violationListView.setOnItemClickListener(new ViolationItemClickListener(this));
		adapter.setDeleteListener(new ViolationDeleteListener(this));
		violationListView.setOnTouchListener(new ViolationSwipeTouchListener(this));
		violationListView.setOnItemLongClickListener(new ViolationItemLongClickListener(this));
	}
	/**
	 * Static accessors let classes that hold this activity read and write its private swipe and
	 * selection state.
	 */
	public static void setDownX(ViolationActivity acty, float downX) {
		acty.downX = downX;
	}
	public static void setPressPosition(ViolationActivity acty, int pressPosition) {
		acty.pressPosition = pressPosition;
	}
	public static void setImageButton(ViolationActivity acty, ImageButton imageButton) {
		acty.imageButton = imageButton;
	}
	public static CarAdapter getAdapter(ViolationActivity acty) {
		return acty.adapter;
	}
	public static void setDownY(ViolationActivity acty, float downY) {
		acty.downY = downY;
	}
	public static void setLastPosition(ViolationActivity acty, int lastPosition) {
		acty.lastPosition = lastPosition;
	}
	public static int getPressPosition(ViolationActivity acty) {
		return acty.pressPosition;
	}
	public static void setUpX(ViolationActivity acty, float upX) {
		acty.upX = upX;
	}
	public static List getCarList(ViolationActivity acty) {
		return acty.carList;
	}
	public static void setUpY(ViolationActivity acty, float upY) {
		acty.upY = upY;
	}
	public static int getLastPosition(ViolationActivity acty) {
		return acty.lastPosition;
	}
	public static ImageButton getImageButton(ViolationActivity acty) {
		return acty.imageButton;
	}
	
	public static float getUpX(ViolationActivity acty) {
		return acty.upX;
	}
	public static float getDownX(ViolationActivity acty) {
		return acty.downX;
	}
	public static float getUpY(ViolationActivity acty) {
		return acty.upY;
	}
	public static float getDownY(ViolationActivity acty) {
		return acty.downY;
	}
	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
		// Reloads from the database on every resume, so a first start queries twice, once from
		// onCreate and once here.
		loadCarList();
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
