package unnamed;

/**
 * How PinyinToneConverter writes a Hanyu reading: the tone as a number, a mark or not at all; ü as
 * "u:", "v" or "ü"; lower or upper case.
 */
public class ToneOptions {
    public static final int TONE_NUMBER = 0, TONE_MARK = 1, NO_TONE = 2;
    public static final int U_COLON = 0, V = 1, U_UMLAUT = 2;

    public int toneType = TONE_NUMBER;
    public int vCharType = U_COLON;
    public boolean upperCase;
}
