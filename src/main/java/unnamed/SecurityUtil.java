/*
 * Checks at runtime that the installed package is signed with the expected certificate, and ends
 * the process if it is not. It also reads the app's version name. Both use the PackageManager of
 * the given context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class SecurityUtil {

	/**
	 * Strips the reversed marker strings from the stored sign secret and key
	 */
	public static void clearMarkers() {
		StringBuffer sb = new StringBuffer(new String(StringBytes.decode("")));
		StringBuffer keysb = new StringBuffer(new String(StringBytes.decode("")));

		// Each marker buffer is reversed before removal, and replace drops every occurrence. This
		// rewrites the signSecret that verifySignature decrypts, so the call order changes what is
		// compared.
		AppConfig.signSecret = AppConfig.signSecret.replace(sb.reverse().toString(), "");
		AppConfig.aesKey = AppConfig.aesKey.replace(keysb.reverse().toString(), "");
	}

	/**
	 * 对客户端进行签名校验
	 */
	public static void verifySignature(Context context) {
		Log.i("EncryptFactory", "Begin verifysign");
		// The whole check is skipped when the two indexes are equal.
		if (AppConfig.initialIndex != AppConfig.defaultIndex) {
			String signIt  = "";
			String realSignCode = "";
			try {
				PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
				// Only the first signing certificate is compared, as its character string.
				realSignCode = pi.signatures[0].toCharsString();
				signIt = CryptoUtil.decrypt("", AppConfig.signSecret);
				// On a mismatch the process is killed; System.exit follows as a second way out.
				if (!realSignCode.equals(signIt)) {
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);

				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 *
	 * Gets the version name, or null if it cannot be read
	 *
	 */
	public static String getVersionName(Context context) {
		String version = null;
		try {
			// Flags 0 asks for no extra package data. The returned versionName can itself be null.
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
}
