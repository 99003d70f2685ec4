package unnamed;

import java.nio.charset.StandardCharsets;

/** Byte forms of the push SDK's requests. */
public final class PushBytes {

	/** The request text as UTF-8 bytes. */
	public static byte[] encodeRequest(String request) {
		return request.getBytes(StandardCharsets.UTF_8);
	}

	/** The value's low length bytes, most significant first. */
	public static byte[] intToBytes(int value, int length) {
		byte[] bytes = new byte[length];
		for (int i = length - 1; i >= 0; i--) {
			bytes[i] = (byte) value;
			value >>= 8;
		}
		return bytes;
	}
}
