package unnamed;

/**
 * An XML file or an XPath expression that Sparta could not parse.
 */
class XPathException extends Exception {
    private static final long serialVersionUID = 1L;

    XPathException(Throwable cause) {
        super(cause);
    }
}
