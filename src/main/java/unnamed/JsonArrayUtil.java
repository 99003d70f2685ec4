package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

public final class JsonArrayUtil {

	/** The array's items in order; no array gives an empty list. */
	public static ArrayList toList(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.opt(i));
		}
		return list;
	}
}
