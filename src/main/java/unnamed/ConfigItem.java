/*
 * Holds the values read from one JSON response and fills them in. request starts a DownloadThread
 * for this item, and parseResponse later copies a name, a count, a flag, an optional item list, a
 * message and a detail out of the JSON object. The JSON keys come from a static array that is
 * built once when the class loads and indexed by position in parseResponse.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fields keep their defaults until parseResponse runs: message and detail start as empty strings,
 * items starts as an empty list, and name and remark start as null.
 */
public final class ConfigItem extends BaseAction {
    public int count;

    public boolean hasItems;

    /**
     * Replaced only when the response flag sets hasItems; otherwise the list from the last
     * assignment stays in place.
     */
    public ArrayList items = new ArrayList();

    public String name;

    public String message = "";

    public String detail = "";

    public String remark;

    /**
     * Six key strings; parseResponse reads slot 5 for the name, 1 for the count, 3 for the flag, 2
     * for the item array, 0 for the message and 4 for the detail.
     */
    private static final String[] keys;

    // The JSON keys are stored XOR-encoded and decoded once when the class loads.
    static {
        String[] decoded = new String[6];
        int index = 0;
        String encoded = "";
        int step = -1;
        // Each pass of the outer loop decodes one string; step is -1 for the first, so the default
        // case stores it in slot 0, and steps 0 to 4 then store into slots 1 to 5.
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int skipDecode;
            if (length <= 1) {
                skipDecode = 0;
            } else {
                skipDecode = 1;
            }
            while (true) {
                if (skipDecode == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    // Decodes one character per visit: the character is XORed with one of five
                    // values, chosen by its position modulo 5, so the key pattern repeats every
                    // five characters.
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        switch (keyPos % 5) {
                            case 0:
                                key = 64;
                                break;
                            case 1:
                                key = 127;
                                break;
                            case 2:
                                key = 80;
                                break;
                            case 3:
                                key = 45;
                                break;
                            default:
                                key = 71;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    skipDecode = 1;
                    continue;
                }
                // Once pos reaches the length, every character has been decoded, so the string is
                // interned and stored, and the next encoded string is loaded.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            encoded = "";
                            step = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "";
                            step = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            encoded = "";
                            step = 3;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            index = 5;
                            encoded = "";
                            step = 4;
                            continue outer;
                        case 4:
                            decoded[index] = value;
                            keys = decoded;
                            // Slot 5 is the last one filled, so only here is the finished array
                            // published to keys and the loop left.
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }
                skipDecode = 0;
            }
        }
    }

    /**
     * mode is inherited from BaseAction and is set to 0 for this item.
     */
    public ConfigItem() {
        this.mode = 0;
    }

    @Override
    public final void request(Context context) {
        LogUtil.trace();
        // The item is passed to the thread in two argument positions, alongside the context.
        new DownloadThread(this, context, this).start();
    }

    @Override
    public final boolean parseResponse(Context context, JSONObject jsonObject) {
        LogUtil.trace();
        // A missing name becomes "" instead of null, and surrounding whitespace is trimmed.
        this.name = jsonObject.optString(keys[5], "").trim();
        this.count = jsonObject.optInt(keys[1], 0);
        // The flag is inverted: hasItems is true when the value is 0 or the key is absent, because
        // optInt then falls back to 0; any other value, such as 1, makes it false.
        this.hasItems = jsonObject.optInt(keys[3], 0) == 0;
        if (this.hasItems) {
            // Runs only when hasItems is true, so a non-zero flag leaves the old list unchanged.
            this.items = JsonArrayUtil.toList(jsonObject.optJSONArray(keys[2]));
        }
        this.message = jsonObject.optString(keys[0], "");
        this.detail = jsonObject.optString(keys[4], "");
        // Returns true for any input, because every read uses an opt method with a default and
        // never throws on missing keys.
        return true;
    }
}
