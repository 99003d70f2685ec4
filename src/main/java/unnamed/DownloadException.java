package unnamed;

/**
 * Checked exception for a failed download, carrying only a message.
 */
public class DownloadException extends Exception {

	public DownloadException(String message) {
		super(message);
	}
}
