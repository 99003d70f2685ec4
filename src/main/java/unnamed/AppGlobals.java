package unnamed;

import android.content.Context;

/** The application's context and icon, kept by PushInterface.init for the push classes. */
public final class AppGlobals {

	public static Context appContext;
	public static int defaultIcon;
}
