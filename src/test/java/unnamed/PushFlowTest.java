/*
 * Drives the push parts of the app under Robolectric. The application's start must launch
 * PushService, and its thread must set fields before message 1001 stops the service. The receiver
 * must log each broadcast's action and extras under MyReceiver, and TestActivity must show the
 * title and content or a placeholder. ActionDispatcher must send length-prefixed UDP packets, and
 * a failed UdpSendTask must leave its message in MessageCache until flushCache sends it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbebex.checkthat.jpush.TestActivity;

import cn.jpush.android.service.PushService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushFlowTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void applicationStartsPushServiceAndConnectionThread() throws Exception {
		// Robolectric has already created the application, so a null here means its start did not
		// launch the service.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PushService.class.getName(), started.getComponent().getClassName());
		PushService service = Robolectric.buildService(PushService.class, started).create().startCommand(0, 1).get();
		Thread thread = PushService.c(service);
		assertTrue(thread instanceof PushConnectThread);
		// Waits up to 5 s so that the thread has finished before the fields are checked; a slower
		// thread can fail the asserts.
		thread.join(5000);
		assertNotEquals(0L, service.k);
		assertNotEquals(0L, service.i);
		// handleMessage is called directly, so the stop takes effect without running a looper.
		new ServiceHandler(service).handleMessage(Message.obtain(null, 1001));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void receiverLogsPushBroadcastExtras() {
		app.sendBroadcast(new Intent(PushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
				.putExtra(PushInterface.EXTRA_NOTIFICATION_ID, 7).putExtra(PushInterface.EXTRA_TITLE, "通知"));
		// Idling the main looper delivers the broadcast, so the log line exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		String line = ShadowLog.getLogsForTag("MyReceiver").get(0).msg;
		assertTrue(line, line.startsWith("onReceive - " + PushInterface.ACTION_MESSAGE_RECEIVED));
		assertTrue(line, line.contains("key:" + PushInterface.EXTRA_NOTIFICATION_ID + ", value:7"));
		assertTrue(line, line.contains("key:" + PushInterface.EXTRA_TITLE + ", value:通知"));

		// a broadcast without extras is logged too
		app.sendBroadcast(new Intent(PushInterface.ACTION_CONNECTION_CHANGE).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		// With no extras, nothing follows "extras: " in the logged line.
		assertEquals("onReceive - " + PushInterface.ACTION_CONNECTION_CHANGE + ", extras: ",
				ShadowLog.getLogsForTag("MyReceiver").get(1).msg);
	}

	@Test
	public void testActivityShowsTitleAndContentOrPlaceholder() {
		Intent intent = new Intent(app, TestActivity.class).putExtra(PushInterface.EXTRA_TITLE, "限行提醒")
				.putExtra(PushInterface.EXTRA_CONTENT, "明日尾号1和6限行");
		assertEquals("Title : 限行提醒  Content : 明日尾号1和6限行", shownText(intent));
		assertEquals("用户自定义打开的Activity", shownText(new Intent(app, TestActivity.class)));
	}

	/**
	 * setup takes the activity through create, start and resume, and the last child of the content
	 * frame must be the TextView; any other view makes the cast throw.
	 */
	private static String shownText(Intent intent) {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString();
	}

	@Test
	public void reportReachesUdpSocketOrIsKeptAndSentLater() throws Exception {
		// Port 0 lets the system pick a free port on loopback, and the dispatcher is pointed at
		// that port below.
		try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			// A 5 s timeout makes receive throw instead of blocking forever when no packet comes.
			socket.setSoTimeout(5000);
			ActionDispatcher.defaultPort = socket.getLocalPort();
			ActionDispatcher.sendMessage(5, "{\"tag\":1}".getBytes());
			assertArrayEquals(packet(5, "{\"tag\":1}"), receive(socket));

			// The reserved .invalid name cannot resolve, so the send fails and the task has to
			// keep the message in the cache.
			ActionDispatcher.defaultHost = "nohost.invalid";
			new UdpSendTask("5", "kept".getBytes()).run();
			ActionDispatcher.defaultHost = "localhost";
			ActionDispatcher.flushCache(app);
			assertArrayEquals(packet(5, "kept"), receive(socket));
			// After the flush the cache must be empty, so the message is sent once and is not
			// kept.
			assertEquals(0, MessageCache.load(app).length());
		} finally {
			// Restores the dispatcher's defaults so that other tests do not send to this closed
			// socket.
			ActionDispatcher.defaultHost = "localhost";
			ActionDispatcher.defaultPort = 3001;
		}
	}

	/**
	 * Builds the expected datagram: the type digits and the body, after a zero byte and a one-byte
	 * length. For example, type 5 and {"tag":1} give 10 data bytes, so the result is 0, 10, then
	 * those bytes, 12 in all. Lengths of 256 or more would not fit in that byte.
	 */
	private static byte[] packet(int type, String body) {
		byte[] data = (type + body).getBytes();
		byte[] out = new byte[data.length + 2];
		out[1] = (byte) data.length;
		System.arraycopy(data, 0, out, 2, data.length);
		return out;
	}

	private static byte[] receive(DatagramSocket socket) throws Exception {
		DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
		socket.receive(packet);
		// The result is trimmed to the received length so that the comparison ignores the unused
		// part of the 1024-byte buffer.
		return Arrays.copyOf(packet.getData(), packet.getLength());
	}
}
