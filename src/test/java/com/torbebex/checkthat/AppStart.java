package com.torbebex.checkthat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbebex.checkthat.activity.LoadingActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackEnd;
import unnamed.AppConfig;
import unnamed.BitmapCapture;

/**
 * The start command (see README): starts the back-end stand-in, boots the Application and
 * LoadingActivity under Robolectric, follows the app to the screen it reaches, prints that
 * screen's visible texts and saves its screenshot as target/start-screen.png. With
 * -Dreturning=true the app starts as for a user who has seen the boot slides.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void run() throws Exception {
		BackEnd.start();
		try {
			if (Boolean.getBoolean("returning")) {
				RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.userInfoKey, Context.MODE_PRIVATE)
						.edit().putString("ISNEWUSER", "1").commit();
			}
			Activity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
			Intent next;
			while ((next = settle(screen)) != null) {
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup().get();
			}
			shadowOf(Looper.getMainLooper()).idle();
			StringBuilder texts = new StringBuilder();
			collectTexts(screen.getWindow().getDecorView(), texts);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				texts.append("[dialog] ").append(shadowOf(dialog).getMessage()).append('\n');
			}
			try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
				out.write(BitmapCapture.compressToBytes(new BitmapCapture().captureScreen(screen)));
			}
			System.out.println("== " + screen.getClass().getSimpleName() + " (screenshot: target/start-screen.png)");
			System.out.print(texts);
		} finally {
			BackEnd.stop();
		}
	}

	/** Lets the screen's work run for a while; the screen it opened when it closed, else null. */
	private static Intent settle(Activity screen) throws InterruptedException {
		for (int i = 0; i < 150 && !screen.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
	}

	private static void collectTexts(View view, StringBuilder texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
