package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.torbebex.checkthat.activity.FundActivity;
import com.torbebex.checkthat.activity.FundSjzActivity;
import com.torbebex.checkthat.activity.MainPageActivity;

/**
 * The city dialog opened from the returned screenshot: 北京 opens FundActivity, 石家庄
 * FundSjzActivity, with request code 3, and the fund button is dimmed.
 */
public class MainFundChoiceClickListener implements DialogInterface.OnClickListener {
	final MainPageActivity activity;

	public MainFundChoiceClickListener(MainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		openFund(activity, which);
	}

	static void openFund(MainPageActivity activity, int which) {
		MainPageActivity.getFundButton(activity).getBackground().setAlpha(MainPageActivity.getPressedAlpha());
		Intent intent = new Intent(activity, which == 0 ? FundActivity.class : FundSjzActivity.class);
		activity.startActivityForResult(intent, 3);
	}
}
