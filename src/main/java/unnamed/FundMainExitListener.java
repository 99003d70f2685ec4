/*
 * Dialog handler that leaves the fund main screen. It clears the saved fund session id, so later
 * fund requests do not reuse it, then finishes the activity with a push-left transition.
 */
package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.FundMainActivity;

public class FundMainExitListener
    implements android.content.DialogInterface.OnClickListener
{
    final FundMainActivity activity;
    
    public FundMainExitListener( FundMainActivity fundmainactivity )
    {
        super();
        activity = fundmainactivity;
    }
    public void onClick( DialogInterface dialoginterface, int i )
    {
        AppConfig.fundSessionId = "";
        activity.finish();
        // Has to come right after finish so the exit uses these animations instead of the default
        // ones.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
