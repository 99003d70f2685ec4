package unnamed;

/**
 * The events the app reports to its usage statistics.
 */
public enum EventType {
	APP_START
}
