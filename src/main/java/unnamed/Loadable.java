package unnamed;

/**
 * Called by MyListView when a pull-to-refresh is released.
 */
public interface Loadable {
	void load();
}
