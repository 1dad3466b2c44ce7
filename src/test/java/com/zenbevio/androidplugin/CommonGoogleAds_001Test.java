/*
 * Robolectric tests of the ad plugin's rules as the app uses them. An interstitial is shown at
 * most once per MINITES_ALLOW_SHOW minutes, counted from a last-show time kept in
 * CommonGoogleAds_001.sp, and the interstitial object is created only once. A loaded banner goes
 * into the container once, centred and sized 320 by 50 scaled units. Calls from a thread with no
 * looper still get through. exit_game and returnPlayerToMain move the player back home and finish
 * both screens, and returnPlayerToMain also ends the process.
 */
package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.peldevia.unblockmefree.GameSceneActivity;
import com.peldevia.unblockmefree.HowToPlayActivity;
import com.peldevia.unblockmefree.MainActivity;
import com.peldevia.unblockmefree.MyApp;
import com.peldevia.unblockmefree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonGoogleAds_001Test {

	/**
	 * The gap in milliseconds: minutes times 60 seconds times 1000.
	 */
	private static final long GAP = CommonGoogleAds_001.MINITES_ALLOW_SHOW * 60 * 1000;

	private static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static GameSceneActivity game(MainActivity home) {
		home.findViewById(R.id.btn_start).performClick();
		return Robolectric.buildActivity(GameSceneActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static void setLastShow(long time) {
		// Writing the stored time directly moves the start of the gap without waiting in real
		// time, and commit makes the next check see the change at once.
		CommonGoogleAds_001.sp.edit().putLong(CommonGoogleAds_001.key_lastshow, time).commit();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenChangeShowsInterstitialOncePerGapAndReloadsIt() {
		home();
		long startedAt = CommonGoogleAds_001.getLastShowTime();
		Robolectric.buildActivity(HowToPlayActivity.class).setup();
		idle();
		// A rules screen opened inside the gap leaves the time untouched, which means no
		// interstitial was shown.
		assertEquals(startedAt, CommonGoogleAds_001.getLastShowTime());

		// Back-dating by exactly GAP counts as elapsed, so the next screen may show one.
		setLastShow(System.currentTimeMillis() - GAP);
		Robolectric.buildActivity(HowToPlayActivity.class).setup();
		idle();
		assertTrue(CommonGoogleAds_001.getLastShowTime() >= startedAt);
		// Showing clears isLoaded, so true again here means a new ad was requested after the show.
		assertTrue(CommonGoogleAds_001.interstitial.isLoaded());
	}

	@Test
	public void tryShowInterKeepsTheGap() {
		home();
		// With the stored time cleared there is no earlier show, so the first try is allowed.
		CommonGoogleAds_001.sp.edit().clear().commit();
		assertTrue(CommonGoogleAds_001.try_show_inter());
		idle();
		assertFalse(CommonGoogleAds_001.try_show_inter());
		// One minute short of the gap still refuses, while exactly the gap, on the next line,
		// allows a show.
		setLastShow(System.currentTimeMillis() - GAP + 60000);
		assertFalse(CommonGoogleAds_001.try_show_inter());
		setLastShow(System.currentTimeMillis() - GAP);
		assertTrue(CommonGoogleAds_001.try_show_inter());
	}

	@Test
	public void interstitialIsCreatedOnce() {
		home();
		InterstitialAd first = CommonGoogleAds_001.interstitial;
		// A repeat init_inter keeps the existing object, so its loaded state survives the call.
		CommonGoogleAds_001.init_inter(MyApp.appContext);
		assertSame(first, CommonGoogleAds_001.interstitial);
	}

	@Test
	public void loadedBannerIsAddedOnceCentred() {
		home();
		ViewGroup container = CommonGoogleAds_001.viewGroup_load_ban;
		AdView banner = CommonGoogleAds_001.adView;
		assertSame(container, banner.getParent());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		// scaleDp turns the standard 320 by 50 banner size into pixels.
		assertEquals(MyApp.scaleDp(320), params.width);
		assertEquals(MyApp.scaleDp(50), params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		// show_banner on a banner already in place must not add it a second time.
		CommonGoogleAds_001.show_banner();
		assertEquals(1, container.getChildCount());
	}

	@Test
	public void pluginCallsFromUnity() throws InterruptedException {
		MainActivity home = home();
		CommonGoogleAds_001.sp.edit().clear().commit();
		final boolean[] requested = new boolean[1];
		// Unity calls in from its own thread, which has no looper.
		Thread unity = new Thread(() -> requested[0] = CommonGoogleAds_001.try_show_inter());
		unity.start();
		unity.join();
		// The toast is posted to the main looper, so it only appears once the looper has run.
		idle();
		assertTrue(requested[0]);
		assertEquals("call from native！:true", ShadowToast.getTextOfLatestToast());
		assertTrue(CommonGoogleAds_001.getLastShowTime() > 0);
		AndroidToast.ShowToast("hello");
		idle();
		// ShowToast(String) puts a fixed prefix before the message, while the overload that takes
		// a context shows the message as given.
		assertEquals("哎我去！！！hello", ShadowToast.getTextOfLatestToast());
		AndroidToast.ShowToast("plain", home);
		idle();
		assertEquals("plain", ShadowToast.getTextOfLatestToast());
		AndroidToast.SetContext(home);
		// SetContext only stores the context in the static ShowContext.
		assertSame(home, AndroidToast.ShowContext);
		CommonGoogleAds_001.show_inter("");
		idle();
		assertEquals("哎我去！！！  let me fly!!!  ", ShadowToast.getTextOfLatestToast());
		AdView old = CommonGoogleAds_001.adView;
		// A second init_banner replaces the banner object and puts the new one into the same
		// container.
		CommonGoogleAds_001.init_banner(home, 0);
		assertNotSame(old, CommonGoogleAds_001.adView);
		assertSame(CommonGoogleAds_001.viewGroup_load_ban, CommonGoogleAds_001.adView.getParent());
	}

	@Test
	public void exitGameReturnsPlayerHomeAndFinishesBothScreens() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		GameSceneActivity game = game(home);
		CommonGoogleAds_001.exit_game("");
		idle();
		assertSame(home.unityFrame, MyApp.globalPlayer.getParent());
		assertSame(MyApp.globalPlayer, home.player);
		assertTrue(game.isFinishing());
		assertTrue(home.isFinishing());
		// Relaunched in the same process, home must not take up the player it destroyed.
		controller.pause().stop().destroy();
		assertNull(home().player);
	}

	@Test
	public void returnPlayerToMainAlsoEndsTheApp() throws InterruptedException {
		MainActivity home = home();
		GameSceneActivity game = game(home);
		MyApp.returnPlayerToMain();
		idle();
		assertSame(home.unityFrame, MyApp.globalPlayer.getParent());
		assertTrue(game.isFinishing());
		assertTrue(home.isFinishing());
		// The process may be killed after idle() returns, so the test polls up to 200 × 10 ms = 2
		// s.
		for (int i = 0; i < 200 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
			Thread.sleep(10);
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void returnPlayerToMainOutsideGameScreenIsLoggedAndStillFinishesHome() {
		MainActivity home = home();
		MyApp.returnPlayerToMain();
		idle();
		assertTrue(home.isFinishing());
		// Without a game screen, returnPlayerToMain meets a ClassCastException that is logged
		// under logTag rather than thrown, and home still finishes.
		assertTrue(ShadowLog.getLogsForTag(MyApp.logTag).stream()
				.anyMatch(log -> log.msg.contains("ClassCastException")));
	}
}
