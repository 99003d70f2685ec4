/*
 * Covers the social insurance card flow: logging in with ID number, password and captcha, then the
 * hub and the query screens for four insurances, medical payments, pension bill and personal
 * record. loginScreen waits for the captcha image, login fills the form and returns whatever
 * intent the screen started, and open logs in before building a query screen. The captcha code is
 * read from the back end with TestSupport.captcha for the session in AppConfig.sessionId. Spinner
 * choices go through select, which idles the main looper so the selection listeners have run
 * before a search is clicked.
 */
package com.torbebex.checkthat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SocialCardFlowTest {
	/**
	 * ID number of the default account used by login and open. The records checked below belong to
	 * it.
	 */
	static final String ID = "110105198203150027";

	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	/** Opens the login screen and waits for its captcha. */
	static SocialCardActivity loginScreen() {
		SocialCardActivity a = Robolectric.buildActivity(SocialCardActivity.class).setup().get();
		// The form can be used only once the captcha image button is visible, which means the
		// captcha has loaded.
		TestSupport.waitFor(() -> a.codeImageButton.getVisibility() == View.VISIBLE);
		return a;
	}

	/** Logs in through the login screen and returns the intent it starts. */
	static Intent login(SocialCardActivity a, String code) {
		return login(a, ID, "123456", code);
	}

	static Intent login(SocialCardActivity a, String id, String password, String code) {
		a.idCardInput.setText(id);
		a.passwordInput.setText(password);
		a.captchaInput.setText(code);
		a.findViewById(R.id.social_sure_bt).performClick();
		// The login dialog closes once the reply is handled, whether it succeeded or not. On
		// failure no activity has started, so null is returned.
		TestSupport.waitFor(() -> !a.loginDialog.isShowing());
		return shadowOf(a).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> type) {
		// Logs in with the right code before building the screen, and every screen gets a tvTitle
		// extra.
		login(loginScreen(), TestSupport.captcha(AppConfig.sessionId));
		return Robolectric.buildActivity(type, new Intent().putExtra("tvTitle", "t")).setup().get();
	}

	static void select(android.widget.Spinner spinner, int position) {
		spinner.setSelection(position);
		// Selection listeners run through the main looper. Idling makes the choice take effect
		// before the next click.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Adapter adapter, int row, int id) {
		// Inflates a fresh row with no parent, so row data can be read without laying out the
		// list.
		return ((TextView) adapter.getView(row, null, null).findViewById(id)).getText().toString();
	}

	@Test
	public void loginOpensHubWithNameAndRemembersIdAndPassword() {
		SocialCardActivity a = loginScreen();
		// Both remember boxes are ticked, so the next login screen should come up prefilled.
		a.rememberIdCheckBox.setChecked(true);
		a.rememberPasswordCheckBox.setChecked(true);
		Intent hub = login(a, TestSupport.captcha(AppConfig.sessionId));
		assertEquals(SocialCardMainActivity.class.getName(), hub.getComponent().getClassName());
		SocialCardMainActivity main = Robolectric.buildActivity(SocialCardMainActivity.class, hub).setup().get();
		assertEquals("王丽", ((TextView) main.findViewById(R.id.Social_userName)).getText().toString());
		// The hub shows the account's name, and 暂无 as the search time when no search has been
		// made.
		assertEquals("暂无", ((TextView) main.findViewById(R.id.socialcard_main_four_search_time)).getText().toString());

		// A second login screen reads the remembered ID number and password back when it is
		// created.
		SocialCardActivity again = Robolectric.buildActivity(SocialCardActivity.class).setup().get();
		assertEquals(ID, again.idCardInput.getText().toString());
		assertEquals("123456", again.passwordInput.getText().toString());
		assertTrue(again.rememberPasswordCheckBox.isChecked());
	}

	@Test
	public void wrongCaptchaShowsReasonAndNewCaptcha() {
		SocialCardActivity a = loginScreen();
		String code = TestSupport.captcha(AppConfig.sessionId);
		// Appending a digit makes the code wrong, so no activity starts and the reason is shown as
		// a toast.
		assertNull(login(a, code + "1"));
		assertEquals("附加码错误", ShadowToast.getTextOfLatestToast());
		// A new captcha is loaded after the failure. The wait needs both the button visible and a
		// code stored for the current session.
		TestSupport.waitFor(() -> a.codeImageButton.getVisibility() == View.VISIBLE && TestSupport.captcha(AppConfig.sessionId) != null);
	}

	@Test
	public void fourInsurancesListTheirMonthsForAYear() {
		SocialCardMainFourActivity a = open(SocialCardMainFourActivity.class);
		// Year index 2 is used for every insurance type in the loop below.
		select(a.yearSpinner, 2);
		// Expected row counts per type, in type-spinner order. Each type's row layout keeps its
		// first month in a different cell, listed in the same order.
		int[] rows = { 2, 2, 1, 1 };
		int[] firstCell = { R.id.socialcard_month_value, R.id.socialcard_umemployent_balanceDate_value,
				R.id.socialcard_injuries_balanceDate_value, R.id.socialcard_maternity_balanceDate_value };
		for (int type = 0; type < 4; type++) {
			select(a.typeSpinner, type);
			a.findViewById(R.id.social_four_btn_search).performClick();
			TestSupport.waitFor(() -> a.listView.getAdapter() != null);
			assertEquals(rows[type], a.listView.getAdapter().getCount());
			assertEquals("201101", text(a.listView.getAdapter(), 0, firstCell[type]));
		}
		assertEquals("王丽", a.userNameView.getText().toString());
		// substring(8) drops the first eight characters of the cell, leaving the bracketed payer
		// label.
		assertEquals("(单位)", text(a.oldAgeAdapter, 0, R.id.socialcard_pay_company_paydate_value).substring(8));
	}

	@Test
	public void anotherPersonSeesOnlyTheirOwnRecords() {
		// Logs in as a second account, whose records differ from the default account's.
		login(loginScreen(), "110108197905120031", "654321", TestSupport.captcha(AppConfig.sessionId));
		SocialCardMainFourActivity a = Robolectric.buildActivity(SocialCardMainFourActivity.class, new Intent().putExtra("tvTitle", "t")).setup().get();
		select(a.yearSpinner, 3);
		a.findViewById(R.id.social_four_btn_search).performClick();
		// Year index 3 has no records for this account, so only the 无数据! toast appears.
		TestSupport.waitFor(() -> "无数据!".equals(ShadowToast.getTextOfLatestToast()));
		select(a.yearSpinner, 1);
		a.findViewById(R.id.social_four_btn_search).performClick();
		TestSupport.waitFor(() -> a.listView.getAdapter() != null);
		// Year index 1 does hold records for this account, and the first one is for 201203.
		assertEquals("201203", text(a.listView.getAdapter(), 0, R.id.socialcard_month_value));
	}

	@Test
	public void medicalPaymentsForAYear() {
		SocialCardMainYiLiaoActivity a = open(SocialCardMainYiLiaoActivity.class);
		select(a.yearSpinner, 3);
		a.findViewById(R.id.social_yiliao_btn_search).performClick();
		TestSupport.waitFor(() -> a.listView.getAdapter() != null);
		// One payment row for year index 3. Its total is read from the adapter's first row, and
		// the header echoes the logged-in ID number.
		assertEquals(1, a.listView.getAdapter().getCount());
		assertEquals("723.00", text(a.yiliaoAdapter, 0, R.id.socialcard_yiliao_total_value));
		assertEquals(ID, a.idCardView.getText().toString());
	}

	@Test
	public void pensionBillAsTextFor2010AndAsPictureLaterThatOpensFullScreen() {
		SocialCardMainInsuranceActivity a = open(SocialCardMainInsuranceActivity.class);
		// The screen searches once by itself when it is created. The progress dialog closing marks
		// that reply.
		TestSupport.waitFor(() -> !a.progressDialog.isShowing());
		// the first search runs before a year is chosen: no bill for it
		assertEquals("无数据!", ShadowToast.getTextOfLatestToast());
		// Year index 2 gives a text bill: the result list shows and the picture area is hidden.
		select(a.yearSpinner, 2);
		a.findViewById(R.id.social_insurance_btn_search).performClick();
		TestSupport.waitFor(() -> a.moreListView.getAdapter() != null);
		assertEquals(View.VISIBLE, a.searchResultLayout.getVisibility());
		// the picture area that the first search showed is hidden again
		assertEquals(View.GONE, a.picLayout.getVisibility());
		// The account total and the second row's company share come from the stored bill for that
		// year.
		assertEquals("24312.00", a.accountTotalView.getText().toString());
		assertEquals("1200.00", text(a.insuranceAdapter, 1, R.id.socialcard_insurance_oldageCompanyPay_value));

		// Year index 1 gives a picture bill. The wait checks that the image URL asks for year
		// 2011.
		select(a.yearSpinner, 1);
		a.findViewById(R.id.social_insurance_btn_search).performClick();
		TestSupport.waitFor(() -> a.imageUrl.endsWith("year=2011"));
		assertEquals(View.VISIBLE, a.picLayout.getVisibility());
		assertEquals(View.GONE, a.searchResultLayout.getVisibility());
		// Tapping the preview opens the full-screen viewer with the same image name.
		a.snoopImage.performClick();
		Intent show = shadowOf(a).getNextStartedActivity();
		assertEquals(a.imageName, show.getStringExtra("imageName"));
		ImageShowActivity s = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
		TestSupport.waitFor(() -> s.imageView.getDrawable() != null);
		// The viewer shows the image at its width of 212 pixels and allows zoom up to four times.
		assertEquals(212, ((BitmapDrawable) s.imageView.getDrawable()).getBitmap().getWidth());
		assertEquals(4f, s.imageView.maxScale, 0f);
		// a tap on the picture closes the viewer
		long t = SystemClock.uptimeMillis();
		// A down and an up 50 ms and one pixel apart count as a tap rather than a drag.
		s.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		s.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 11, 10, 0));
		assertTrue(s.isFinishing());
	}

	@Test
	public void personalRecordWithPhoto() {
		SocialCardMainPersonActivity a = open(SocialCardMainPersonActivity.class);
		// The photo loads apart from the text record, so the wait needs both the drawable set and
		// the dialog closed.
		TestSupport.waitFor(() -> a.photoView.getDrawable() != null && !a.progressDialog.isShowing());
		assertEquals("王丽", a.userNameView.getText().toString());
		assertEquals("6500", a.salaryView.getText().toString());
		assertEquals("参保缴费", a.maternityView.getText().toString());
		assertEquals("和平街社区卫生服务中心", a.medicalFiveView.getText().toString());
	}
}
