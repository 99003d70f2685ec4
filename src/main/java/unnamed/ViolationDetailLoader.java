/*
 * Loadable that starts a new ViolationDetailLoadTask on each load call, since an AsyncTask
 * instance can run only once.
 */
package unnamed;

import com.torbebex.checkthat.activity.ViolationDetailActivity;

public class ViolationDetailLoader implements Loadable

{

	final ViolationDetailActivity activity;

	public ViolationDetailLoader(final ViolationDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void load() {
		new ViolationDetailLoadTask(this).execute();
	}

}
