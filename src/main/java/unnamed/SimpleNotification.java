/*
 * Carries notification defaults, flags, an icon and text. applyTo copies the first three onto an
 * Android Notification. serialize joins defaults, flags, icon and text with the separator in
 * lookupStrings[2], and toString adds the lookupStrings[3] prefix. parse splits a saved string on
 * that same separator, picks SimpleNotification or WidgetEntry by the first token, then load reads
 * tokens 1 to 4.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Holds the basic notification settings (defaults, flags, icon, text) and their string form.
 */
public class SimpleNotification extends BaseNotification
{
	public int defaults;
	public int flags;
	public int icon;
	public String text;
	
	public SimpleNotification(Context context)
	{
		// These defaults stay in place until load overwrites them. Notification.DEFAULT_ALL
		// enables all default effects, and FLAG_AUTO_CANCEL dismisses the notification when it is
		// tapped.
		defaults =  Notification.DEFAULT_ALL;
		flags = Notification.FLAG_AUTO_CANCEL;
		icon = AppGlobals.defaultIcon;
		text = "";
		
		// A null context throws IllegalArgumentException with lookupStrings[4] as the message, so
		// no instance is created without one.
		if (context == null)
		{
			throw new IllegalArgumentException(lookupStrings[4]);
		}
		this.context = context;
	}

	static NotificationSpec parse(String savedProfileString)
	{
		// Expects at least five tokens, with the type at index 0; load throws
		// ArrayIndexOutOfBoundsException if there are fewer.
		String[] split = savedProfileString.split(lookupStrings[2]);
	  SimpleNotification profile;
	  
	  String typeString = split[0];
	  if (lookupStrings[0].equals(typeString))
		{
			// AppGlobals.appContext must already be set, or the constructor throws.
			profile = new SimpleNotification(AppGlobals.appContext);
		}
		else if (lookupStrings[1].equals(typeString))
	  {
	    profile = new WidgetEntry(AppGlobals.appContext);
	  }
	  else // any other type falls back to SimpleNotification
		{
			profile = new SimpleNotification(AppGlobals.appContext);
		}
	  // load is not final, so the version on the object's runtime class runs.
	  profile.load(split);
	  return profile;
	}

	protected Context context;
	
	@Override
	public final String getText()
	{
		return text;
	}

	@Override
	final void applyTo(Notification notification)
	{
		// The text field is not copied here; only defaults, flags and icon reach the Notification.
		notification.defaults = defaults;
		notification.flags = flags;
		notification.icon = icon;
	}

	void load(String[] split)
	{
		// Tokens 1 to 3 go through Integer.parseInt, so non-numeric text throws
		// NumberFormatException. For tokens {type, "-1", "16", "7", "hi"}, this gives defaults -1,
		// flags 16, icon 7 and text "hi".
		defaults = Integer.parseInt(split[1]);
		flags = Integer.parseInt(split[2]);
		
		icon = Integer.parseInt(split[3]);
		text = split[4];
	}

	String serialize()
	{
		String separator = lookupStrings[2];
		// The output has no type token, so it does not match the layout that parse expects.
		return defaults
		+ separator + flags
		+ separator + icon
		+ separator + text;
	}
	
	@Override
	public String toString()
	{
		String thePrefix = lookupStrings[3];
		StringBuilder sb = new StringBuilder(thePrefix);
		return sb.append(serialize()).toString();
	}

	private static final String[] lookupStrings;

	static
	{
		// Filled once at class load, before parse, the constructor or serialize can read the
		// entries.
		String[] li = new String[5];
		li[0] = decode("");
		li[1] = decode("");
		li[2] = decode("");
		li[3] = decode("");
		li[4] = decode("");
		lookupStrings = li;
	}

	// XORs each char with a five-step key; the first char is always processed
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		int index = 0;
		do
		{
			int key;
			// The key cycles with index modulo 5, so indices 0, 5, 10 and so on share one key.
			switch (index % 5)
			{
				case 0:
					key = 84;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 107;
					break;
				case 3:
					key = 78;
					break;
				default:
					key = 81;
					break;
			}
			chars[index] = (char) (key ^ chars[index]);
			index++;
		}
		while (index < chars.length);
		// intern returns the pooled copy, so equal decoded results share one String instance.
		return new String(chars).intern();
	}
}
