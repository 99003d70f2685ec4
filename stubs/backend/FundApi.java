// Stand-in for the app's back-end server (cannot be had): the housing fund 北京 actions.
package backend;

public class FundApi {

	static void register() {
	}
}
