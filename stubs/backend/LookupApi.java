// Stand-in for the app's back-end server (cannot be had): the ID card, zip code and phone owner look-ups actions.
package backend;

public class LookupApi {

	static void register() {
	}
}
