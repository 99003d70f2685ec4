package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** What a push message asks for (open a page, install an app, fetch a file) and where its file goes. */
public abstract class BaseAction {

	public int actionType;
	public String actionId;
	/** 0: the cache folder, 1: the files folder, 2: external storage. */
	public int mode;
	/** Download attempts left; -1 until the file's size sets them. */
	public int retries = -1;
	public String fileName;
	public String url;
	public String checksum;

	public void execute(Context context) {
	}

	public boolean parseJson(Context context, JSONObject json) {
		return false;
	}

	public void request(Context context) {
	}

	public boolean parseResponse(Context context, JSONObject json) {
		return false;
	}

	public String getUrl() {
		return url;
	}

	public String getChecksum() {
		return checksum;
	}

	public boolean isCacheDir() {
		return mode == 0;
	}

	public boolean isFilesDir() {
		return mode == 1;
	}

	public boolean isExternalDir() {
		return mode == 2;
	}
}
