/*
 * Turns a horizontal swipe on a list row into showing or hiding that row's delete button.
 * ACTION_DOWN stores the start point on the activity. ACTION_UP stores the end point, finds the
 * row under the finger, wires its delete button to that position, and toggles the button if the
 * swipe qualifies. The adapter's selected position and the activity's active flag record the
 * toggle.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.ViolationActivity;

public class ViolationSwipeTouchListener implements View.OnTouchListener {
	final ViolationActivity activity;

	public ViolationSwipeTouchListener(ViolationActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 获得按下的时候的X坐标
			ViolationActivity.setDownX(activity, event.getX());
			ViolationActivity.setDownY(activity, event.getY());
			break;
		case MotionEvent.ACTION_UP:// 当手指抬起
			// 获得放开的时候的X坐标
			ViolationActivity.setUpX(activity, event.getX());
			ViolationActivity.setUpY(activity, event.getY());

			// 如果两个X的坐标轴相差大于40，并且垂直方向距离小于15就相应这个ListView的Touch事件
			// 获得抬起的时候的X,Y
			int x = (int) event.getX();
			int y = (int) event.getY();

			// 获得当前的列表项的位置
			ViolationActivity.setLastPosition(activity, activity.violationListView
					.pointToPosition(x, y));
			// A lift outside any row gives INVALID_POSITION, and the touch is left unconsumed.
			// Child views are indexed from the first visible row. For example, row 7 with row 5
			// first visible is child 2.
			if (ViolationActivity.getLastPosition(activity) != AdapterView.INVALID_POSITION) {
				// 获得当前的列表项。在此假设每一项的距离差不多
				ViewGroup layout = (ViewGroup) activity.violationListView
						.getChildAt(ViolationActivity.getLastPosition(activity)
								- activity.violationListView
										.getFirstVisiblePosition());
				// 在获得布局里面的控件
				ViolationActivity.setImageButton(activity, (ImageButton) layout
						.findViewById(R.id.delete_btn));
				activity.imageView = (ImageView) layout
						.findViewById(R.id.icon_arrow);
				// The click listener is reattached on every lift over a row, so the button deletes
				// the row it was last found for.
				ViolationActivity.getImageButton(activity).setOnClickListener(
						new ViolationDeleteClickListener(activity, ViolationActivity
								.getLastPosition(activity)));
				// A swipe counts when horizontal travel exceeds 40 and vertical travel is under
				// 15. For example, down at (100,50) and up at (160,58) qualifies, while up at
				// (160,70) does not.
				if (Math.abs(ViolationActivity.getUpX(activity)
						- ViolationActivity.getDownX(activity)) > 40
						&& Math.abs(ViolationActivity.getUpY(activity)
								- ViolationActivity.getDownY(activity)) < 15) {
					// 如果Button是显示的，则隐藏

					if (ViolationActivity.getImageButton(activity).getVisibility() == View.VISIBLE) {
						// Hiding the button brings back the arrow, makes the button unclickable,
						// resets the adapter's selection, and sets active to true so the touch is
						// reported as consumed.
						activity.imageView.setVisibility(View.VISIBLE);

						// 设置该项不可见
						ViolationActivity.getImageButton(activity).setVisibility(View.GONE);

						// 把这个还原
						ViolationActivity.getAdapter(activity).setSelectedPosition(20000);
						// 回一下消息，通知数据改变了
						ViolationActivity.getAdapter(activity).notifyDataSetChanged();
						ViolationActivity.getImageButton(activity).setClickable(false);
						ViolationActivity.getImageButton(activity).clearFocus();
						activity.active = true;

					} else if (ViolationActivity.getImageButton(activity).getVisibility() == View.GONE) {
						// 否则去显示、
						ViolationActivity.getImageButton(activity).setVisibility(View.VISIBLE);
						// Showing the button hides the arrow and records this row as the adapter's
						// selected position. active is set to false, so the touch is returned
						// unconsumed.
						activity.imageView.setVisibility(View.GONE);

						ViolationActivity.getAdapter(activity).setSelectedPosition(
								ViolationActivity.getLastPosition(activity));
						// 回一下消息，通知数据改变了
						ViolationActivity.getAdapter(activity).notifyDataSetChanged();
						activity.active = false;
						System.out.println("抬起事件false");

					}

					// Only a qualifying swipe returns this flag, and every other path falls
					// through to false. If the button is INVISIBLE, neither branch runs and the
					// previous active value is returned.
					return activity.active;

				}
			}

			break;

		}
		return false;
	}
}
