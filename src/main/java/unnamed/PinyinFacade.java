/*
 * Public entry point for character pinyin lookups, all built on PinyinDictionary's array of
 * tone-numbered readings. Each method returns that array as it is, converts each element from
 * TONE_NUMBER to a PinyinFormat through PinyinFormatter, converts it under ToneOptions through
 * PinyinToneConverter, or maps it through the Gwoyeu XML via PinyinXmlLookup. Every method returns
 * null when the character has no valid entry, and every result keeps the dictionary's count and
 * order of readings.
 */
package unnamed;

public class PinyinFacade {


    /**
     * 拼音数据字典的查询服务方法，如果不能查询到，则返回null值
     * @param unicode 待查询字符的unicode编码值
     * @return 字符对应的拼音数组
     */
    private static String[] lookupPinyinArray(char unicode) {
        return PinyinDictionary.getInstance().getPinyins(unicode);
    }

    /**
     * 返回汉字在词典中的拼音。
     * @param unicode 单个汉字的unicode值
     * @return 汉字的默认的多音字拼音数组，如果在词典中无法查到，返回null值.
     */
    public static String[] getPinyins(char unicode) {

        // The dictionary builds a new array on each call, so changes the caller makes do not reach
        // the stored data.
        return lookupPinyinArray(unicode);
    }

    /**
     * Converts each reading to PinyinFormat.DEFAULT through getPinyinsInFormat.
     */
    public static String[] getTongyongPinyins(char unicode) {
        return getPinyinsInFormat(unicode, PinyinFormat.DEFAULT);
    }

    /**
     * 返回汉字的WITH_TONE格式拼音
     * @param unicode 单个汉字的unicode值
     * @return 汉字的拼音数组，如果在词典中无法查到，返回null值
     */
    public static String[] getWadeGilesPinyins(char unicode) {
        return getPinyinsInFormat(unicode, PinyinFormat.WITH_TONE);
    }


    /**
     * Converts each reading to PinyinFormat.PLAIN through getPinyinsInFormat.
     */
    public static String[] getMps2Pinyins(char unicode) {
        return getPinyinsInFormat(unicode, PinyinFormat.PLAIN);
    }


    /**
     * 返回汉字的WITHOUT_TONE格式拼音
     * @param unicode 单个汉字的unicode值
     * @return 汉字的拼音数组，如果在词典中无法查到，返回null值
     */
    public static String[] getYalePinyins(char unicode) {
        return getPinyinsInFormat(unicode, PinyinFormat.WITHOUT_TONE);
    }


    /**
     * 通过映射XML获取汉字的拼音
     * @param unicode 单个汉字的unicode值
     * @return 汉字的拼音数组，如果在词典中无法查到，返回null值
     */
    public static String[] getGwoyeuRomatzyhPinyins(char unicode) {
        return lookupGwoyeuRomatzyh(unicode);
    }



    /**
     * Builds an output array of the same length and converts index by index, so every slot holds
     * whatever convert returned for that reading.
     */
    private static String[] getPinyinsInFormat(char unicode, PinyinFormat targetFormat) {
        String[] pinyinArray = null;
        String[] hanyuPinyins = lookupPinyinArray(unicode);
        if (hanyuPinyins != null) {
            pinyinArray = new String[hanyuPinyins.length];
            String pinyinKeyNumberTone;

            for (int idx = 0; idx < hanyuPinyins.length; ++idx) {
                pinyinKeyNumberTone = hanyuPinyins[idx];
                // Dictionary readings are always passed as TONE_NUMBER, the source format for
                // every conversion here.
                pinyinArray[idx] = PinyinFormatter.convert(pinyinKeyNumberTone, PinyinFormat.TONE_NUMBER, targetFormat);
            }
        }

        return pinyinArray;
    }

    /**
     * 将符号的拼音转换为ToneOptions选项中的表示格式
     * @param unicode 待查询字符的unicode
     * @param toneOptions 输出拼音的选项配置
     * @return 转换后的拼音数组，如果在词典中无法查到，则返回null值
     * @throws PinyinException 转换异常
     */
    public static String[] getPinyinsWithOptions(char unicode, ToneOptions toneOptions) throws PinyinException {
        return applyPinyinOptions(unicode, toneOptions);
    }


    /**
     * 应用拼音的选项设置
     */
    private static String[] applyPinyinOptions(char unicode, ToneOptions toneOptions) throws PinyinException {
        // Converts in place in the array the dictionary returned, which is new on each call. A
        // PinyinException from the converter stops the loop and propagates to the caller.
        String[] pinyinKeyNumTone = lookupPinyinArray(unicode);
        if (pinyinKeyNumTone != null) {

            for (int idx = 0; idx < pinyinKeyNumTone.length; ++idx) {
                pinyinKeyNumTone[idx] = PinyinToneConverter.convert(pinyinKeyNumTone[idx], toneOptions);
            }
        }

        return pinyinKeyNumTone;
    }

    /**
     * 获取汉字的拼音
     * @param unicode
     * @return 返回汉字在pinyin_gwoyeu_mapping.xml映射中的拼音
     */
    private static String[] lookupGwoyeuRomatzyh(char unicode) {
        String[] pinyinArray = null;

        String[] hanyuPinyins = lookupPinyinArray(unicode);
        if (hanyuPinyins != null) {
            // 汉字的多音字的拼音个数
            pinyinArray = new String[hanyuPinyins.length];
            String isoTonePinyinKey = null;
            for (int idx = 0; idx < hanyuPinyins.length; ++idx) {
                isoTonePinyinKey = hanyuPinyins[idx];
                // A reading missing from the mapping XML gives a null element, while the other
                // elements are still filled.
                pinyinArray[idx] = PinyinXmlLookup.toGwoyeuRomatzyh(isoTonePinyinKey);
            }
        }

        return pinyinArray;
    }

}
