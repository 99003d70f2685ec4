package unnamed;

/** A saved notification profile. */
public interface NotificationSpec {

	String getText();
}
