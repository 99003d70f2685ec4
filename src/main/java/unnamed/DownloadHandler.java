/*
 * Polls a Downloader's byte counters on the given looper and passes them to the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Tells the listener a download's progress every two seconds until it ends. */
final class DownloadHandler extends Handler {

	private final Downloader downloader;
	private final DownloadListener listener;

	DownloadHandler(Downloader downloader, Looper looper, DownloadListener listener) {
		super(looper);
		this.downloader = downloader;
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		// Nothing here posts the first message; once cancelled is set, no further message is
		// queued and the loop stops.
		if (!downloader.cancelled) {
			listener.onProgress(downloader.downloaded, downloader.total);
			sendEmptyMessageDelayed(0, 2000);
		}
	}
}
