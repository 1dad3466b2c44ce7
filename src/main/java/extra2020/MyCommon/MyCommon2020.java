/*
 * Logs at info level to the Android log under MyApp.logTag. On each screen change it logs the
 * activity's simple class name, then, only when asked, passes an interstitial request to
 * CommonGoogleAds_001, which decides whether the gap allows a show.
 */
package extra2020.MyCommon;

import android.app.Activity;
import android.util.Log;

import com.peldevia.unblockmefree.MyApp;
import com.zenbevio.androidplugin.CommonGoogleAds_001;

public class MyCommon2020 {

	public static void NSLog(String str) {
		Log.i(MyApp.logTag, str);
	}

	/**
	 * Called when a screen starts; withInter asks for an interstitial, which CommonGoogleAds_001
	 * shows at most once per MINITES_ALLOW_SHOW minutes.
	 */
	public static void viewControlChangedTo_withInter(Activity activity, boolean withInter) {
		NSLog(" view changed to: " + activity.getClass().getSimpleName());
		if (withInter) {
			CommonGoogleAds_001.try_show_inter();
		}
	}
}
