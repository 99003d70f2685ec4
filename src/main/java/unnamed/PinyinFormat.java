package unnamed;

/**
 * Pinyin systems, each named by its element in pinyin4j's mapping files: TONE_NUMBER is Hanyu
 * pinyin with a tone number (the dictionary's own form), XML is Gwoyeu Romatzyh.
 */
public enum PinyinFormat {
    TONE_NUMBER("Hanyu"), DEFAULT("Tongyong"), WITH_TONE("Wade"), PLAIN("MPSII"), WITHOUT_TONE("Yale"), XML("Gwoyeu");

    private String xmlName;

    PinyinFormat(String xmlName) {
        this.xmlName = xmlName;
    }

    public String getXmlName() {
        return xmlName;
    }
}
