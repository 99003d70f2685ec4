/*
 * Saves the "remember password" checkbox state under the preference key "PWDETISCHECK". The value
 * is read from the activity's pwdRemember box rather than from the callback argument, and commit
 * writes it at once.
 */
package unnamed;

import android.widget.CompoundButton;

import com.torbebex.checkthat.activity.FundActivity;

public class FundPasswordCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final FundActivity activity;
    
    public FundPasswordCheckListener( FundActivity fundactivity )
    {
        super();
        activity = fundactivity;
    }

    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
    {
        if(activity.pwdRemember.isChecked())
            activity.prefs.edit().putBoolean("PWDETISCHECK", true).commit();
        else
            activity.prefs.edit().putBoolean("PWDETISCHECK", false).commit();
    }
}
