/*
 * Stand-in for the push SDK's PushService (the SDK and its server cannot be had here): when started it runs
 * PushConnectThread against the PushProtocol stand-in and handles its messages with ServiceHandler.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.nio.charset.StandardCharsets;

import unnamed.ActionDispatcher;
import unnamed.AppGlobals;
import unnamed.NetworkChecker;
import unnamed.PushConnectThread;
import unnamed.PushInterface;
import unnamed.ServiceHandler;

public class PushService extends Service {

	/** The push server: a setting pointing at this machine. */
	private static String hostName = "localhost";
	private static String address = hostName;
	private static int port = 3000;
	private static String appKey;
	private static boolean online;

	/** App key, user id (0 until registered), session handle, receive buffer. */
	public String j;
	public long i;
	public long k;
	public byte[] l_2;

	private ServiceHandler handler;
	private PushConnectThread thread;
	private int failures;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new ServiceHandler(this);
		j = appKey = getPackageName();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		connect();
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void connect() {
		if (thread == null || !thread.isAlive()) {
			thread = new PushConnectThread(this);
			thread.start();
		}
	}

	/** A connection starts: offline until logged in. */
	public static void b() {
		online = false;
	}

	public void c() {
		l_2 = new byte[8192];
	}

	/** The saved user id. */
	public long d() {
		return getSharedPreferences("push", MODE_PRIVATE).getLong("uid", 0L);
	}

	/** Registers this device: a new user id. */
	public void e() {
		a(this, System.currentTimeMillis());
	}

	/** Hands the received message (title, a line break, content) to the app as a broadcast. */
	public void e(int length) {
		String[] message = new String(l_2, 0, length, StandardCharsets.UTF_8).split("\n", 2);
		Intent intent = new Intent(PushInterface.ACTION_MESSAGE_RECEIVED).setPackage(getPackageName());
		intent.putExtra(PushInterface.EXTRA_TITLE, message[0]);
		intent.putExtra(PushInterface.EXTRA_CONTENT, message.length > 1 ? message[1] : "");
		sendBroadcast(intent);
	}

	/** The login was refused: stop. */
	public void f() {
		handler.sendEmptyMessage(1003);
	}

	public void g() {
		online = true;
	}

	/** The connection ended: try again later, at most three times in a row. */
	public void h() {
		online = false;
		if (++failures <= 3) {
			handler.sendEmptyMessageDelayed(1004, failures * 5000L);
		}
	}

	public static String i() {
		return hostName;
	}

	public static String j() {
		return address;
	}

	public static int k() {
		return port;
	}

	public static boolean l() {
		return NetworkChecker.isConnected(AppGlobals.appContext);
	}

	public static String m() {
		return appKey;
	}

	public static boolean n() {
		return online;
	}

	public static void e(String hostAddress) {
		address = hostAddress;
	}

	public static void a(PushService service, long uid) {
		service.i = uid;
		service.getSharedPreferences("push", MODE_PRIVATE).edit().putLong("uid", uid).commit();
	}

	public static void a(PushService service, int failures) {
		service.failures = failures;
	}

	public static boolean a(PushService service) {
		return service.i != 0L;
	}

	/** Sends the messages kept while they could not be sent. */
	public static void b(PushService service) {
		ActionDispatcher.flushCache(service);
	}

	/** Schedules a heartbeat. */
	public static void b(PushService service, int delay) {
		service.handler.sendEmptyMessageDelayed(1002, delay);
	}

	/** The network came up (connect) or went down (end the session). */
	public static void b(PushService service, boolean up) {
		if (up) {
			service.connect();
		} else if (service.k != 0) {
			service.k = PushProtocol.Close(service.k);
		}
	}

	public static Thread c(PushService service) {
		return service.thread;
	}

	/** Heartbeat: flush kept messages while the network is up, then schedule the next one. */
	public static void d(PushService service) {
		if (l()) {
			b(service);
		}
		b(service, 300000);
	}
}
