package unnamed;

/**
 * A reading cannot be written with the ToneOptions given.
 */
public class PinyinException extends Exception {
    private static final long serialVersionUID = 1L;

    public PinyinException(String message) {
        super(message);
    }
}
