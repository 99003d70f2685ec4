package unnamed;

import com.hp.hpl.sparta.ParseException;
import com.hp.hpl.sparta.Parser;

import java.io.IOException;
import java.io.InputStream;

class XmlDocumentReader {

    /**
     * Parses with Sparta (in pinyin4j's jar); the stream must support mark().
     */
    static XmlDocument read(String systemId, InputStream in) throws IOException, XPathException {
        try {
            return new XmlDocument(Parser.parse(systemId, in));
        } catch (ParseException e) {
            throw new XPathException(e);
        }
    }
}
