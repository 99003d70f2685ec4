package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Holds the parsed pinyin_mapping.xml and is created once through PinyinMappingHolder.
 */
class PinyinMappingLoader {

      static PinyinMappingLoader getInstance() { return PinyinMappingHolder.INSTANCE; }

      PinyinMappingLoader() {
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
              final String fileName = "/pinyindb/pinyin_mapping.xml";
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
