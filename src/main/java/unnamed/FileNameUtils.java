package unnamed;

public final class FileNameUtils {

	/** The last part of the URL's path. */
	public static String getNameFromUrl(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
