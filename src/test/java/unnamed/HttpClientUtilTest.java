package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackEnd;
import backend.Session;

@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilTest {
	private static final String URL = "http://server.example:8888/CheckThat/";

	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	@Test
	public void postEncryptedTextRoundTripsAndKeepsSession() {
		BackEnd.action("echo.action", r -> "<pckj><nu>" + r.tag("nu") + "</nu><sid>" + r.session.id + "</sid></pckj>");
		// Cleared so that the first call has to take its id from the JSESSIONID cookie of the
		// reply.
		AppConfig.sessionId = null;
		String first = HttpClientUtil.postEncryptedText(URL + "echo.action", "<pckj><nu>京A&amp;1</nu></pckj>");
		String id = AppConfig.sessionId;
		assertNotEquals("", id);
		// The echo puts the decoded tag text back unescaped, so the expected reply holds a bare &.
		assertEquals("<pckj><nu>京A&1</nu><sid>" + id + "</sid></pckj>", first);
		// A body with no nu tag echoes an empty element, and an unchanged sid shows that the
		// stored cookie was sent.
		assertEquals("<pckj><nu></nu><sid>" + id + "</sid></pckj>", HttpClientUtil.postEncryptedText(URL + "echo.action", "x"));
		assertEquals(id, AppConfig.sessionId);
	}

	@Test
	public void refusedRequestsGiveErrorStrings() {
		assertEquals("http_state_timeout", HttpClientUtil.postEncryptedText(URL + "none.action", "x"));
		BackEnd.stop();
		try {
			assertEquals("http_state_error", HttpClientUtil.postEncryptedText(URL + "echo.action", "x"));
		} finally {
			// Restarted in finally so that later tests in the class still find a server; stop has
			// cleared its sessions, though.
			BackEnd.start();
		}
	}

	@Test
	public void fetchImageDecodesCaptcha() {
		Session s = BackEnd.newSession();
		Bitmap b = HttpClientUtil.fetchImage(BackEnd.captchaUrl(s), s.id);
		assertNotNull(b);
		// digitsPng makes a picture text.length() × 16 + 4 wide, so 68 means a four-character
		// code.
		assertEquals(68, b.getWidth());
		assertNotNull(TestSupport.captcha(s.id));
	}
}
