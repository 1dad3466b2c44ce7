/*
 * Robolectric tests of the home screen and the screens it opens. They check that startup sets the
 * shared app state and hides the bars. They check that home parks the shared Unity player,
 * invisible, in its own frame and sizes its text to the screen width. The start button must hand
 * the player to the game screen, and the rules button must detach it. Registered MyPerform
 * handlers must receive the button actions instead of screens starting. Timer messages and
 * achievements must reach toasts at the right lifecycle steps.
 */
package com.peldevia.unblockmefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenbevio.androidplugin.CommonGoogleAds_001;

import extra2020.MyCommon.MyInOut2020;
import extra2020.MyCommon.MyPerform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void clearPerformers() {
		// MyPerform.arr_some is static, so a handler left in it would divert the buttons in every
		// later test run in the same process.
		MyPerform.arr_some.clear();
	}

	private static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static int scaled(MainActivity activity, int designPx) {
		// Text sizes are given in pixels of a 500-pixel-wide design and scaled to the real width.
		// For example, at 1080 pixels wide, 65 gives 1080*65/500 = 140, since integer division
		// drops the .4.
		return activity.getResources().getDisplayMetrics().widthPixels * designPx / 500;
	}

	private static float textSize(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getTextSize();
	}

	@Test
	public void startShowsHomeScreen() {
		MainActivity home = home();
		assertEquals(home.getString(R.string.tag), MyApp.logTag);
		assertEquals(3, MyApp.bannerAdUnitIds.length);
		// Startup already stores a last-show time, so a screen opened soon after shows no
		// interstitial.
		assertTrue(CommonGoogleAds_001.getLastShowTime() > 0);
		assertFalse(home.getSupportActionBar().isShowing());
		assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((home.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
		// Home's unityFrame holds the single shared player while home is on screen, and the player
		// stays invisible until the game screen takes it.
		assertSame(home.unityFrame, MyApp.globalPlayer.getParent());
		assertEquals(View.INVISIBLE, MyApp.globalPlayer.getVisibility());
		assertEquals(scaled(home, 65), textSize(home, R.id.titlecustomize), 0);
		assertEquals(scaled(home, 25), textSize(home, R.id.btn_start), 0);
		assertEquals(scaled(home, 22), textSize(home, R.id.btn_rule), 0);
		assertSame(CommonGoogleAds_001.viewGroup_load_ban, CommonGoogleAds_001.adView.getParent());
		assertTrue(CommonGoogleAds_001.interstitial.isLoaded());
	}

	@Test
	public void startButtonHandsPlayerToGameScreen() {
		MainActivity home = home();
		home.findViewById(R.id.btn_start).performClick();
		// Home's own pause and stop must no longer reach the player the game screen runs.
		assertNull(home.player);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(GameSceneActivity.class.getName(), next.getComponent().getClassName());
		GameSceneActivity game = Robolectric.buildActivity(GameSceneActivity.class, next).setup().get();
		assertSame(game.findViewById(R.id.frame_unity), MyApp.globalPlayer.getParent());
		assertEquals(View.VISIBLE, MyApp.globalPlayer.getVisibility());
		assertTrue(MyApp.globalPlayer.isFocused());
		// Key, touch and hover input must all be reported as handled by the game screen while it
		// hosts the focused player.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertTrue(game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		assertTrue(game.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
	}

	@Test
	public void ruleButtonShowsRulesSizedToWidth() {
		MainActivity home = home();
		home.findViewById(R.id.btn_rule).performClick();
		assertNull(home.player);
		// Opening the rules screen detaches the player from home's frame without putting it
		// anywhere else.
		assertNull(MyApp.globalPlayer.getParent());
		Intent next = shadowOf(home).getNextStartedActivity();
		HowToPlayActivity rules = Robolectric.buildActivity(HowToPlayActivity.class, next).setup().get();
		assertEquals(scaled(home, 38), textSize(rules, R.id.txt_howto), 0);
	}

	@Test
	public void pendingPerformersTakeButtonsOver() {
		final List<Object> acts = new ArrayList<>();
		MyPerform.arr_some.add(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				acts.add(msg.obj);
			}
		});
		MainActivity home = home();
		home.findViewById(R.id.btn_start).performClick();
		home.findViewById(R.id.btn_rule).performClick();
		// The handler only sees its messages once the main looper runs the queue.
		shadowOf(Looper.getMainLooper()).idle();
		// While a handler is registered, neither button starts an activity.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(2, acts.size());
		assertTrue(acts.get(0).toString().contains("GameSceneActivity"));
		assertTrue(acts.get(1).toString().contains("HowToPlayActivity"));
		// The action names its target class but is not an Intent URI, the form that contains
		// "#Intent;".
		assertFalse(acts.get(0).toString().contains("#Intent;"));
	}

	@Test
	public void newestTimerIntentShownOnceOnResume() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		int shown = ShadowToast.shownToastCount();
		// A timer extra delivered while home is paused is shown when home resumes.
		controller.pause().newIntent(new Intent().putExtra(MyInOut2020.KEY_TIMER_MESSAGE, "Puzzle of the day")).resume();
		assertEquals("Puzzle of the day", ShadowToast.getTextOfLatestToast());
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		// A second resume shows nothing new, because the extra was removed the first time it was
		// read.
		controller.pause().resume();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
	}

	@Test
	public void homeShowsLatestRecordedAchievement() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Nothing recorded: only the interstitial check's toast.
		assertEquals(1, ShadowToast.shownToastCount());
		MyInOut2020.setAchievementView(controller.get(), 7);
		// Clearing the recorded toasts means the latest toast can only come from the restart.
		ShadowToast.reset();
		// Coming back from stop makes home read the stored 7 and show it.
		controller.pause().stop().start();
		assertEquals("Achievement 7", ShadowToast.getTextOfLatestToast());
	}
}
