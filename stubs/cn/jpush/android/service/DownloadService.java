/*
 * Stand-in for the push SDK's DownloadService: a plain Service holding the actions being downloaded.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;
import java.util.Vector;

public class DownloadService extends Service {

	/** Actions whose downloads are under way. */
	public static final List<Object> a_3 = new Vector<Object>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
