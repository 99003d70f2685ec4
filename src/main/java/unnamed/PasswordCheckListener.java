/*
 * Each time the password check box changes, stores its state under "PWDISCHECK" in the activity's
 * preferences.
 */
package unnamed;

import android.widget.CompoundButton;

import com.torbebex.checkthat.activity.SocialCardActivity;

public class PasswordCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SocialCardActivity activity;

	public PasswordCheckListener(SocialCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// commit() writes synchronously, so the value is saved before the listener returns.
		activity.preferences.edit().putBoolean("PWDISCHECK", isChecked).commit();
	}
}
