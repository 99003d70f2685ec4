/*
 * Downloads an action's file on its own thread and adds the action to DownloadService.a_3 while
 * the download runs. When the file is ready, it removes the action, reads the file as UTF-8 JSON
 * and passes it to the requesting action's parseResponse.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.service.DownloadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/** Downloads an action's file and hands its JSON to the requester's parseResponse. */
final class DownloadThread extends Thread implements DownloadListener {

	private final BaseAction requester;
	private final Context context;
	private final BaseAction action;

	DownloadThread(BaseAction requester, Context context, BaseAction action) {
		this.requester = requester;
		this.context = context;
		this.action = action;
	}

	@Override
	public void run() {
		DownloadService.a_3.add(action);
		new Downloader(context, action, new Bundle(), this, 0);
	}

	@Override
	public void onFileReady(String path, boolean alreadyThere) {
		DownloadService.a_3.remove(action);
		try {
			// A read or JSON parse failure is only logged, and parseResponse is then not called.
			requester.parseResponse(context, new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)));
		} catch (Exception e) {
			LogUtil.warn();
		}
	}

	@Override
	public void onStateChanged(int state) {
		LogUtil.debug();
	}

	@Override
	public void onProgress(long downloaded, long total) {
		LogUtil.verbose();
	}
}
