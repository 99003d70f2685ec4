/*
 * Loads a properties table from the unicode_to_hanyu_pinyin.txt resource once and answers lookups
 * of one character's readings. Keys are the character's code in uppercase hexadecimal. The shared
 * instance comes from PinyinDictionaryHolder. getPinyins checks the raw entry through lookupPinyin
 * and isValidPinyinEntry, then strips the parentheses and splits the text on commas.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

class PinyinDictionary {

    /**
     * 用单例模式确保数据加载到内存中一次
     * @return 拼音词典对象实例
     */
    static PinyinDictionary getInstance() {
        return PinyinDictionaryHolder.INSTANCE;
    }

    private Properties properties = null;

    PinyinDictionary() {
        loadDictionary();
    }

    private void setProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * 有效的拼音字符串以(开头、以)结尾，且不是(none0)
     * @param pinyins 读取于属性文件中的拼音字符串
     * @return true:为有效的拼音字符串，false:为无效拼音字符串
     */
    private boolean isValidPinyinEntry(String pinyins) {
        return !(pinyins == null
                || pinyins.equals("(none0)")
                || !pinyins.startsWith("(") || !pinyins.endsWith(")"));
    }

    /**
     * 查询字符的拼音字符串，该拼音的字符串是有效的。
     * @param unicode 待查询的字符的unicode值
     * @return 符号的拼音字符串，有效时返回拼音字符串，无效时返回null
     */
    private String lookupPinyin(char unicode) {
        // For 中 (U+4E2D) the key is "4E2D". toHexString adds no leading zeros, so a char below
        // 0x1000 gives a key shorter than four digits.
        String baseHexString = Integer.toHexString(unicode).toUpperCase();
        String pinyin = getProperties().getProperty(baseHexString);
        if (!isValidPinyinEntry(pinyin)) return null;

        return pinyin;
    }

    /**
     * 从属性文件读取的key值是字符unicode的十六进制表示串
     * @return 读取自属性文件unicode_to_hanyu_pinyin.txt的键值对象
     */
    private Properties getProperties() {
        return properties;
    }

    /**
     * 将unicode_to_hanyu_pinyin.txt中的拼音数据读入内存中
     * */
    private void loadDictionary() {
        try {
            // The table is set before reading, so a failed read leaves it empty rather than null,
            // and lookups then return null.
            setProperties(new Properties());

            final String FILENAME = "/pinyindb/unicode_to_hanyu_pinyin.txt";
            InputStream in = ResourceReader.openResource(FILENAME);
            getProperties().load(in);
            in.close();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * 返回字符的拼音数组，查不到时返回null
     */
    String[] getPinyins(char unicode) {
        String pinyins = lookupPinyin(unicode);
        String[] pinyinArr = null;
        if (pinyins != null) {
            final String start = "(", end = ")", splitter = ",";
            // Takes the text between the first "(" and the last ")" and splits it on commas. For
            // example, "(zhong1,zhong4)" gives ["zhong1", "zhong4"], and each call builds a new
            // array.
            int startIdx = pinyins.indexOf(start);
            int endIdx = pinyins.lastIndexOf(end);
            pinyins = pinyins.substring(startIdx + start.length(), endIdx);
            pinyinArr = pinyins.split(splitter);
        }

        return pinyinArr;
    }

}
