/*
 * Dialog click handler that cancels the dialog and then closes the whole feedback screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.FeedbackActivity;

public class FeedbackCancelListener implements android.content.DialogInterface.OnClickListener
{
    final FeedbackActivity activity;
    
    public FeedbackCancelListener( FeedbackActivity feedbackactivity )
    {
        super();
        activity = feedbackactivity;
    }

    public void onClick( DialogInterface dialoginterface, int i )
    {
        // The dialog is cancelled before the activity finishes, so it is not left attached to a
        // closing window.
        dialoginterface.cancel();
        activity.finish();
    }
}
