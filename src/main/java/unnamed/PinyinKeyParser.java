package unnamed;

/**
 * A dictionary reading is a syllable followed by its tone number 1-5, e.g. "zhong1".
 */
class PinyinKeyParser {

    static String getPinyinBase(String key) {
        return key.substring(0, key.length() - 1);
    }

    static String getToneNumber(String key) {
        return key.substring(key.length() - 1);
    }
}
