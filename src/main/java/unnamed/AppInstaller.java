package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppInstaller {

	/** Opens the market page that installs the target's package. */
	public static void install(Context context, ActionTarget target) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + target.packageName))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
