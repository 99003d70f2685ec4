// Stand-in for the app's back-end server (cannot be had): the update check and feedback actions.
package backend;

public class MoreApi {

	static void register() {
	}
}
