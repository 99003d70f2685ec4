package unnamed;

/**
 * Told which car row's delete button was pressed.
 */
public interface DeleteListener {
	void onDelete(int position);
}
