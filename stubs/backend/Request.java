// Stand-in for the app's back-end server (cannot be had): one request to it.
package backend;

import java.util.Map;

/** A request: body (decrypted for actions), query parameters, the JSESSIONID cookie and the session. */
public class Request {
	public final String body;
	public final Map<String, String> params;
	public final String cookie;
	/** The request's session; an action may put another here (e.g. on login) and the reply's cookie follows it. */
	public Session session;

	Request(String body, Map<String, String> params, String cookie) {
		this.body = body;
		this.params = params;
		this.cookie = cookie;
	}

	/** A query parameter, "" when missing. */
	public String param(String name) {
		String v = params.get(name);
		return v == null ? "" : v;
	}

	/** The text between <name> and </name> in the body, XML escapes undone; "" when missing. */
	public String tag(String name) {
		int a = body.indexOf("<" + name + ">");
		int b = a < 0 ? -1 : body.indexOf("</" + name + ">", a);
		if (b < 0) {
			return "";
		}
		return body.substring(a + name.length() + 2, b).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&apos;", "'").replace("&amp;", "&");
	}
}
