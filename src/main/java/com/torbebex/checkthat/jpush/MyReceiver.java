package com.torbebex.checkthat.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.PushInterface;

public class MyReceiver extends BroadcastReceiver {
	/**
	 * Writes one line per key. EXTRA_NOTIFICATION_ID is read with getInt and every other key with
	 * getString, so a non-String value under another key prints as null. No extras give no lines.
	 */
	private static String bundleExtrasToString(Bundle bundle){
		StringBuilder sb = new StringBuilder();
		if (bundle == null) {
			return sb.toString();
		}
		for (String key : bundle.keySet()) {
			if (key.equals(PushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Extras are logged for every action, including ones that none of the branches below
		// match.
		Log.d("MyReceiver", "onReceive - " + intent.getAction() + ", extras: " + bundleExtrasToString(bundle));

		// No push action is handled beyond logging
		if (PushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// DO NOTHING
		} else if (PushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// DO NOTHING
		} else if (PushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// DO NOTHING
		} else if (PushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// DO NOTHING
		} else if (PushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			// DO NOTHING
		} else if (PushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// DO NOTHING
		}
	}
}
