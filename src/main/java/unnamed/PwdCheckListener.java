/*
 * Saves the "remember password" checkbox state to preferences under SJZPWDETISCHECK each time the
 * box changes. SjzVerifyTask reads the same box to decide whether to store the encrypted password.
 */
package unnamed;

import android.widget.CompoundButton;

import com.torbebex.checkthat.activity.FundSjzActivity;

/**选择密码是否本地存储复选框监听器
 */

public class PwdCheckListener implements CompoundButton.OnCheckedChangeListener{
	final FundSjzActivity activity;

	public PwdCheckListener(FundSjzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.pwdRemember.isChecked()){
			activity.prefs.edit().putBoolean("SJZPWDETISCHECK", true).commit();		
		}
		else{
			activity.prefs.edit().putBoolean("SJZPWDETISCHECK", false).commit();
		}				
	}
}
