package unnamed;

import android.app.Notification;
import android.widget.RemoteViews;

/** How a push notification looks: its settings, and its own views if it has any. */
public abstract class BaseNotification implements NotificationSpec {

	public String title;

	abstract void applyTo(Notification notification);

	RemoteViews buildViews(String content) {
		return null;
	}
}
