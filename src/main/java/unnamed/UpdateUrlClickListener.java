package unnamed;

import com.torbebex.checkthat.activity.LoadingActivity;

/**
 * The start's update dialog: its confirm button opens the download address.
 */
public class UpdateUrlClickListener extends OpenUrlClickListener {

	public UpdateUrlClickListener(LoadingActivity activity, String url) {
		super(activity, url);
	}
}
