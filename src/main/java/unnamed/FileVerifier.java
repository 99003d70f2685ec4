/*
 * Checks a file's content against an MD5 checksum given as hex.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class FileVerifier {

	/** Whether the file's MD5 matches the hex checksum. */
	public static boolean verify(String md5, File file) {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			// Reads in 8 KB chunks, so the whole file never has to be held in memory.
			for (int n; (n = in.read(buffer)) != -1;) {
				digest.update(buffer, 0, n);
			}
			// %032x pads to 32 hex digits, keeping the leading zeros that BigInteger drops. The
			// match ignores case.
			return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
		} catch (Exception e) {
			// Any exception, such as a missing or unreadable file, counts as a mismatch.
			return false;
		}
	}
}
