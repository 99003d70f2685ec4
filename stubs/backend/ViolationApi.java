// Stand-in for the app's back-end server (cannot be had): the traffic violations actions.
package backend;

public class ViolationApi {

	static void register() {
	}
}
