/*
 * Tests the traffic violation screens: adding a car with a captcha, the car list with its totals,
 * a car's check areas and the city picker, the pull-to-refresh detail list, and deleting cars.
 * Tests seed and check data through the DbManager singleton and open screens with open, which
 * idles the main looper after setup. Rows are read from the live ListView through row. The add
 * screen's code comes from captchaOf, which waits for the image, taps to reload it when needed,
 * and then reads the code the back end issued for AppConfig.sessionId. fresh empties both session
 * ids before each test.
 */
package com.torbebex.checkthat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.model.BreakLawInfo;
import com.torbebex.checkthat.model.ViolationCheckArea;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.DbManager;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ViolationFlowTest {
	/**
	 * The database the screens read and write, taken from the application context in fresh.
	 */
	private DbManager db;

	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	@Before
	public void fresh() {
		// Both session ids start empty in every test, so no session from an earlier test is
		// reused.
		AppConfig.violationSessionId = "";
		AppConfig.sessionId = "";
		db = DbManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void addedCarIsStoredWithViolationsShownInDetailAndTotalledInList() {
		ActivityController<ViolationActivity> list = Robolectric.buildActivity(ViolationActivity.class).setup();
		// With no car in the database the empty hint is visible.
		assertEquals(View.VISIBLE, list.get().findViewById(R.id.violaciton_empty_info).getVisibility());
		list.get().findViewById(R.id.btn_car_add).performClick();
		ViolationAddActivity add = open(ViolationAddActivity.class, shadowOf(list.get()).getNextStartedActivityForResult().intent);
		// The plate is typed in lower case. The checks below expect it stored in upper case.
		fill(add, "a12345", "E12345", captchaOf(add));
		add.findViewById(R.id.btn_search).performClick();
		// Once the query and the save are done, the add screen starts the detail screen for
		// result.
		TestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null);

		Intent toDetail = shadowOf(add).getNextStartedActivityForResult().intent;
		CarBean car = db.findAll(CarBean.class).get(0);
		assertEquals("A12345", car.getPlateNumber());
		// Attribution is stored as a code, and the area table gets the city name.
		assertEquals("1", car.getAttribution());
		assertEquals("北京", db.findAll(ViolationCheckArea.class).get(0).getCheckArea());
		// Two violations are stored under check area 2 for this plate.
		assertEquals(2, db.query(BreakLawInfo.class, "plateNumber='A12345' and checkArea='2'").size());
		ViolationDetailActivity detail = open(ViolationDetailActivity.class, toDetail);
		assertEquals("京A12345", ((TextView) detail.findViewById(R.id.violation_detail_title)).getText().toString());
		assertEquals(2, ViolationDetailActivity.getAdapter(detail).getCount());
		detail.findViewById(R.id.btn_back).performClick();
		// Back from the detail screen returns result 1. Feeding that result to the add screen
		// closes it.
		assertEquals(1, shadowOf(detail).getResultCode());
		shadowOf(add).receiveResult(toDetail, 1, null);
		assertTrue(add.isFinishing());

		// Pausing and resuming the list makes it reload from the database.
		list.pause().resume();
		View row = row(list.get(), 0);
		// Row totals: two violations, 300 in money and 3 points, summed from the stored
		// violations.
		assertEquals("2", text(row, R.id.breakCount));
		assertEquals("300", text(row, R.id.moneyCount));
		assertEquals("3", text(row, R.id.integralCount));
		list.get().findViewById(R.id.btn_back).performClick();
		// Leaving the list returns result 2 with a bit extra.
		assertEquals(2, shadowOf(list.get()).getResultCode());
		assertTrue(shadowOf(list.get()).getResultIntent().hasExtra("bit"));
	}

	@Test
	public void hebeiCarIsAskedForItsChassisNumber() {
		ViolationAddActivity add = open(ViolationAddActivity.class, null);
		captchaOf(add);
		((Spinner) add.findViewById(R.id.spinner_checkAreaValue)).setSelection(1);
		TestSupport.waitFor(() -> add.findViewById(R.id.relativeLayout_engineNumber).getVisibility() == View.GONE);
		assertEquals("冀", add.attributionSpinner.getSelectedItem());
		// The chassis field stays hidden until a search asks for it.
		assertEquals(View.GONE, add.chassisNumberLayout.getVisibility());
		fill(add, "D66666", "", captchaOf(add));
		add.findViewById(R.id.btn_search).performClick();
		// A search without a chassis number is answered with 请输入车架号, and the field appears.
		TestSupport.waitFor(() -> "请输入车架号".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, add.chassisNumberLayout.getVisibility());
		add.chassisNumberEdit.setText("123456");
		// The captcha is read again before the second search.
		fill(add, "D66666", "", captchaOf(add));
		add.findViewById(R.id.btn_search).performClick();
		TestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
		// This car is stored with attribution 3, and three violations are stored under check area
		// 9.
		assertEquals("3", db.findAll(CarBean.class).get(0).getAttribution());
		assertEquals(3, db.query(BreakLawInfo.class, "plateNumber='D66666' and checkArea='9'").size());
	}

	@Test
	public void formAndServerErrorsShowTheirText() {
		ViolationAddActivity add = open(ViolationAddActivity.class, null);
		String code = captchaOf(add);
		fill(add, "", "E12345", code);
		add.findViewById(R.id.btn_search).performClick();
		// An empty plate is refused right after the click, with no wait.
		assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());

		// Picks a code different from the real one: 1111 if the real code is 0000, and 0000
		// otherwise.
		fill(add, "A12345", "E12345", code.equals("0000") ? "1111" : "0000");
		add.findViewById(R.id.btn_search).performClick();
		TestSupport.waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
		// After a wrong code a new captcha loads, and no car has been saved.
		TestSupport.waitFor(() -> TestSupport.captcha(AppConfig.sessionId) != null && captchaShown(add));
		assertEquals(0, db.findAll(CarBean.class).size());

		db.save(car("B88888"));
		// The lower-case plate still matches the stored B88888, and the duplicate is reported
		// right after the click whatever code is typed.
		fill(add, "b88888", "E88888", "1234");
		add.findViewById(R.id.btn_search).performClick();
		assertEquals("该车辆已经存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cityIsAddedToCheckAreasAndDeletedByLongPress() {
		db.save(car("A12345"));
		db.save(area("北京", "A12345"));
		// A violation belonging to another car, under area 9, must survive the area deletion
		// below.
		BreakLawInfo otherCarViolation = new BreakLawInfo();
		otherCarViolation.setPlateNumber("D66666");
		otherCarViolation.setCheckArea("9");
		db.save(otherCarViolation);
		ViolationActivity list = Robolectric.buildActivity(ViolationActivity.class).setup().get();
		ListView cars = list.violationListView;
		// Clicking the first car row opens that car's check area list.
		cars.performItemClick(row(list, 0), 0, 0);
		ViolationCheckAreaListActivity areas = open(ViolationCheckAreaListActivity.class,
				shadowOf(list).getNextStartedActivity());
		assertEquals("京A12345", ((TextView) areas.findViewById(R.id.violation_checkarealist_title)).getText().toString());
		areas.findViewById(R.id.btn_add_city).performClick();
		Intent toCities = shadowOf(areas).getNextStartedActivityForResult().intent;
		ViolationCityListActivity cities = open(ViolationCityListActivity.class, toCities);
		// Picks city row 1. The city screen answers with result 2 and the city in its result
		// intent.
		cities.cityListView.performItemClick(null, 1, 1);
		assertEquals(2, shadowOf(cities).getResultCode());
		shadowOf(areas).receiveResult(toCities, 2, shadowOf(cities).getResultIntent());
		// Idling lets the area list store the city and reload.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, db.query(ViolationCheckArea.class, "plateNumber='A12345'").size());
		assertEquals(2, areas.violationListView.getAdapter().getCount());

		// Long-pressing area row 1, the city just added, asks for confirmation. Confirming deletes
		// it.
		areas.violationListView.getOnItemLongClickListener().onItemLongClick(areas.violationListView, null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the original 北京 area is left, and D66666's violation is still there.
		assertEquals("北京", db.query(ViolationCheckArea.class, "plateNumber='A12345'").get(0).getCheckArea());
		assertEquals(1, areas.violationListView.getAdapter().getCount());
		assertEquals(1, db.query(BreakLawInfo.class, "plateNumber='D66666' and checkArea='9'").size());
	}

	@Test
	public void pullToRefreshAsksCaptchaAndRereadsList() {
		CarBean car = car("A12345");
		db.save(car);
		BreakLawInfo stale = new BreakLawInfo();
		stale.setPlateNumber("A12345");
		stale.setCheckArea("2");
		stale.setMoney("50");
		stale.setIntegral("1");
		db.save(stale);
		ViolationDetailActivity detail = open(ViolationDetailActivity.class,
				new Intent().putExtra("carBean", car));
		// One stored violation is shown before the refresh.
		assertEquals(1, ViolationDetailActivity.getAdapter(detail).getCount());

		View listView = detail.findViewById(R.id.listView);
		// A down at y 10, a small move, then a drag to 900 pulls the list far enough down to start
		// a refresh.
		touch(listView, MotionEvent.ACTION_DOWN, 100, 10);
		touch(listView, MotionEvent.ACTION_MOVE, 100, 20);
		touch(listView, MotionEvent.ACTION_MOVE, 100, 900);
		touch(listView, MotionEvent.ACTION_UP, 100, 900);
		// The refresh opens a captcha dialog. The wait also needs the captcha image loaded into
		// the button.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ViolationDetailActivity.getVerifyCodeImageButton(detail).getBackground() instanceof BitmapDrawable);
		Dialog dialog = ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idle();
		// After a layout pass the code input is at least 100 pixels wide.
		assertTrue(dialog.findViewById(R.id.violation_verfycode_edittext).getWidth() >= 100);
		dialog.findViewById(R.id.violation_verfycode_ok).performClick();
		// Confirming with an empty code gives a toast and leaves the dialog open.
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

		// with the server out of reach the query asks for a captcha again; nothing is cached
		TestSupport.stopBackEnd();
		// The back end is stopped only around the query that should fail. finally restarts it for
		// the steps and tests that follow.
		try {
			ViolationDetailActivity.getVerifyCodeEditText(detail).setText("1234");
			dialog.findViewById(R.id.violation_verfycode_ok).performClick();
			// A new dialog and a visible captcha button show that the screen asked for a captcha
			// again.
			TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != dialog
					&& ViolationDetailActivity.getVerifyCodeImageButton(detail).getVisibility() == View.VISIBLE);
		} finally {
			TestSupport.startBackEnd();
		}
		// The failed query leaves the violation session id empty.
		assertEquals("", AppConfig.violationSessionId);
		Dialog again = ShadowDialog.getLatestDialog();
		// Tapping the captcha button reloads the captcha. The wait needs a code issued for the
		// session.
		ViolationDetailActivity.getVerifyCodeImageButton(detail).performClick();
		TestSupport.waitFor(() -> ViolationDetailActivity.getVerifyCodeImageButton(detail).getVisibility() == View.VISIBLE
				&& TestSupport.captcha(AppConfig.sessionId) != null);
		ViolationDetailActivity.getVerifyCodeEditText(detail).setText(TestSupport.captcha(AppConfig.sessionId));
		again.findViewById(R.id.violation_verfycode_ok).performClick();
		// A correct code closes the dialog right away, and the list then refreshes to two entries.
		assertTrue(!again.isShowing());
		TestSupport.waitFor(() -> ViolationDetailActivity.getAdapter(detail).getCount() == 2);
		// The stale record is gone: two violations are stored for the plate in total.
		assertEquals(2, db.query(BreakLawInfo.class, "plateNumber='A12345'").size());
	}

	@Test
	public void deletingCarsRemovesTheirViolationsAndAreas() {
		// Two cars, each with one area and one violation. Only A12345 has a remark.
		for (String plate : new String[] { "A12345", "B88888" }) {
			CarBean car = car(plate);
			car.setRemark(plate.equals("A12345") ? "公司车" : null);
			db.save(car);
			db.save(area("北京", plate));
			BreakLawInfo info = new BreakLawInfo();
			info.setPlateNumber(plate);
			info.setMoney("100");
			info.setIntegral("2");
			db.save(info);
		}
		ViolationActivity list = Robolectric.buildActivity(ViolationActivity.class).setup().get();
		ListView cars = list.violationListView;
		View first = row(list, 0);
		// Vertical centre of the first row, in list coordinates.
		int y = first.getTop() + first.getHeight() / 2;
		// A leftward swipe from x 250 to x 100 on that row reveals its delete button.
		touch(cars, MotionEvent.ACTION_DOWN, 250, y);
		touch(cars, MotionEvent.ACTION_UP, 100, y);
		shadowOf(Looper.getMainLooper()).idle();
		View delete = row(list, 0).findViewById(R.id.delete_btn);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		// Delete removes A12345 together with its violations and areas, and B88888 moves up into
		// row 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, db.findAll(CarBean.class).size());
		// the remaining car, drawn in the deleted car's row, shows no remark of its own
		assertEquals("", text(row(list, 0), R.id.remark));
		assertEquals(0, db.query(BreakLawInfo.class, "plateNumber='A12345'").size());
		assertEquals(0, db.query(ViolationCheckArea.class, "plateNumber='A12345'").size());
		assertEquals(1, db.query(BreakLawInfo.class, "plateNumber='B88888'").size());

		// Long-pressing the remaining car and confirming removes it and its violation, which
		// brings back the empty hint.
		cars.getOnItemLongClickListener().onItemLongClick(cars, row(list, 0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, db.findAll(CarBean.class).size());
		assertEquals(0, db.findAll(BreakLawInfo.class).size());
		assertEquals(View.VISIBLE, list.emptyInfoLayout.getVisibility());
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Idling after setup runs work the screen posted while starting.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Waits until the add screen's captcha loads have settled and gives the code. Two loads at once
	 * (the screen's own and its spinner's) share one bitmap field, so one may end on 重新获取: it is
	 * tapped, as a user would.
	 */
	private static String captchaOf(ViolationAddActivity add) {
		// Up to five rounds. Each waits for the button, then 300 ms more so a second load can
		// finish before the check.
		for (int i = 0; i < 5; i++) {
			TestSupport.waitFor(() -> add.verifyCodeButton.getVisibility() == View.VISIBLE);
			long settled = System.currentTimeMillis() + 300;
			TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
			if (captchaShown(add)) {
				return TestSupport.captcha(AppConfig.sessionId);
			}
			// Only a visible button is tapped, which reloads the captcha.
			if (add.verifyCodeButton.getVisibility() == View.VISIBLE) {
				add.verifyCodeButton.performClick();
			}
		}
		// Five rounds without an image fail the test.
		throw new AssertionError("no captcha");
	}

	private static boolean captchaShown(ViolationAddActivity add) {
		// A loaded captcha is set as a BitmapDrawable background. Any other background means there
		// is no image yet.
		return add.verifyCodeButton.getVisibility() == View.VISIBLE && add.verifyCodeButton.getBackground() instanceof BitmapDrawable;
	}

	private static void fill(ViolationAddActivity add, String plate, String engine, String code) {
		((EditText) add.findViewById(R.id.editText_plateNumber)).setText(plate);
		((EditText) add.findViewById(R.id.editText_engineNumber)).setText(engine);
		((EditText) add.findViewById(R.id.editText_verifyCode)).setText(code);
	}

	private static View row(ViolationActivity list, int i) {
		// Idling first lets adapter changes be laid out, so getChildAt sees the current rows. The
		// index counts visible children.
		shadowOf(Looper.getMainLooper()).idle();
		return list.violationListView.getChildAt(i);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void touch(View v, int action, float x, float y) {
		// Down time and event time are both now, so each event is stamped with the current time.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	private static CarBean car(String plate) {
		CarBean car = new CarBean();
		car.setAttribution("1");
		car.setCarType("2");
		car.setCheckArea("2");
		car.setPlateNumber(plate);
		// A12345 gets E12345 and every other plate gets E88888, matching the engine numbers the
		// tests type for those plates.
		car.setEngineNumber(plate.equals("A12345") ? "E12345" : "E88888");
		return car;
	}

	private static ViolationCheckArea area(String name, String plate) {
		ViolationCheckArea area = new ViolationCheckArea();
		area.setCheckArea(name);
		area.setPlateNumber(plate);
		return area;
	}
}
