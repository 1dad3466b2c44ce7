/*
 * Drives banner and interstitial ads through static state shared by all callers. init_banner
 * replaces any existing AdView with one on a random unit id and loads it, and the banner listener
 * attaches it to viewGroup_load_ban once loaded, so that group must be set first. The interstitial
 * listener calls init_inter after every close so the next ad is loading. try_show_inter throttles
 * shows by a time stored in sp.
 */
package com.zenbevio.androidplugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.peldevia.unblockmefree.GameSceneActivity;
import com.peldevia.unblockmefree.MyApp;

import java.util.Random;

public class CommonGoogleAds_001 {
	public static ViewGroup viewGroup_load_ban = null;
	public static AdView adView = null;
	public static InterstitialAd interstitial = null;
	public static String myTag = MyApp.logTag;
	public static CommonAdListener commonAdListener_ban = new CommonAdListener(1);
	public static CommonAdListener commonAdListener_inter = new CommonAdListener(3);
	public static Random r = new Random();
	/**
	 * Minimum gap between interstitial shows, in minutes; try_show_inter multiplies it out, so 3
	 * becomes 180000 ms.
	 */
	public static int MINITES_ALLOW_SHOW = 3;
	public static final int M_PRIVATE = Context.MODE_PRIVATE;
	public static final String key_lastshow = "KEY_LAST_SHOW";
	/**
	 * Not assigned in this class; while null, no show time is stored and getLastShowTime returns
	 * 0, so every try_show_inter call is allowed.
	 */
	public static SharedPreferences sp = null;

	private static class CommonAdListener extends AdListener {

		public int mode = 0;
		private String str_log = null;

		public CommonAdListener(int iKind) {
			this.mode = iKind;
			switch (this.mode) {
			case 1:
				str_log = "footer ";
				break;
			case 2:
				str_log = "header ";
				break;
			case 3:
				str_log = "inter ";
				break;
			default:
				break;
			}
		}

		@Override
		public void onAdClicked() {
			Log.i(myTag, str_log + "AdClicked!");
		}

		@Override
		public void onAdClosed() {
			Log.i(myTag, str_log + "AdClosed!");
			if (this.mode == 3) {
				CommonGoogleAds_001.init_inter(MyApp.appContext);
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			Log.i(myTag, str_log + "AdFailedToLoad!");
		}

		@Override
		public void onAdImpression() {
			Log.i(myTag, str_log + "AdImpression!");
		}

		@Override
		public void onAdLeftApplication() {
			Log.i(myTag, str_log + "AdLeftApplication!");
		}

		@Override
		public void onAdLoaded() {
			Log.i(myTag, str_log + "AdLoaded!");
			if (this.mode == 1) {
				show_banner();
			}
		}

		@Override
		public void onAdOpened() {
			Log.i(myTag, str_log + "AdOpened!");
		}
	}

	public static void init_banner(Context cont, int iPos) {
		// Detaches and destroys any previous banner first so only one AdView is live and the old
		// one is not left in its parent.
		if (adView != null) {
			ViewGroup parent = (ViewGroup) adView.getParent();
			if (parent != null) {
				parent.removeView(adView);
			}
			adView.destroy();
			adView = null;
		}

		adView = new AdView(cont);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.setAdUnitId(MyApp.bannerAdUnitIds[r.nextInt(MyApp.bannerAdUnitIds.length)]);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(commonAdListener_ban);

		adView.loadAd(adRequest);
	}

	public static void init_inter(Context cont) {
		AdRequest adRequest = new AdRequest.Builder().build();

		// The interstitial is built once, with the first context given and a random unit id; later
		// calls only request a new ad into it.
		if (interstitial == null)
		{
			interstitial = new InterstitialAd(cont);
			interstitial.setAdUnitId(MyApp.interstitialAdUnitIds[r.nextInt(MyApp.interstitialAdUnitIds.length)]);
			interstitial.setAdListener(commonAdListener_inter);
		}
		interstitial.loadAd(adRequest);
	}

	public static void show_banner() {
		if (adView != null && viewGroup_load_ban != null && viewGroup_load_ban.indexOfChild(adView) == -1) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyApp.scaleDp(320), MyApp.scaleDp(50));
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			viewGroup_load_ban.addView(adView, params);
		}
	}

	public static void show_inter() {
		// Runs on the main looper; if init_inter has not run, interstitial is null and the
		// resulting exception is caught and logged.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				try {
					if (interstitial.isLoaded()) {
						interstitial.show();
						CommonGoogleAds_001.setLastShowTime();
					} else {
						Log.i(myTag, " not Loaded! ");
						Toast.makeText(MyApp.appContext, "", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					Log.i(myTag, e.getMessage());
				}
			}
		});
	}

	public static void show_inter(String str) {
		Log.i(myTag, " show admob ! show admob ! show admob ! ");
		AndroidToast.ShowToast("  let me fly!!!  ");
	}

	public static void setLastShowTime() {
		if (sp != null) {
			SharedPreferences.Editor e = sp.edit();
			e.putLong(key_lastshow, System.currentTimeMillis());
			e.commit();
		}
	}

	public static long getLastShowTime() {
		long lTime = 0;
		if (sp != null) {
			lTime = sp.getLong(key_lastshow, 0);
		}
		return lTime;
	}

	public static boolean try_show_inter() {
		boolean bDoit = false;

		long lLastShowTime = getLastShowTime();
		// A stored 0 means no show was ever recorded, so the first call always shows.
		if (lLastShowTime == 0) {
			bDoit = true;
		} else {
			long lSinceLastShow = System.currentTimeMillis() - lLastShowTime;
			// Example: with the last show 120000 ms ago and the default 3 minutes, 120000 <
			// 180000, so nothing is shown and false is returned.
			if (lSinceLastShow >= MINITES_ALLOW_SHOW * 60 * 1000) {
				bDoit = true;
			}
		}
		AndroidToast.ShowToast("call from native！:" + bDoit, MyApp.appContext);
		if (bDoit) {
			show_inter();
		}

		// The return only says a show was attempted; show_inter runs later on the main looper and
		// may still find no ad loaded.
		return bDoit;
	}

	public static void exit_game(String str) {
		Log.i(myTag, " exit_game! exit_game! exit_game! ");
		// Moves the shared player view from its activity into mainActivity's unityFrame; finally
		// always finishes mainActivity, even after a failure.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			GameSceneActivity activity = null;

			@Override
			public void run() {
				try {
					if (MyApp.globalPlayer != null) {
						ViewGroup parent = (ViewGroup) MyApp.globalPlayer.getParent();
						parent.removeView(MyApp.globalPlayer);
						// Assumes the parent's context is a GameSceneActivity; any other type
						// throws ClassCastException, which the catch logs.
						this.activity = ((GameSceneActivity) parent.getContext());
						if (this.activity != null) {
							this.activity.player = null;
							this.activity.finish();
						}
						if ((MyApp.globalPlayer != null) && (MyApp.mainActivity != null)) {
							MyApp.mainActivity.player = MyApp.globalPlayer;
							MyApp.mainActivity.unityFrame.addView(MyApp.globalPlayer);
						}
					}
				} catch (Exception e) {
					Log.i(myTag, e.toString());
				} finally {
					if (MyApp.mainActivity != null) {
						MyApp.mainActivity.finish();
					}
				}
			}
		});
	}
}
