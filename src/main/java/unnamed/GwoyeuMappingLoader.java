package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Holds the parsed pinyin_gwoyeu_mapping.xml and is created once through GwoyeuMappingHolder.
 */
class GwoyeuMappingLoader {

    static GwoyeuMappingLoader getInstance() {
        return GwoyeuMappingHolder.INSTANCE;
    }

    GwoyeuMappingLoader() {
        loadMapping();
    }

    private XmlDocument mapping;
    private void setMapping(XmlDocument doc) { mapping = doc; }
    XmlDocument getMapping() { return mapping; }

    /**
     * If loading fails, the error is printed and mapping stays null, so getMapping returns null.
     */
    private void loadMapping() {
        try {
            final String fileName = "/pinyindb/pinyin_gwoyeu_mapping.xml";
            String path = "";
            setMapping(XmlDocumentReader.read(path, ResourceReader.openResource(fileName)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XPathException e) {
            e.printStackTrace();
        }
    }

}
