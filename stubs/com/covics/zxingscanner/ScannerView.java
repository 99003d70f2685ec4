/*
 * Stand-in for the zxingscanner library's camera scanner view (not served by any registry). There
 * is no camera here: frames are handed to onFrame and decoded with zxing core while scanning runs.
 */
package com.covics.zxingscanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import unnamed.ScanCallback;

public class ScannerView extends View {

	private ScanCallback callback;
	private boolean scanning;

	public ScannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets who is told of a decoded code. */
	public void a(ScanCallback callback) {
		this.callback = callback;
	}

	/** Starts scanning. */
	public void a() {
		scanning = true;
	}

	/** Stops scanning. */
	public void b() {
		scanning = false;
	}

	/** A camera frame: while scanning, a code found in it goes to the callback. */
	public void onFrame(Bitmap frame) {
		if (!scanning || callback == null) {
			return;
		}
		int w = frame.getWidth(), h = frame.getHeight();
		int[] pixels = new int[w * h];
		frame.getPixels(pixels, 0, w, 0, 0, w, h);
		try {
			Result result = new MultiFormatReader().decode(
					new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
			callback.onScanResult(result.getBarcodeFormat().name(), result.getText(), frame);
		} catch (ReaderException e) {
			// no code in this frame
		}
	}
}
