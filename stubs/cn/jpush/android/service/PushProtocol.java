/*
 * Stand-in for the push SDK's native protocol (PushProtocol, a JNI library whose server cannot be had):
 * one session on this machine; no push server sends it messages.
 */
package cn.jpush.android.service;

import java.net.InetAddress;

public class PushProtocol {

	private static long lastHandle;
	private static long session;
	private static String error = "";

	public static synchronized long InitConn() {
		session = ++lastHandle;
		return session;
	}

	/** Opens the session at ip:port; only this machine answers. */
	public static int InitPush(long handle, String ip, int port) {
		try {
			if (handle == session && InetAddress.getByName(ip).isLoopbackAddress()) {
				return 0;
			}
			error = "no push server at " + ip + ":" + port;
		} catch (Exception e) {
			error = e.toString();
		}
		return -1;
	}

	public static int LogPush(long handle, long uid, String appKey, int version) {
		if (handle != session || uid == 0) {
			error = "login refused";
			return 1;
		}
		return 0;
	}

	/** Waits out the timeout (seconds) while the session is open: -994 on timeout, -1 once it is closed. */
	public static int RecvPush(long handle, byte[] buffer, int timeout) {
		long end = System.currentTimeMillis() + timeout * 1000L;
		try {
			while (handle == session && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
		} catch (InterruptedException e) {
			return -1;
		}
		return handle == session ? -994 : -1;
	}

	public static String GetEsg(long handle) {
		return error;
	}

	public static void Stop(long handle) {
		error = "stopped";
	}

	/** Ends the session; returns the cleared handle. */
	public static synchronized long Close(long handle) {
		if (handle == session) {
			session = 0;
		}
		return 0;
	}
}
