package unnamed;

import com.hp.hpl.sparta.Element;
import com.hp.hpl.sparta.ParseException;

/**
 * An element of a Sparta document.
 */
class XmlNode {

    private final Element element;

    XmlNode(Element element) {
        this.element = element;
    }

    /**
     * The first string the XPath, relative to this element, selects, or null.
     */
    String selectText(String xpath) throws XPathException {
        try {
            return element.xpathSelectString(xpath);
        } catch (ParseException e) {
            throw new XPathException(e);
        }
    }
}
