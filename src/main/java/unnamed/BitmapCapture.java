/*
 * Draws an activity's whole window into a new bitmap, and converts bitmaps to PNG bytes and back.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Captures an activity's screen, and turns bitmaps into PNG bytes and back.
 */
public class BitmapCapture {

	public Bitmap captureScreen(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// A view not yet laid out has a width or height of 0, which createBitmap rejects; clamping
		// gives a 1x1 blank bitmap instead.
		int width = Math.max(view.getWidth(), 1);
		int height = Math.max(view.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static byte[] compressToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static Bitmap bytesToBitmap(byte[] bytes) {
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
