package unnamed;

import android.content.DialogInterface;

import com.torbebex.checkthat.activity.MainPageActivity;

/**
 * The fund button's city dialog: 北京 opens FundActivity, 石家庄 FundSjzActivity, with request
 * code 3. Like the other buttons, it dims the fund button and records index 3.
 */
public class FundChoiceClickListener implements DialogInterface.OnClickListener {
	final MainPageActivity activity;

	public FundChoiceClickListener(MainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainPageActivity.setSelectedIndex(activity, 3);
		MainFundChoiceClickListener.openFund(activity, which);
	}
}
