/*
 * A notification entry that draws through its own RemoteViews layout and adds five resource ids to
 * the fields of SimpleNotification. serialize appends the ids after the parent's text with the
 * separator TOKENS[0], and load reads them back from a split array at indexes 5 to 9, so both must
 * keep the same order. The static block builds both TOKENS strings once, when the class loads,
 * before any entry is serialized.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

public class WidgetEntry extends SimpleNotification {

    // [0] joins the serialized fields, [1] prefixes toString()
    private static final String[] TOKENS;

    static {
        // Runs two passes over one array: the first fills slot 0, the second fills slot 1 and then
        // publishes the array as TOKENS. A state of -1 marks the first pass and 0 the second.
        String[] decoded = new String[2];
        String encoded = "";
        int state = -1;
        String[] target = decoded;
        int index = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int skip;
            // Both branches start at position 0; skip only decides whether the bounds check or the
            // transform runs first.
            if (length <= 1) {
                pos = 0;
                skip = 0;
            } else {
                pos = 0;
                skip = 1;
            }
            while (true) {
                if (skip == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char c = buffer[pos];
                        int key;
                        // Each character is XORed with one of five keys picked by its position
                        // modulo 5. XOR undoes itself, so the same key sequence maps the text both
                        // ways.
                        switch (keyPos % 5) {
                            case 0:
                                key = 85;
                                break;
                            case 1:
                                key = 78;
                                break;
                            case 2:
                                key = 18;
                                break;
                            case 3:
                                key = 37;
                                break;
                            default:
                                key = 103;
                                break;
                        }
                        buffer[pos] = (char) (key ^ c);
                        // Moves one character on; when the length is nonzero the inner loop
                        // changes exactly one character per visit.
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    skip = 1;
                    continue;
                }
                // Once every position is transformed, the text is interned and stored in the
                // current slot.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = value;
                            TOKENS = target;
                            break decode;
                        default:
                            decoded[index] = value;
                            // Loads the second encoded string and restarts the outer loop to fill
                            // slot 1.
                            encoded = "";
                            index = 1;
                            decoded = target;
                            state = 0;
                            continue decode;
                    }
                }
                skip = 0;
            }
        }
    }

    WidgetEntry(Context context) {
        super(context);
    }

    /**
     * Keeps the default icon until load or the caller sets another; the four view ids stay 0 until
     * then.
     */
    public int imageResId = AppGlobals.defaultIcon;
    public int layoutId;
    public int imageViewId;
    public int titleViewId;
    public int textViewId;

    /**
     * The split array needs at least ten elements. Integer.parseInt throws NumberFormatException
     * on any non-numeric id, after super.load has already run, so the entry is left half-filled.
     */
    @Override
    final void load(String[] split) {
        super.load(split);
        layoutId = Integer.parseInt(split[5]);
        imageViewId = Integer.parseInt(split[6]);
        titleViewId = Integer.parseInt(split[7]);
        textViewId = Integer.parseInt(split[8]);
        imageResId = Integer.parseInt(split[9]);
    }

    @Override
    final String serialize() {
        // Order: layout, image view, title view, text view, image resource. These are exactly the
        // indexes 5 to 9 that load reads.
        return super.serialize() + TOKENS[0] + layoutId + TOKENS[0] + imageViewId + TOKENS[0] + titleViewId + TOKENS[0] + textViewId + TOKENS[0] + imageResId;
    }

    @Override
    public String toString() {
        return TOKENS[1] + serialize();
    }

    @Override
    final RemoteViews buildViews(String content) {
        // layoutId must name a layout that holds all three view ids. title comes from the parent,
        // and the body text comes from the argument.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        remoteViews.setTextViewText(titleViewId, title);
        remoteViews.setImageViewResource(imageViewId, imageResId);
        remoteViews.setTextViewText(textViewId, content);
        return remoteViews;
    }
}
