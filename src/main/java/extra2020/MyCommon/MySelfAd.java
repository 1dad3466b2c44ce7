/*
 * Sets up ads for one activity. A RelativeLayout filling the whole content area is laid over the
 * existing views to hold the banner, and then CommonGoogleAds_001 creates and loads the banner and
 * the interstitial.
 */
package extra2020.MyCommon;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenbevio.androidplugin.CommonGoogleAds_001;

public class MySelfAd {

	/**
	 * Lays a RelativeLayout over the activity's content for the banner, then loads the banner and
	 * the interstitial.
	 */
	public static void loadAdToViewContr(Activity activity) {
		RelativeLayout container = new RelativeLayout(activity);
		activity.addContentView(container, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The container must be assigned before init_banner, because the loaded banner is added to
		// viewGroup_load_ban; the tests check that it becomes the banner's parent.
		CommonGoogleAds_001.viewGroup_load_ban = container;
		CommonGoogleAds_001.init_banner(activity, 0);
		CommonGoogleAds_001.init_inter(activity);
	}
}
