// Stand-in for the Google Mobile Ads SDK's banner view: a blank view. There is no ad network here,
// so a request fills at once and the listener hears that the ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The id is ignored here; the real AdView needs it to be set before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public void destroy() {
	}
}
