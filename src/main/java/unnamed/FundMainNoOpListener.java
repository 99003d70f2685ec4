/*
 * Dialog click handler that does nothing when clicked; the activity it keeps is never used.
 */
package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.FundMainActivity;

public class FundMainNoOpListener implements android.content.DialogInterface.OnClickListener
{
    final FundMainActivity activity;
    
    public FundMainNoOpListener(FundMainActivity fundmainactivity )
    {
        super();
        activity = fundmainactivity;
    }

    public void onClick( DialogInterface dialoginterface, int i )
    {
    }
}
