package com.torbebex.checkthat.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.ImageScaleListener;
import unnamed.ImageTouchListener;

/**
 * An ImageView whose picture fits the view, zooms with two fingers (ImageScaleListener, between
 * minScale and maxScale) and drags when larger than the view (ImageTouchListener).
 */
public class TouchImageView extends ImageView {
	public Matrix matrix = new Matrix();
	/** 0 idle, 1 drag, 2 zoom */
	public int mode = 0;
	public PointF last = new PointF();
	public PointF start = new PointF();
	public float minScale = 1f;
	public float maxScale = 3f;
	public float saveScale = 1f;
	public int viewWidth;
	public int viewHeight;
	/** the fitted picture's size at saveScale 1 */
	public float origWidth;
	public float origHeight;
	public ScaleGestureDetector gestureDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		gestureDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new ImageTouchListener(this));
	}

	public void setMaxZoom(float maxZoom) {
		maxScale = maxZoom;
	}

	/** Moves the picture back so that no edge of a larger-than-view picture shows a gap. */
	public void fixTrans() {
		float[] m = new float[9];
		matrix.getValues(m);
		float fixX = getFixTrans(m[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
		float fixY = getFixTrans(m[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
		if (fixX != 0 || fixY != 0) {
			matrix.postTranslate(fixX, fixY);
		}
	}

	float getFixTrans(float trans, float viewSize, float contentSize) {
		float minTrans = Math.min(0, viewSize - contentSize);
		float maxTrans = Math.max(0, viewSize - contentSize);
		if (trans < minTrans) {
			return minTrans - trans;
		}
		if (trans > maxTrans) {
			return maxTrans - trans;
		}
		return 0;
	}

	/** A picture no larger than the view does not move. */
	public float getFixDragTrans(float delta, float viewSize, float contentSize) {
		return contentSize <= viewSize ? 0 : delta;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		Drawable d = getDrawable();
		if (saveScale == 1 && d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			float scale = Math.min((float) viewWidth / d.getIntrinsicWidth(), (float) viewHeight / d.getIntrinsicHeight());
			origWidth = scale * d.getIntrinsicWidth();
			origHeight = scale * d.getIntrinsicHeight();
			matrix.setScale(scale, scale);
			matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
			setImageMatrix(matrix);
		}
		fixTrans();
	}
}
