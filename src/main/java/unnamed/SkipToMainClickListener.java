package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.torbebex.checkthat.activity.LoadingActivity;
import com.torbebex.checkthat.activity.MainPageActivity;

/**
 * The update dialog's cancel button: opens the main page and closes the loading screen.
 */
public class SkipToMainClickListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;

	public SkipToMainClickListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, MainPageActivity.class));
		activity.finish();
	}
}
