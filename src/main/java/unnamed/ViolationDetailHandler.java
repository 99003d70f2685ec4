/*
 * Turns message codes into screen updates of a ViolationDetailActivity: 0 decides whether a
 * violation query needs a verify code first, 1 shows a fetched verify code image, and 2 refreshes
 * the list after a query. The activity is held only weakly, and any exception in a step is printed
 * and the message dropped.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.ViolationDetailActivity;

import java.lang.ref.WeakReference;

public class ViolationDetailHandler extends Handler

{

	WeakReference<ViolationDetailActivity> activityRef;
	public ViolationDetailHandler(final ViolationDetailActivity activity) {
		activityRef = new WeakReference<ViolationDetailActivity>(activity);
	}

	@Override
	public void handleMessage(final Message msg) {
		final ViolationDetailActivity activity = activityRef.get();
		try {
			switch (msg.what) {
			// Areas that need a verify code reuse a cached session id when one exists and
			// otherwise ask the user; the else further down belongs to this area test, not to the
			// session check.
			case 0:
				// 获取验证码
				if (AppConfig.captchaCheckAreas.contains(ViolationDetailActivity
						.getCarBean(activity).getCheckArea()))
					if ("".equals(AppConfig.violationSessionId)) {
						ViolationDetailActivity.showVerifyCodeDialog(activity);
					} else {
						ViolationDetailActivity.getCarBean(activity).setSessionId(
								AppConfig.violationSessionId);
						ViolationDetailActivity
								.queryViolationsInBackground(activity);
					}
				else {
					ViolationDetailActivity.queryViolationsInBackground(activity);
				}
				break;
			case 1:
				ViolationDetailActivity.getProgressBar(activity).setVisibility(
						View.GONE);
				// Without a bitmap the button shows the get-again text and no background; in both
				// cases it ends up visible.
				if (ViolationDetailActivity.getVerifyCodeBitmap(activity) == null) {
					ViolationDetailActivity.getVerifyCodeImageButton(activity)
							.setText(
									activity.getResources().getString(
											R.string.get_again));
					ViolationDetailActivity.getVerifyCodeImageButton(activity)
							.setBackgroundDrawable(null);
				} else {
					final BitmapDrawable drawable = new BitmapDrawable(
							activity.getResources(),
							ViolationDetailActivity.getVerifyCodeBitmap(activity));
					ViolationDetailActivity.getVerifyCodeImageButton(activity)
							.setBackgroundDrawable(drawable);
				}
				ViolationDetailActivity.getVerifyCodeImageButton(activity)
						.setVisibility(View.VISIBLE);
				break;
			case 2:
				ViolationDetailActivity.getAdapter(activity)
						.notifyDataSetChanged();
				ViolationDetailActivity.getListView(activity).onRefreshComplete();
				break;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
