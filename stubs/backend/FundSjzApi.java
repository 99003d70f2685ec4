// Stand-in for the app's back-end server (cannot be had): the housing fund 石家庄 actions.
package backend;

public class FundSjzApi {

	static void register() {
	}
}
