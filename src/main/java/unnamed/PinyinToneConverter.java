package unnamed;

class PinyinToneConverter {

    private static final String VOWELS = "aeiouü";
    private static final String MARKS = "āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜ";

    /**
     * Rewrites a tone-number reading ("lu:4") by the options: "lu:4", "lv", "lǜ", "LÜ4" and so on.
     * Tone marks are written on ü only, so they need U_UMLAUT.
     */
    static String convert(String pinyin, ToneOptions options) throws PinyinException {
        if (options.toneType == ToneOptions.TONE_MARK && options.vCharType != ToneOptions.U_UMLAUT) {
            throw new PinyinException("tone marks need ü");
        }
        String tone = PinyinKeyParser.getToneNumber(pinyin);
        String result = PinyinKeyParser.getPinyinBase(pinyin);
        if (options.vCharType == ToneOptions.V) {
            result = result.replace("u:", "v");
        } else if (options.vCharType == ToneOptions.U_UMLAUT) {
            result = result.replace("u:", "ü");
        }
        if (options.toneType == ToneOptions.TONE_NUMBER) {
            result += tone;
        } else if (options.toneType == ToneOptions.TONE_MARK) {
            result = markTone(result, tone.charAt(0) - '1');
        }
        return options.upperCase ? result.toUpperCase() : result;
    }

    /**
     * The mark goes on a or e, else on the o of "ou", else on the last vowel; tone 5 has none. A
     * reading with no vowel ("ng4", "m2") keeps its tone as the number.
     */
    private static String markTone(String base, int tone) {
        int at = base.indexOf('a');
        if (at < 0) {
            at = base.indexOf('e');
        }
        if (at < 0) {
            at = base.indexOf("ou");
        }
        for (int i = base.length() - 1; at < 0 && i >= 0; i--) {
            if (VOWELS.indexOf(base.charAt(i)) >= 0) {
                at = i;
            }
        }
        if (at < 0) {
            return base + (tone + 1);
        }
        if (tone > 3) {
            return base;
        }
        char mark = MARKS.charAt(VOWELS.indexOf(base.charAt(at)) * 4 + tone);
        return base.substring(0, at) + mark + base.substring(at + 1);
    }
}
