package unnamed;

import com.hp.hpl.sparta.Document;
import com.hp.hpl.sparta.Element;
import com.hp.hpl.sparta.ParseException;

/**
 * A parsed Sparta document.
 */
class XmlDocument {

    private final Document document;

    XmlDocument(Document document) {
        this.document = document;
    }

    /**
     * The first element the XPath selects, or null.
     */
    XmlNode selectNode(String xpath) throws XPathException {
        try {
            Element element = document.xpathSelectElement(xpath);
            return element == null ? null : new XmlNode(element);
        } catch (ParseException e) {
            throw new XPathException(e);
        }
    }
}
