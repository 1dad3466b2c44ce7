/*
 * Robolectric tests of ResultCheckedActivity, run through a subclass that overrides createView.
 * They fix three rules. Request codes must fit in 16 bits, with -1 also allowed, for
 * startActivityForResult and for both startIntentSenderForResult overloads. Two public flags each
 * turn off one of the checks, independently of the other. A view returned by createView replaces
 * the one that would be inflated, while a null result leaves inflation to the platform.
 */
package com.peldevia.unblockmefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	/** Makes a plain View of every TextView and leaves other tags to the platform. */
	public static class CheckedActivity extends ResultCheckedActivity {
		@Override
		View createView(View parent, String name, Context context, AttributeSet attrs) {
			// Every tag other than TextView gets null, so the platform builds those views as
			// usual.
			return "TextView".equals(name) ? new View(context) : null;
		}
	}

	/**
	 * JUnit makes a fresh test instance for each method, so the activity and its flags are rebuilt
	 * every time and flag changes never carry into another test.
	 */
	private final CheckedActivity activity = Robolectric.buildActivity(CheckedActivity.class).create().get();
	private final Intent intent = new Intent(activity, HowToPlayActivity.class);
	private final IntentSender sender = PendingIntent.getActivity(activity, 0, intent,
			PendingIntent.FLAG_IMMUTABLE).getIntentSender();

	@Test
	public void requestCodesAbove16BitsAreRefused() throws Exception {
		// 0xffff is the largest accepted code and -1 asks for no result, so these three calls must
		// not throw.
		activity.startActivityForResult(intent, 0xffff, null);
		activity.startActivityForResult(intent, -1, null);
		activity.startIntentSenderForResult(sender, -1, null, 0, 0, 0);
		assertThrows(IllegalArgumentException.class, () -> activity.startActivityForResult(intent, 0x10000, null));
		assertThrows(IllegalArgumentException.class, () -> activity.startActivityForResult(intent, -2, null));
		assertThrows(IllegalArgumentException.class,
				() -> activity.startIntentSenderForResult(sender, 0x10000, null, 0, 0, 0));
		assertThrows(IllegalArgumentException.class,
				() -> activity.startIntentSenderForResult(sender, 0x10000, null, 0, 0, 0, null));
	}

	@Test
	public void eachSkipFlagTurnsItsCheckOff() throws Exception {
		// skipActivityResultCheck lifts only the startActivityForResult check; the intent-sender
		// path still throws until skipRequestCodeCheck is set as well.
		activity.skipActivityResultCheck = true;
		activity.startActivityForResult(intent, 0x10000, null);
		assertThrows(IllegalArgumentException.class,
				() -> activity.startIntentSenderForResult(sender, 0x10000, null, 0, 0, 0));
		activity.skipRequestCodeCheck = true;
		activity.startIntentSenderForResult(sender, 0x10000, null, 0, 0, 0);
		activity.startIntentSenderForResult(sender, 0x10000, null, 0, 0, 0, null);
	}

	@Test
	public void createViewWinsAndNullFallsThroughToThePlatform() {
		LayoutInflater inflater = activity.getLayoutInflater();
		// inflate with a null root returns the layout's root view itself, so active_howtoplay's
		// root must be a TextView for it to come back as a plain View.
		assertEquals(View.class, inflater.inflate(R.layout.active_howtoplay, null).getClass());
		assertTrue(inflater.inflate(R.layout.active_gamescene, null) instanceof FrameLayout);
	}
}
