/*
 * Parses the pinyin_mapping.xml resource once, in the constructor, and keeps the parsed document.
 * getInstance returns the holder's shared instance, and getMapping returns the document.
 */
package unnamed;

import com.hp.hpl.sparta.Document;
import com.hp.hpl.sparta.ParseException;
import com.hp.hpl.sparta.Parser;

import java.io.FileNotFoundException;
import java.io.IOException;

class PinyinMappingLoader {

      static PinyinMappingLoader getInstance() { return PinyinMappingHolder.INSTANCE; }

      PinyinMappingLoader() {
          loadMapping();
      }

      private Document mapping;
      private void setMapping(Document doc) { mapping = doc; }
      Document getMapping() { return mapping; }

      /**
       * Missing-file, I/O and parse failures are only printed, so mapping stays null and
       * getMapping returns null.
       */
      private void loadMapping() {
          try {
              final String fileName = "/pinyindb/pinyin_mapping.xml";
              setMapping(Parser.parse("", ResourceReader.openResource(fileName)));
          } catch (FileNotFoundException e) {
              e.printStackTrace();
          } catch (IOException e) {
              e.printStackTrace();
          } catch (ParseException e) {
              e.printStackTrace();
          }
      }

}
