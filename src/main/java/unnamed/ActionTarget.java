/*
 * Holds one action of type 2 read from JSON and carries it out: parseJson fills the fields from
 * keys held in lookupKeys, and execute reports the action, then uses the type field to open a
 * target, install an app or only log a warning. Keys missing from the JSON leave type at 0 and the
 * strings empty.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class ActionTarget extends BaseAction {

	public int type;
	public String packageName;
	public String pageUrl;
	public String tip;
	public String typeName;
	public String extra;

	/**
	 * Six JSON key names, built once at class load by decode; indices 1 to 5 are read by
	 * parseJson, and index 0 starts the warning text in execute.
	 */
	private final static String[] lookupKeys;

	static {
		// 解码 JSON 键名
		final String[] keys = new String[6];
		keys[0] = decode("");
		keys[1] = decode("");
		keys[2] = decode("");
		keys[3] = decode("");
		keys[4] = decode("");
		keys[5] = decode("");
		lookupKeys = keys;
	}

	private static String decode(final String encoded) {
		final char[] chars = encoded.toCharArray();
		int pos = 0;
		do {
			final int key;
			switch (pos % 5) {
			case 0:
				key = 104;
				break;
			case 1:
				key = 89;
				break;
			case 2:
				key = 66;
				break;
			case 3:
				key = 71;
				break;
			default:
				key = 36;
				break;
			}
			// Each character is XORed with a key picked by its position mod 5, so position 7 uses
			// the third key, 66.
			chars[pos] = (char) (key ^ chars[pos]);
			pos++;
		} while (pos < chars.length);
		return new String(chars).intern();
	}

	public ActionTarget() {

		actionType = 2;
	}

	@Override
	public final void execute(final Context context) {
		LogUtil.debug();

		ActionDispatcher.report(actionId, 995, context);

		if (type == 0) {
			if (NetworkChecker.isConnected(context)) {
				ActionDispatcher.openTarget(context, this);
			}
		} else if (type == 1) {
			AppInstaller.install(context, this);
		} else {
			StringBuilder sb = new StringBuilder(lookupKeys[0]);
			sb.append(type).toString();

			LogUtil.warn();
		}
	}

	@Override
	public final boolean parseJson(final Context context, final JSONObject json) {
		LogUtil.debug();

		type = json.optInt(lookupKeys[3], 0);
		typeName = json.optString(lookupKeys[5], "");
		tip = json.optString(lookupKeys[4], "");
		packageName = json.optString(lookupKeys[1], "");
		pageUrl = json.optString(lookupKeys[2], "");

		return true;
	}
}
