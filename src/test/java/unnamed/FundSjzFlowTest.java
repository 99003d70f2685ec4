/*
 * Drives the Shijiazhuang fund login, main menu, account and detail screens under Robolectric
 * against the back end held by the class rule. login fills the activity's public fields directly
 * and computes the captcha answer from AppConfig.fundSjzSessionId only after the login screen's
 * image button is visible. It then clicks the confirm button and waits for the progress dialog to
 * close. openFromMenu chains that login into the menu and one menu button, returning the intent
 * for the next screen. AppConfig.fundSjzSessionId is static state that the back-button test sets
 * and then expects to find cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.FundSjzActivity;
import com.torbebex.checkthat.activity.FundSjzMainActivity;
import com.torbebex.checkthat.activity.FundSjzPersonAccountActivity;
import com.torbebex.checkthat.activity.FundSjzPersonDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundSjzFlowTest {
	/**
	 * The identity number typed at login; the account screen and the remembered login screen must
	 * both show it back.
	 */
	private static final String CARD = "130102198001010012";

	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	private static FundSjzActivity loginScreen() {
		FundSjzActivity a = Robolectric.buildActivity(FundSjzActivity.class).setup().get();
		// Typing waits until the image button shows, since the captcha answer depends on the
		// session id read right after.
		TestSupport.waitFor(() -> a.imageButton.getVisibility() == View.VISIBLE);
		return a;
	}

	private static FundSjzActivity login(String pwd, boolean remember) {
		FundSjzActivity a = loginScreen();
		// Both remember boxes take the same value, and the first test expects both restored as
		// checked.
		a.idnoRemember.setChecked(remember);
		a.pwdRemember.setChecked(remember);
		a.idnoInput.setText(CARD);
		a.pwdInput.setText(pwd);
		a.picMacInput.setText(TestSupport.captcha(AppConfig.fundSjzSessionId));
		a.findViewById(R.id.fund_sjzsure_bt).performClick();
		// The login reply is asynchronous; the closed progress dialog marks that it has been
		// handled, whether it succeeded or failed.
		TestSupport.waitFor(() -> !a.progressDialog.isShowing());
		return a;
	}

	/** Logs in and opens the menu, then the screen behind the menu button. */
	private static Intent openFromMenu(int button) {
		// The menu is always reached with password "123456" and nothing remembered.
		Intent menuIntent = shadowOf(login("123456", false)).getNextStartedActivity();
		FundSjzMainActivity menu = Robolectric.buildActivity(FundSjzMainActivity.class, menuIntent).setup().get();
		menu.findViewById(button).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void loginOpensMenuAndRemembersNumberAndPassword() {
		Intent next = shadowOf(login("123456", true)).getNextStartedActivity();
		assertEquals(FundSjzMainActivity.class.getName(), next.getComponent().getClassName());
		// A successful login passes the person code "SJZ0001" to the menu.
		assertEquals("SJZ0001", next.getStringExtra("sjzPersonCode"));

		// A fresh login screen restores the number, the password and both checkboxes saved by the
		// remembering login.
		FundSjzActivity again = loginScreen();
		assertEquals(CARD, again.idnoInput.getText().toString());
		assertEquals("123456", again.pwdInput.getText().toString());
		assertTrue(again.idnoRemember.isChecked() && again.pwdRemember.isChecked());
	}

	@Test
	public void wrongPasswordShowsReason() {
		// "654321" is refused: the reason is shown as a toast and no screen is started.
		FundSjzActivity a = login("654321", false);
		assertEquals("号码或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void accountScreenShowsAccountValues() {
		FundSjzPersonAccountActivity p = Robolectric.buildActivity(FundSjzPersonAccountActivity.class,
				openFromMenu(R.id.sjz_person_account_bt)).setup().get();
		// The account values load asynchronously, so the fields are read only after the progress
		// dialog closes.
		TestSupport.waitFor(() -> !p.progressDialog.isShowing());
		assertEquals("个人账户信息", ((TextView) p.findViewById(R.id.fund_tv_title)).getText().toString());
		assertEquals("张三", p.usernameView.getText().toString());
		assertEquals("SJZ0001", p.personNoView.getText().toString());
		assertEquals(CARD, p.cardNoView.getText().toString());
		// The balance is shown with two decimals, 12345.60.
		assertEquals("12345.60", p.accountBalanceView.getText().toString());
		assertEquals("2008-07-01", p.openAccountDateView.getText().toString());
	}

	@Test
	public void detailsListYearMovementsOrSayNone() {
		FundSjzPersonDetailActivity d = Robolectric.buildActivity(FundSjzPersonDetailActivity.class,
				openFromMenu(R.id.sjz_fund_main_detail_bt)).setup().get();
		// The year at spinner position 1 returns two movements; the second row is a withdrawal
		// leaving a balance of 8521.60.
		d.yearSpinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		d.findViewById(R.id.sjz_person_detail_btn_search).performClick();
		TestSupport.waitFor(() -> !d.progressDialog.isShowing());
		assertEquals(2, d.listView.getAdapter().getCount());
		View row = d.listView.getAdapter().getView(1, null, d.listView);
		assertEquals("提取", ((TextView) row.findViewById(R.id.fund_sjz_servicetype_value)).getText().toString());
		assertEquals("8521.60", ((TextView) row.findViewById(R.id.fund_sjz_accountbalance_value)).getText().toString());

		// Changing the year removes the adapter as soon as the looper runs, and the year at
		// position 2 has no data, so searching shows the no-data toast and leaves the list without
		// an adapter.
		d.yearSpinner.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(d.listView.getAdapter());
		d.findViewById(R.id.sjz_person_detail_btn_search).performClick();
		TestSupport.waitFor(() -> !d.progressDialog.isShowing());
		assertEquals("无数据!请确认单位的缴费年份,谢谢!", ShadowToast.getTextOfLatestToast());
		assertNull(d.listView.getAdapter());
	}

	@Test
	public void backOnMenuAsksBeforeLeaving() {
		// The menu is built without an intent, and the session id is set afterwards so that
		// clearing it on leave shows as the empty string.
		FundSjzMainActivity menu = Robolectric.buildActivity(FundSjzMainActivity.class).setup().get();
		AppConfig.fundSjzSessionId = "session";
		menu.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
		assertEquals("", AppConfig.fundSjzSessionId);
	}
}
