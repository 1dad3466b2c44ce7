/*
 * Turns intent extras and stored achievements into long toasts. The timer's message arrives as an
 * intent extra that is consumed the first time it is read. The latest achievement number is kept
 * in a private preferences file, so a later screen can show it again by passing a negative number.
 */
package extra2020.MyCommon;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.peldevia.unblockmefree.MyApp;

public class MyInOut2020 {

	public static final String KEY_TIMER_MESSAGE = "timer_message";
	private static final String PREFS_ACHIEVEMENT = "achievement";
	private static final String KEY_LATEST = "latest";

	/**
	 * Shows the timer's message once: the extra is removed, so a later resume does not show it
	 * again. Intents without it are left alone.
	 */
	public static void dealIntentFromTimer(Intent intent) {
		String message = intent == null ? null : intent.getStringExtra(KEY_TIMER_MESSAGE);
		if (message == null) {
			return;
		}
		intent.removeExtra(KEY_TIMER_MESSAGE);
		Toast.makeText(MyApp.appContext, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * n >= 0 records n as the latest achievement and shows it; -1 shows the latest recorded one, if
	 * any.
	 */
	public static void setAchievementView(Activity activity, int n) {
		SharedPreferences sp = activity.getSharedPreferences(PREFS_ACHIEVEMENT, Activity.MODE_PRIVATE);
		if (n >= 0) {
			// commit writes synchronously, so a read made right after, even by another activity,
			// already sees the new number.
			sp.edit().putInt(KEY_LATEST, n).commit();
		} else {
			// Any negative n lands here, not only -1; the default -1 means nothing was ever
			// recorded, so no toast is shown.
			n = sp.getInt(KEY_LATEST, -1);
			if (n < 0) {
				return;
			}
		}
		Toast.makeText(activity, "Achievement " + n, Toast.LENGTH_LONG).show();
	}
}
