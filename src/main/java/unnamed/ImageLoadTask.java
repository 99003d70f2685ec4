/*
 * Background job that downloads the activity's imageUrl using AppConfig.sessionId. It sends the
 * Bitmap to the activity's handler as what=1, or sends a load-failure text as what=2 if anything
 * throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.torbebex.checkthat.activity.ImageShowActivity;

public class ImageLoadTask implements Runnable{
	final ImageShowActivity activity;
	
	public ImageLoadTask(ImageShowActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		try {
			Bitmap bp = HttpClientUtil.fetchImage(activity.imageUrl,AppConfig.sessionId);
			Message msg = new Message();
			msg.obj=bp;
			msg.what=1;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			Message msg = new Message();
			msg.obj = "加载失败";
			msg.what = 2;
			activity.handler.sendMessage(msg);
			e.printStackTrace();
		}
	}
}
