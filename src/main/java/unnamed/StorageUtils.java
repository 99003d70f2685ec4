package unnamed;

import android.content.Context;

import java.io.File;

/** The app's storage folders. */
public final class StorageUtils {

	public static String getCacheDir(Context context) {
		return context.getCacheDir().getPath();
	}

	public static String getFilesDir(Context context) {
		return context.getFilesDir().getPath();
	}

	/** The app's folder on external storage, "" when none is mounted. */
	public static String getExternalDir(Context context, String name) {
		File dir = context.getExternalFilesDir(null);
		return dir == null ? "" : dir.getPath();
	}
}
