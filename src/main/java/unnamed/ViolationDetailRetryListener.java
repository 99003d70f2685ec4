package unnamed;

import android.view.View;

import com.torbebex.checkthat.activity.ViolationDetailActivity;

public class ViolationDetailRetryListener implements View.OnClickListener

{

	final ViolationDetailActivity activity;

	public ViolationDetailRetryListener(final ViolationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.btnClick(v);
	}

}
