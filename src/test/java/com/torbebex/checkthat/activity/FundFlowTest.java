/*
 * Drives the fund screens against the back end that the class rule starts. The tests cover login
 * with a captcha, the company list, account and yearly detail, and logout. They also cover a
 * server that is down at start, a refused password, empty fields and a remembered password. Each
 * next activity is built by hand from the intent the previous screen started. Asynchronous work is
 * awaited through TestSupport.waitFor conditions.
 */
package com.torbebex.checkthat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FundFlowTest {
	/**
	 * These are the ID number and password the back end accepts; the tests expect another password
	 * to be refused with a reason.
	 */
	private static final String NO = "110101198001010011";
	private static final String PWD = "123456";

	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	/**
	 * setup runs create, start and resume, so the view fields are bound before the test touches
	 * them.
	 */
	private static <T extends Activity> T open(Class<T> c, Intent it) {
		return Robolectric.buildActivity(c, it).setup().get();
	}

	private static FundActivity openLogin() {
		FundActivity a = open(FundActivity.class, null);
		// The captcha button becomes visible once a captcha has loaded, which lets login fill it
		// in.
		TestSupport.waitFor(() -> a.imageButton.getVisibility() == View.VISIBLE);
		return a;
	}

	private static void login(FundActivity a, String pwd) {
		a.idnoInput.setText(NO);
		a.pwdInput.setText(pwd);
		// The captcha text is derived from the session the login screen got, so it has to be read
		// after openLogin.
		a.picMacInput.setText(TestSupport.captcha(AppConfig.fundSessionId));
		a.sureButton.performClick();
	}

	private static void waitForToast(String text) {
		TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loginListsCompaniesThenTotalsAndDeposits() {
		FundActivity login = openLogin();
		login(login, PWD);
		// peek leaves the intent queued for getNextStartedActivity on the next line.
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		FundMainActivity main = open(FundMainActivity.class, shadowOf(login).getNextStartedActivity());
		assertEquals(2, main.companyListView.getAdapter().getCount());
		View row = main.companyListView.getAdapter().getView(1, null, main.companyListView);
		assertEquals("北京晨光商贸有限公司", ((TextView) row.findViewById(R.id.fund_companyName_value)).getText().toString());

		// Clicking row 0 opens the menu for the first company.
		shadowOf(main.companyListView).performItemClick(0);
		FundMenuActivity menu = open(FundMenuActivity.class, shadowOf(main).getNextStartedActivity());
		menu.personAccountButton.performClick();
		FundPersonAccountActivity account = open(FundPersonAccountActivity.class, shadowOf(menu).getNextStartedActivity());
		TestSupport.waitFor(() -> account.accountBalanceView.getText().length() > 0);
		assertEquals("个人账户信息", account.titleView.getText().toString());
		assertEquals("35620.50", account.accountBalanceView.getText().toString());
		assertEquals("张三", account.usernameView.getText().toString());
		assertEquals("北京星河科技有限公司", account.companyNameView.getText().toString());
		assertEquals("2013-06-15", account.lastDateView.getText().toString());

		menu.detailButton.performClick();
		FundPersonDetailActivity detail = open(FundPersonDetailActivity.class, shadowOf(menu).getNextStartedActivity());
		detail.searchButton.performClick();
		TestSupport.waitFor(() -> detail.detailListView.getAdapter() != null);
		// The detail screen's default year is expected to be 2013.
		assertEquals("2013", detail.selectedYear);
		assertEquals(2, detail.detailListView.getAdapter().getCount());
		row = detail.detailListView.getAdapter().getView(1, null, detail.detailListView);
		assertEquals("201306", ((TextView) row.findViewById(R.id.fund_paymentmonth_value)).getText().toString());

		// Position 2 is a year with no deposits. Idling first lets the selection listener run
		// before the search.
		detail.yearSpinner.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		detail.searchButton.performClick();
		waitForToast("无数据!请确认单位的缴费年份,谢谢!");
		assertNull(detail.detailListView.getAdapter());

		// Back on the main screen asks for confirmation; confirming finishes it and clears the
		// fund session.
		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertEquals("", AppConfig.fundSessionId);
	}

	@Test
	public void unreachableServerShowsRefreshThatLoadsCaptcha() {
		// The back end is stopped only while the screen opens and is restarted in finally, so
		// later tests still have it.
		TestSupport.stopBackEnd();
		FundActivity a;
		try {
			a = open(FundActivity.class, null);
			TestSupport.waitFor(() -> a.searchButton.getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, a.imageButton.getVisibility());
		} finally {
			TestSupport.startBackEnd();
		}
		// With the server back, the refresh button fetches a captcha and hides itself.
		a.searchButton.performClick();
		TestSupport.waitFor(() -> a.imageButton.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.searchButton.getVisibility());
	}

	@Test
	public void wrongPasswordShowsReasonAndLoadsNewCaptcha() {
		FundActivity a = openLogin();
		// The refused login must load a captcha under a new session, so the first session is kept
		// for comparison.
		String first = AppConfig.fundSessionId;
		login(a, "654321");
		waitForToast("证件号码或密码错误");
		TestSupport.waitFor(() -> !first.equals(AppConfig.fundSessionId) && a.imageButton.getVisibility() == View.VISIBLE);
		assertNull(shadowOf(a).getNextStartedActivity());
		// The captcha field is expected to be cleared for the new captcha.
		assertEquals("", a.picMacInput.getText().toString());
	}

	@Test
	public void emptyFieldShowsItsHint() {
		FundActivity a = openLogin();
		a.sureButton.performClick();
		assertEquals("请输入号码", ShadowToast.getTextOfLatestToast());
		a.idnoInput.setText(NO);
		a.sureButton.performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		a.pwdInput.setText(PWD);
		a.sureButton.performClick();
		assertEquals("请输入附加码", ShadowToast.getTextOfLatestToast());
		// No progress dialog was created, showing that each check stopped before any request.
		assertNull(a.progressDialog);
	}

	@Test
	public void rememberedPasswordComesBackDecrypted() {
		FundActivity a = openLogin();
		a.pwdRemember.setChecked(true);
		login(a, PWD);
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		// The stored PWDET value must differ from the typed password, showing it is not kept as
		// typed.
		assertNotEquals(PWD, a.prefs.getString("PWDET", PWD));
		// A new login screen reads the preferences back, ticks the box and fills in the decrypted
		// password.
		FundActivity again = open(FundActivity.class, null);
		assertTrue(again.pwdRemember.isChecked());
		assertEquals(PWD, again.pwdInput.getText().toString());
	}
}
