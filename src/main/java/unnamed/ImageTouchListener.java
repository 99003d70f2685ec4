/*
 * Handles dragging and clicking for a TouchImageView. Each event goes first to the view's
 * gestureDetector, and then the action updates the view's mode, its start and last points and its
 * matrix. Every event ends by applying the matrix, invalidating the view and returning true.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.torbebex.checkthat.util.TouchImageView;

public class ImageTouchListener implements View.OnTouchListener {
	final TouchImageView view;
	
	public ImageTouchListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		view.gestureDetector.onTouchEvent(event);
		PointF curr = new PointF(event.getX(), event.getY());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			view.last.set(curr);
			// start keeps the press point for the click test on release, while last follows each
			// drag step.
			view.start.set(view.last);
			// 1: drag mode
			view.mode = 1;
			break;
		case MotionEvent.ACTION_MOVE:
			// Pans only in mode 1, so movement during a pinch, when ImageScaleListener sets mode
			// 2, does not drag the image.
			if (view.mode == 1) {
				float deltaX = curr.x - view.last.x;
				float deltaY = curr.y - view.last.y;
				float fixTransX = view.getFixDragTrans(deltaX, view.viewWidth, view.origWidth * view.saveScale);
				float fixTransY = view.getFixDragTrans(deltaY, view.viewHeight, view.origHeight * view.saveScale);
				view.matrix.postTranslate(fixTransX, fixTransY);
				view.fixTrans();
				view.last.set(curr.x, curr.y);
			}
			break;
		case MotionEvent.ACTION_UP:
            view.mode = 0;
            // The casts truncate, so a release at most 2.99 pixels from the press point on both
            // axes counts as a click.
            int xDiff = (int)Math.abs(curr.x - view.start.x);
            int yDiff = (int)Math.abs(curr.y - view.start.y);
            // a release close to the press point counts as a click
            if (xDiff < 3 && yDiff < 3)
            	view.performClick();
            break;
         
		// After one finger of several lifts, mode stays 0, so the remaining finger does not drag
		// until a new ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			view.mode = 0;
			break;
		}
		
		view.setImageMatrix(view.matrix);
		view.invalidate();		
		return true; // indicate event was handled
	}
}
