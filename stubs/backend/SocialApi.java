// Stand-in for the app's back-end server (cannot be had): the social insurance actions.
package backend;

public class SocialApi {

	static void register() {
	}
}
