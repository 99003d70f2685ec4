package unnamed;

import com.hp.hpl.sparta.Element;
import com.hp.hpl.sparta.ParseException;

class PinyinFormatter {

    /**
     * Finds the syllable under source's element of pinyin_mapping.xml and returns target's sibling
     * with the same tone number, e.g. "zhong1" from TONE_NUMBER to WITH_TONE gives "chung1"; null
     * when the syllable is not in the mapping.
     */
    static String convert(String pinyin, PinyinFormat source, PinyinFormat target) {
        String base = PinyinKeyParser.getPinyinBase(pinyin);
        try {
            Element node = PinyinMappingLoader.getInstance().getMapping()
                    .xpathSelectElement("//" + source.getXmlName() + "[text()='" + base + "']");
            if (node != null) {
                String text = node.xpathSelectString("../" + target.getXmlName() + "/text()");
                return text == null ? null : text + PinyinKeyParser.getToneNumber(pinyin);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
