package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.torbebex.checkthat.activity.LoadingActivity;
import com.torbebex.checkthat.activity.MainPageActivity;

/**
 * Back on the update dialog: opens the main page and closes the loading screen.
 */
public class SkipToMainCancelListener implements DialogInterface.OnCancelListener {
	final LoadingActivity activity;

	public SkipToMainCancelListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.startActivity(new Intent(activity, MainPageActivity.class));
		activity.finish();
	}
}
