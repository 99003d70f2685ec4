package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Hands back the bytes of the text it is given. Its callers' texts are hidden and stay blank.
 */
public class StringBytes {

	public static byte[] decode(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
