package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Keeps messages that could not be sent (type and text) until MessageCache hands them back. */
public final class LocalStore {

	static final String PREFS = "push_messages";
	static final String KEY = "kept";

	public static synchronized void save(Context context, String type, String message) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		try {
			JSONArray kept = new JSONArray(prefs.getString(KEY, "[]"));
			kept.put(new JSONObject().put("type", type).put("message", message));
			prefs.edit().putString(KEY, kept.toString()).commit();
		} catch (JSONException e) {
			LogUtil.warn();
		}
	}
}
