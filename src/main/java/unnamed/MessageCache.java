/*
 * Reads and clears the kept messages in one step. It holds the same LocalStore.class lock as
 * LocalStore.save, so no save can land between the read and the remove.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/** The messages LocalStore kept, handed out once. */
public final class MessageCache {

	public static JSONArray load(Context context) {
		synchronized (LocalStore.class) {
			SharedPreferences prefs = context.getSharedPreferences(LocalStore.PREFS, Context.MODE_PRIVATE);
			String kept = prefs.getString(LocalStore.KEY, "[]");
			// Removed before parsing, so data that fails to parse is still dropped and comes back
			// as an empty array.
			prefs.edit().remove(LocalStore.KEY).commit();
			try {
				return new JSONArray(kept);
			} catch (JSONException e) {
				return new JSONArray();
			}
		}
	}
}
