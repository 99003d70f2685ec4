/*
 * Stand-in for ShareSDK's AbstractWeibo (the one-key share library is not served by any
 * registry): starting and stopping the SDK does nothing.
 */
package cn.sharesdk.framework;

import android.content.Context;

public abstract class AbstractWeibo {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
