/*
 * Shows the Bitmap from ImageLoadTask in the zoomable image view, with zoom up to 4x, or toasts
 * the failure text and closes the screen.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torbebex.checkthat.activity.ImageShowActivity;

public class ImageShowHandler extends Handler{
	final ImageShowActivity activity;
	
	public ImageShowHandler(ImageShowActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 1:
				activity.imageView.setImageBitmap((Bitmap) msg.obj);
				activity.imageView.setMaxZoom(4f);
				break;
			case 2:
				Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
				activity.finish();
				break;
			default:
				break;
		}
		// This runs after every case, so the progress dialog closes on success, on failure and on
		// an unknown code.
		activity.progressDialog.dismiss();
	}
}
