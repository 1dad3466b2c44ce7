/*
 * Puts an activity's window into sticky immersive mode, so the navigation and status bars stay
 * hidden and come back only briefly when the user swipes an edge.
 */
package extra2020.MyCommon.MyApp;

import android.app.Activity;
import android.view.View;

public class MyActivity2020 {

	public static void hideNavigation(Activity activity) {
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
