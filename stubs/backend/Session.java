// Stand-in for the app's back-end server (cannot be had): a client session.
package backend;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A session: its id (the JSESSIONID cookie), its current captcha code and what the areas keep in it. */
public class Session {
	public final String id;
	public volatile String captcha;
	public final Map<String, Object> attrs = Collections.synchronizedMap(new HashMap<String, Object>());

	Session(String id) {
		this.id = id;
	}

	/** Draws a new random 4-digit captcha code and returns it. */
	public String newCaptcha() {
		captcha = String.format("%04d", BackEnd.random.nextInt(10000));
		return captcha;
	}
}
