// Stand-in for the app's back-end server (the CheckThat *.action service), which cannot be had.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import unnamed.AppConfig;
import unnamed.CryptoUtil;

/**
 * Serves http://server.example:8888/CheckThat/NAME: a registered Action gets the decrypted body and
 * returns plain XML, sent back encrypted; a registered ImageAction returns PNG bytes (GET or POST).
 * Every reply carries the session's JSESSIONID cookie. Unknown names give 404.
 */
public class BackEnd {

	public interface Action {
		String handle(Request r) throws Exception;
	}

	public interface ImageAction {
		byte[] handle(Request r) throws Exception;
	}

	static final SecureRandom random = new SecureRandom();
	private static final Map<String, Action> actions = new ConcurrentHashMap<String, Action>();
	private static final Map<String, ImageAction> images = new ConcurrentHashMap<String, ImageAction>();
	private static final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private static HttpServer server;
	private static ExecutorService pool;

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		image("captcha.action", r -> digitsPng(r.session.captcha != null ? r.session.captcha : r.session.newCaptcha()));
		ExpressApi.register();
		ViolationApi.register();
		FundApi.register();
		FundSjzApi.register();
		SocialApi.register();
		LookupApi.register();
		MoreApi.register();
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("server.example"), 8888), 0);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		server.createContext("/CheckThat/", BackEnd::serve);
		server.start();
	}

	public static synchronized void stop() {
		if (server == null) {
			return;
		}
		server.stop(0);
		pool.shutdownNow();
		server = null;
		sessions.clear();
	}

	public static void action(String name, Action a) {
		actions.put(name, a);
	}

	public static void image(String name, ImageAction a) {
		images.put(name, a);
	}

	private static void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> params = new HashMap<String, String>();
			String query = ex.getRequestURI().getRawQuery();
			if (query != null) {
				for (String p : query.split("&")) {
					int eq = p.indexOf('=');
					if (eq > 0) {
						params.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
					}
				}
			}
			String cookie = "";
			String header = ex.getRequestHeaders().getFirst("Cookie");
			if (header != null) {
				for (String c : header.split(";")) {
					if (c.trim().startsWith("JSESSIONID=")) {
						cookie = c.trim().substring(11);
						break;
					}
				}
			}
			byte[] out;
			String type;
			ImageAction img = images.get(name);
			Action act = actions.get(name);
			if (img != null) {
				Request r = new Request(body, params, cookie);
				r.session = session(r);
				out = img.handle(r);
				type = "image/png";
				ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.session.id + "; Path=/");
			} else if (act != null) {
				Request r = new Request(CryptoUtil.decrypt(body, AppConfig.aesKey), params, cookie);
				r.session = session(r);
				String xml = act.handle(r);
				out = xml == null ? null : CryptoUtil.encrypt(xml, AppConfig.aesKey).getBytes(StandardCharsets.UTF_8);
				type = "text/plain; charset=utf-8";
				ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.session.id + "; Path=/");
			} else {
				out = null;
				type = "text/plain";
			}
			if (out == null) {
				ex.sendResponseHeaders(404, -1);
			} else {
				ex.getResponseHeaders().add("Content-Type", type);
				ex.sendResponseHeaders(200, out.length);
				ex.getResponseBody().write(out);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	/** The request's session (JSESSIONID query parameter, else cookie), or a new one. */
	public static Session session(Request r) {
		Session s = sessions.get(r.param("JSESSIONID"));
		if (s == null) {
			s = sessions.get(r.cookie);
		}
		return s != null ? s : newSession();
	}

	public static Session newSession() {
		Session s = new Session(String.format("%032X", new BigInteger(128, random)));
		sessions.put(s.id, s);
		return s;
	}

	/** The address of s's captcha picture (host server.example); a session with no code gets one drawn there. */
	public static String captchaUrl(Session s) {
		return "http://server.example:8888/CheckThat/captcha.action?JSESSIONID=" + s.id;
	}

	/**
	 * A session's captcha code, or null. Only a test's or the start command's own call may read it;
	 * no action serves it.
	 */
	public static String captchaOf(String sessionId) {
		Session s = sessionId == null ? null : sessions.get(sessionId);
		return s == null ? null : s.captcha;
	}

	/** True when code is the session's current captcha. */
	public static boolean checkCaptcha(Session s, String code) {
		return s != null && s.captcha != null && s.captcha.equals(code);
	}

	/** Non-blank, non-# lines of stubs/backend/data/NAME.txt, split on '|'. */
	public static List<String[]> data(String name) {
		List<String[]> rows = new ArrayList<String[]>();
		try {
			for (String line : Files.readAllLines(Paths.get("stubs/backend/data/" + name + ".txt"), StandardCharsets.UTF_8)) {
				if (line.trim().length() > 0 && !line.startsWith("#")) {
					rows.add(line.split("\\|", -1));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return rows;
	}

	/** The first row of data(name) whose field 0 is kind and field col is value, or null. */
	public static String[] row(String name, String kind, int col, String value) {
		for (String[] row : data(name)) {
			if (row[0].equals(kind) && row[col].equals(value)) {
				return row;
			}
		}
		return null;
	}

	private static final String[] GLYPHS = { "111101101101111", "010110010010111", "111001111100111", "111001111001111",
			"101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111" };

	/** The digits of text drawn dark on light as a PNG (other characters stay blank). */
	public static byte[] digitsPng(String text) {
		int scale = 4, w = text.length() * 16 + 4, h = 28;
		int[] rgb = new int[w * h];
		Arrays.fill(rgb, 0xE8F0D8);
		for (int i = 0; i < text.length(); i++) {
			int d = Character.digit(text.charAt(i), 10);
			for (int k = 0; d >= 0 && k < 15; k++) {
				if (GLYPHS[d].charAt(k) == '1') {
					for (int y = 0; y < scale; y++) {
						for (int x = 0; x < scale; x++) {
							rgb[(4 + k / 3 * scale + y) * w + 4 + i * 16 + k % 3 * scale + x] = 0x203070;
						}
					}
				}
			}
		}
		return png(w, h, rgb);
	}

	/** An RGB picture (0xRRGGBB per pixel, row by row) as PNG bytes. */
	public static byte[] png(int w, int h, int[] rgb) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
				for (int y = 0; y < h; y++) {
					z.write(0);
					for (int x = 0; x < w; x++) {
						int p = rgb[y * w + x];
						z.write(p >> 16);
						z.write(p >> 8);
						z.write(p);
					}
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(ihdr);
			d.writeInt(w);
			d.writeInt(h);
			d.write(new byte[] { 8, 2, 0, 0, 0 });
			chunk(out, "IHDR", ihdr.toByteArray());
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static void chunk(OutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt(data.length);
		d.write(t);
		d.write(data);
		d.writeInt((int) crc.getValue());
	}
}
