package unnamed;

/**
 * Set on CheckAreaAdapter; the adapter calls nothing on it.
 */
public interface AreaDeleteListener {
}
