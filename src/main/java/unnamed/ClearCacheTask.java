package unnamed;

import com.torbebex.checkthat.activity.MoreActivity;
import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.bean.ExpressResponseBean;
import com.torbebex.checkthat.model.BreakLawInfo;
import com.torbebex.checkthat.model.ExpressNote;
import com.torbebex.checkthat.model.ViolationCheckArea;

import java.io.File;

/**
 * Deletes the stored query history (parcels and their traces, cars, check areas, violations) and
 * the saved images, then tells the handler (message 3).
 */
public class ClearCacheTask implements Runnable {
	final MoreActivity activity;

	public ClearCacheTask(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DbManager db = DbManager.getInstance(activity);
		db.delete(ExpressResponseBean.class, "");
		db.delete(ExpressNote.class, "");
		db.delete(CarBean.class, "");
		db.delete(ViolationCheckArea.class, "");
		db.delete(BreakLawInfo.class, "");
		File[] images = new ImageStorage().ensureDirectory(AppConfig.imageDirectory).listFiles();
		for (int i = 0; images != null && i < images.length; i++) {
			images[i].delete();
		}
		MoreActivity.getHandler(activity).sendEmptyMessage(3);
	}
}
