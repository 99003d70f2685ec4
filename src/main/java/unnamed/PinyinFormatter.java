package unnamed;

class PinyinFormatter {

    /**
     * Finds the syllable under source's element of pinyin_mapping.xml and returns target's sibling
     * with the same tone number, e.g. "zhong1" from TONE_NUMBER to WITH_TONE gives "chung1"; null
     * when the syllable is not in the mapping.
     */
    static String convert(String pinyin, PinyinFormat source, PinyinFormat target) {
        String base = PinyinKeyParser.getPinyinBase(pinyin);
        try {
            XmlNode node = PinyinMappingLoader.getInstance().getMapping()
                    .selectNode("//" + source.getXmlName() + "[text()='" + base + "']");
            if (node != null) {
                String text = node.selectText("../" + target.getXmlName() + "/text()");
                return text == null ? null : text + PinyinKeyParser.getToneNumber(pinyin);
            }
        } catch (XPathException e) {
            e.printStackTrace();
        }
        return null;
    }
}
