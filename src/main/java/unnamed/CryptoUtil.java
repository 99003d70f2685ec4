package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a key made from the MD5 of a text key; cipher text travels as Base64 text. An empty
 * input gives an empty result, and so does cipher text that does not decrypt under the key.
 */
public class CryptoUtil {

	public static String encrypt(String text, String key) {
		if (text == null || text.length() == 0) {
			return "";
		}
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(out);
		} catch (Exception e) {
			return "";
		}
	}

	public static String decrypt(String text, String key) {
		if (text == null || text.length() == 0) {
			return "";
		}
		try {
			byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text.trim()));
			return new String(out, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(raw, "AES"));
		return cipher;
	}
}
