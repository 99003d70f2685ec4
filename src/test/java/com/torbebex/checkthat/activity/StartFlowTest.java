/*
 * Tests the start of the app. The loading screen picks the intro slides, the main page or an
 * update dialog. The main page's buttons open their screens, returned screenshots show in an
 * animated panel, the fund button asks for a city, and back must be pressed twice to leave. start
 * sets the app version and, for a returning user, the ISNEWUSER preference, then waits until the
 * loading screen either finishes or shows a dialog. The main-page tests build MainPageActivity
 * directly and read started intents from its shadow.
 */
package com.torbebex.checkthat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

import com.torbebex.checkthat.R;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	/** Starts the loading screen, as a returning user or not, and waits until it moves on. */
	private static Intent start(boolean returning, String version) {
		// The loading screen compares this version with the back end's. 0.9.5 is lower and
		// produces the update dialog, while 1.0.0 does not.
		AppConfig.appVersion = version;
		if (returning) {
			// An ISNEWUSER value of 1 marks a user who has seen the slides. commit writes it
			// before the loading screen reads it.
			RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.userInfoKey, Context.MODE_PRIVATE)
					.edit().putString("ISNEWUSER", "1").commit();
		}
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Either ending is possible. A finished loading screen has queued the next screen, while a
		// dialog means nothing was started and null is returned.
		TestSupport.waitFor(() -> loading.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(loading).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertNotNull(intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void firstRunGoesThroughTheSlidesToTheMainPage() {
		Intent slides = start(false, "1.0.0");
		assertOpens(BootPageActivity.class, slides);
		BootPageActivity boot = Robolectric.buildActivity(BootPageActivity.class, slides).setup().get();
		Gallery gallery = boot.findViewById(R.id.gallery);
		// Five slides, and the go button is meant to show only on the last one.
		assertEquals(5, gallery.getCount());
		gallery.setSelection(4);
		// The Gallery creates child views only after measure and layout, done here at 480x800.
		gallery.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		gallery.layout(0, 0, 480, 800);
		View go = null;
		// Exactly one visible go button must exist among the laid-out children. A second one fails
		// the null assertion.
		for (int i = 0; i < gallery.getChildCount(); i++) {
			View button = gallery.getChildAt(i).findViewById(R.id.btn_gobutton);
			if (button.getVisibility() == View.VISIBLE) {
				assertEquals(null, go);
				go = button;
			}
		}
		go.performClick();
		assertOpens(MainPageActivity.class, shadowOf(boot).getNextStartedActivity());
		// Going through the slides marks the user as returning.
		assertEquals("1", boot.getSharedPreferences(AppConfig.userInfoKey, Context.MODE_PRIVATE).getString("ISNEWUSER", ""));
	}

	@Test
	public void laterRunWithoutUpdateLandsOnTheMainPage() {
		assertOpens(MainPageActivity.class, start(true, "1.0.0"));
	}

	@Test
	public void newerVersionShowsTheDialogWhoseCancelGoesToTheMainPage() {
		assertEquals(null, start(true, "0.9.5"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The update message holds the version and its notes on separate lines.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("\n"));
		// Cancel dismisses the dialog and starts the main page from the application, so the intent
		// is read from the application's shadow.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertOpens(MainPageActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void eachButtonOpensItsScreenAndItsScreenshotComesBack() {
		MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		// Buttons and the screens they open are paired by index.
		int[] buttons = {R.id.btn_socialcard, R.id.btn_violation, R.id.btn_express, R.id.btn_idcard,
				R.id.btn_zipcode, R.id.btn_attribution, R.id.btn_more};
		Class<?>[] screens = {SocialCardActivity.class, ViolationActivity.class, ExpressActivity.class,
				IDCardActivity.class, ZipCodeActivity.class, AttributionActivity.class, MoreActivity.class};
		ImageView shot = main.findViewById(R.id.image02);
		for (int i = 0; i < buttons.length; i++) {
			// The screenshot is cleared before each round, so a drawable afterwards comes from
			// this round's result.
			shot.setImageDrawable(null);
			main.findViewById(buttons[i]).performClick();
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertOpens(screens[i], opened);
			Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], opened).setup().get();
			screen.findViewById(R.id.btn_back).performClick();
			assertTrue(screen.isFinishing());
			// The closed screen's result code and intent are passed back to the main page, which
			// sets the screenshot from them.
			shadowOf(main).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
			assertNotNull(screens[i].getSimpleName(), shot.getDrawable());
		}
		// Two seconds of main-looper time let the posted animation steps run so the tap target
		// appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ImageView tapTarget = main.findViewById(R.id.image01);
		assertEquals(View.VISIBLE, tapTarget.getVisibility());
		// The last screen returned was MoreActivity, so the tap target reopens it.
		tapTarget.performClick();
		assertOpens(MoreActivity.class, shadowOf(main).getNextStartedActivity());
		// the screenshot ends right of the buttons, where a tap reopens its screen; the buttons keep theirs
		View panel = main.findViewById(R.id.absolutelayout);
		Transformation end = new Transformation();
		// The animation's state one second from now is taken as its end. Its matrix maps the panel
		// bounds to where the screenshot is drawn.
		panel.getAnimation().getTransformation(SystemClock.uptimeMillis() + 1000, end);
		RectF shown = new RectF(0, 0, panel.getWidth(), panel.getHeight());
		end.getMatrix().mapRect(shown);
		// mapRect gives coordinates local to the panel, so the panel's offset in its parent is
		// added.
		shown.offset(panel.getLeft(), panel.getTop());
		View window = (View) panel.getParent();
		int buttonsRight = main.findViewById(R.id.scrollView1).getRight();
		assertTrue(shown.toString(), shown.left < window.getWidth() && shown.right > buttonsRight);
		// Taps halfway between the window's right edge and whichever is further right, the panel's
		// left or the buttons' right. For example, left 300, buttons' right 200 and width 480 give
		// x = (300 + 480) / 2 = 390.
		tap(window, (Math.max(shown.left, buttonsRight) + window.getWidth()) / 2, shown.centerY());
		assertOpens(MoreActivity.class, shadowOf(main).getNextStartedActivity());
		View button = main.findViewById(R.id.btn_socialcard);
		// A tap at a button's centre still opens that button's screen, so the moved panel does not
		// cover the buttons.
		tap(button, button.getWidth() / 2f, button.getHeight() / 2f);
		assertOpens(SocialCardActivity.class, shadowOf(main).getNextStartedActivity());
	}

	/** A finger's tap at (x, y) of view, dispatched from the window as a person's would be. */
	private static void tap(View view, float x, float y) {
		// The view's offset in the window is added to the local point, because the events are
		// dispatched from the root view.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		// Down and up share one timestamp and one point, so they read as a tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + x, at[1] + y, 0));
		}
		// Idling runs click handlers that the touch posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void fundButtonAsksForTheCity() {
		MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		Class<?>[] logins = {FundActivity.class, FundSjzActivity.class};
		for (int city = 0; city < 2; city++) {
			main.findViewById(R.id.btn_fund).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Items 0 and 1 of the city list start the two fund login screens for result, in the
			// order of logins.
			shadowOf(dialog).clickOnItem(city);
			Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
			assertOpens(logins[city], opened);
		}
		// After the dialog, the fund button's background alpha equals the pressed alpha.
		assertEquals(MainPageActivity.getPressedAlpha(), main.findViewById(R.id.btn_fund).getBackground().getAlpha());
	}

	@Test
	public void backTwiceLeavesTheMainPageOnceOnlyWarns() {
		MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows the exit toast. The second one finishes the screen.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出查百", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}
}
