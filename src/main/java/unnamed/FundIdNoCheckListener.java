/*
 * Saves the "remember ID" checkbox state under the preference key "IDNOISCHECK". The value is read
 * back from the activity's idnoRemember box rather than from the callback's isChecked argument,
 * and commit writes it at once.
 */
package unnamed;

import android.widget.CompoundButton;

import com.torbebex.checkthat.activity.FundActivity;

public class FundIdNoCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final FundActivity activity;
    
    public FundIdNoCheckListener( FundActivity fundactivity )
    {
        super();
        activity = fundactivity;
    }

    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
    {
        if(activity.idnoRemember.isChecked())
            activity.prefs.edit().putBoolean("IDNOISCHECK", true).commit();
        else
            activity.prefs.edit().putBoolean("IDNOISCHECK", false).commit();
    }
}
