/*
 * Gives a report task the kept messages and the reports stored in the push_reports preferences. It
 * remembers each report name it reads, so that finish removes exactly those names. Subclasses
 * implement execute, read what they need through the getters, and call finish once the reports
 * have gone out.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * A report run: hands the task the messages kept for later and the reports kept under its names, and
 * clears those reports when it finishes.
 */
public abstract class BaseReportTask {

	protected final Context context;
	protected final String action;
	private final boolean reportStat;
	private final boolean reportPrimary;
	private final SharedPreferences prefs;
	/**
	 * Every name passed to take is listed here, even when its stored value was null; a name read
	 * twice is listed twice, and removing it twice is harmless.
	 */
	private final List<String> handedOut = new ArrayList<String>();

	public BaseReportTask(Context context, String action, boolean reportStat, boolean reportPrimary) {
		this.context = context;
		this.action = action;
		this.reportStat = reportStat;
		this.reportPrimary = reportPrimary;
		prefs = context.getSharedPreferences("push_reports", Context.MODE_PRIVATE);
	}

	public abstract void execute();

	protected JSONArray getCachedReports() {
		return MessageCache.load(context);
	}

	protected boolean shouldSendExtra() {
		return reportStat;
	}

	protected String getCachedExtraReport() {
		return take("cached_extra");
	}

	protected String getTagReport() {
		return take("tag");
	}

	protected String getTagExtraReport() {
		return take("tag_extra");
	}

	protected String getPrimaryReport() {
		// When reportPrimary is false the primary reports are neither read nor listed, so finish
		// leaves them stored for a later run.
		return reportPrimary ? take("primary") : null;
	}

	protected String getPrimaryExtraReport() {
		return reportPrimary ? take("primary_extra") : null;
	}

	private String take(String name) {
		handedOut.add(name);
		return prefs.getString(name, null);
	}

	protected void finish() {
		SharedPreferences.Editor editor = prefs.edit();
		for (String name : handedOut) {
			editor.remove(name);
		}
		editor.commit();
	}
}
