/*
 * Saves the login screen's "remember ID number" checkbox state to preferences under SJZIDNOISCHECK
 * each time the box changes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.torbebex.checkthat.activity.FundSjzActivity;

/**登录界面身份证号码是否保存复选框选择监听器
 */

public class IdNoCheckListener implements CompoundButton.OnCheckedChangeListener{
	final FundSjzActivity activity;

	public IdNoCheckListener(FundSjzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// SjzVerifyTask checks this same box before it stores the ID number after a successful
		// login.
		if (activity.idnoRemember.isChecked()){
			activity.prefs.edit().putBoolean("SJZIDNOISCHECK", true).commit();		
		}
		else{
			activity.prefs.edit().putBoolean("SJZIDNOISCHECK", false).commit();
		}				
	}
}
