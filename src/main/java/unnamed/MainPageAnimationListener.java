/*
 * Hides the returned screenshot's first image while its animation plays and shows it again when
 * the animation ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torbebex.checkthat.activity.MainPageActivity;

/**
 * The returned screenshot's slide-in: its tap target shows once the screenshot has settled.
 */
public class MainPageAnimationListener implements Animation.AnimationListener {
	final MainPageActivity activity;

	public MainPageAnimationListener(MainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// onAnimationRepeat does nothing, so a repeating animation keeps the image hidden until
		// the end.
		MainPageActivity.getFirstImage(activity).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		MainPageActivity.getFirstImage(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
