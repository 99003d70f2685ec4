/*
 * Converts one tone-numbered reading to Gwoyeu Romatzyh with two XPath queries on the shared
 * Gwoyeu mapping document. The first finds the element whose text is the bare syllable, and the
 * second reads the sibling element for the tone.
 */
package unnamed;

import com.hp.hpl.sparta.Element;
import com.hp.hpl.sparta.ParseException;

class PinyinXmlLookup {

    static String toGwoyeuRomatzyh(String baseSyllableWithToneNum) {
        String baseSyllable = PinyinKeyParser.getPinyinBase(baseSyllableWithToneNum);
        String toneNumber = PinyinKeyParser.getToneNumber(baseSyllableWithToneNum);

        String gwoyeu = null;
        try {
            // Builds //<TONE_NUMBER xml name>[text()='<base>'], which selects an element anywhere
            // in the document whose text equals the syllable without its tone.
            String xpathStr = new StringBuffer("//")
                    .append(PinyinFormat.TONE_NUMBER.getXmlName())
                    .append("[")
                    .append("text()='")
                    .append(baseSyllable)
                    .append("']")
                    .toString();

            Element node = GwoyeuMappingLoader.getInstance().getMapping()
                    .xpathSelectElement(xpathStr);
            if (node != null) {
                // Goes up to the parent and reads the child named by the XML format name plus a
                // tone suffix. Tone 3, for example, picks index 2, "_III".
                xpathStr = new StringBuffer("../")
                        .append(PinyinFormat.XML.getXmlName())
                        .append(toneSuffixes[(Integer.parseInt(toneNumber) - 1)])
                        .append("/text()")
                        .toString();

                gwoyeu = node.xpathSelectString(xpathStr);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return gwoyeu;
    }
    // 声调数字1到5对应的节点名后缀
    private static String[] toneSuffixes = new String[] { "_I", "_II", "_III", "_IV", "_V" };

}
