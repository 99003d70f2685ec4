package unnamed;

import android.graphics.Bitmap;

/**
 * Told by the scanner view of each code it reads: its format, its text and the frame.
 */
public interface ScanCallback {
	void onScanResult(String format, String content, Bitmap bitmap);
}
