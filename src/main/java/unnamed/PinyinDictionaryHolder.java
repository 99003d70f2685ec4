/*
 * Holds the single PinyinDictionary, which the JVM creates on first access to this class, so the
 * data file is read once.
 */
package unnamed;

class PinyinDictionaryHolder {
    static final PinyinDictionary INSTANCE = new PinyinDictionary();
}
