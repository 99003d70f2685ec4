// Stand-in for the app's back-end server (cannot be had): the parcels actions.
package backend;

public class ExpressApi {

	static void register() {
	}
}
