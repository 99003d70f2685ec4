package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import backend.BackEnd;

/** Shared test helpers: the back-end stand-in and waiting for the app's threads. */
public class TestSupport {

	/** A class rule that runs the back-end stand-in around a test class. */
	public static ExternalResource backEnd() {
		return new ExternalResource() {
			@Override
			protected void before() {
				startBackEnd();
			}

			@Override
			protected void after() {
				stopBackEnd();
			}
		};
	}

	public static void startBackEnd() {
		BackEnd.start();
	}

	public static void stopBackEnd() {
		BackEnd.stop();
	}

	/** Idles the main looper until cond holds (up to 15 s), then asserts it. */
	public static void waitFor(BooleanSupplier cond) {
		for (int i = 0; i < 750 && !cond.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", cond.getAsBoolean());
	}

	/** The captcha code of a session, read straight from the stand-in (tests only). */
	public static String captcha(String sessionId) {
		return BackEnd.captchaOf(sessionId);
	}
}
