/*
 * Listener for the "no" button of the main screen's dialog; onClick does nothing, so the dialog
 * just goes away.
 */
package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.FundSjzMainActivity;

/**主页对话框“否”选择监听器(对话框消失，无其它操作)
 */

public class CancelDialogListener implements DialogInterface.OnClickListener{
	final FundSjzMainActivity activity;

	public CancelDialogListener(FundSjzMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
