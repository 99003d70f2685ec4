/*
 * Each time the ID card check box changes, stores its state under "IDCARDISCHECK" in the
 * activity's preferences.
 */
package unnamed;

import android.widget.CompoundButton;

import com.torbebex.checkthat.activity.SocialCardActivity;

public class IdCardCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SocialCardActivity activity;

	public IdCardCheckListener(SocialCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// commit() writes synchronously, so the value is on disk before the listener returns.
		activity.preferences.edit().putBoolean("IDCARDISCHECK", isChecked).commit();
	}
}
