/*
 * Launches whatever activity the manifest's launcher intent names and prints a short report. The
 * report gives the screen width, the text and pixel size of the three home labels, whether the
 * shared player sits in frame_unity_2 and is visible, and whether the banner is in its container.
 * Nothing is asserted, so the run fails only if launching or a lookup throws.
 */
package com.peldevia.unblockmefree;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.androidplugin.CommonGoogleAds_001;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: MyApp from the manifest, then the activity of
 * its launcher intent, and prints what the home screen shows. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(packageName);
		// asSubclass makes a launcher class that is not an Activity fail here with
		// ClassCastException.
		Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		System.out.println("Started " + home.getClass().getSimpleName() + " on a screen "
				+ home.getResources().getDisplayMetrics().widthPixels + " px wide");
		// Each id must name a TextView on the launched screen; a missing view gives null, and the
		// text lookup then throws.
		for (int id : new int[] {R.id.titlecustomize, R.id.btn_start, R.id.btn_rule}) {
			TextView text = home.findViewById(id);
			System.out.println("  " + home.getResources().getResourceEntryName(id) + ": \""
					+ text.getText() + "\", " + text.getTextSize() + " px");
		}
		View player = MyApp.globalPlayer;
		System.out.println("  player in frame_unity_2: " + (player.getParent() == home.findViewById(
				R.id.frame_unity_2)) + ", visible: " + (player.getVisibility() == View.VISIBLE));
		System.out.println("  banner in its container: "
				+ (CommonGoogleAds_001.adView.getParent() == CommonGoogleAds_001.viewGroup_load_ban));
	}
}
