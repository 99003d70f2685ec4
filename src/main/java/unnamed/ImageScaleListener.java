/*
 * Handles pinch zoom for a TouchImageView by writing directly into its fields. onScaleBegin sets
 * mode 2, and onScale updates saveScale and the matrix, then calls fixTrans.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.torbebex.checkthat.util.TouchImageView;

public class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView view;

	public ImageScaleListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
			// 2: zoom mode
			view.mode = 2;
			return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float origScale = view.saveScale;
		float mScaleFactor = detector.getScaleFactor();
		// The running scale is clamped to [minScale, maxScale], and the factor is recomputed so
		// the matrix lands exactly on the bound. For example, saveScale 2.5 with factor 1.5 and
		// maxScale 3 gives saveScale 3 and factor 1.2.
		view.saveScale *= mScaleFactor;
		if (view.saveScale > view.maxScale) {
			view.saveScale = view.maxScale;
			mScaleFactor = view.maxScale / origScale;
		} else if (view.saveScale < view.minScale) {
			view.saveScale = view.minScale;
			mScaleFactor = view.minScale / origScale;
		}
       
		// While the scaled image fits within the view's width or height, zoom pivots on the view
		// center; otherwise it pivots on the pinch focus.
		if (view.origWidth * view.saveScale <= view.viewWidth || view.origHeight * view.saveScale <= view.viewHeight)
			view.matrix.postScale(mScaleFactor, mScaleFactor, view.viewWidth / 2, view.viewHeight / 2);
		else
			view.matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

		view.fixTrans();
		return true;
	}

}
