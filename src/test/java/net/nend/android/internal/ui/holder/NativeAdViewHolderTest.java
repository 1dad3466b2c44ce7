/*
 * Robolectric tests of how NativeAdViewHolder caches an ad view's subviews using the ids in a
 * NendAdNativeViewBinder. When the views match, each field holds the child with its id and prLabel
 * takes the binder's PR text. With no binder nothing is set, not even itemView. When an id points
 * at the wrong kind of view, every view field and the label stay null and a binder validation
 * error is logged.
 */
package net.nend.android.internal.ui.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.nend.android.NendAdNativeViewBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderTest {

	/** An ad view whose images have ids 1 and 2 and whose texts have ids 3 to 8. */
	private static FrameLayout adView() {
		Context context = RuntimeEnvironment.getApplication();
		FrameLayout ad = new FrameLayout(context);
		// Two images followed by six texts matches the binder's argument order, which the tests
		// fill with 1 to 8.
		for (int id = 1; id <= 8; id++) {
			View child = id <= 2 ? new ImageView(context) : new TextView(context);
			child.setId(id);
			ad.addView(child);
		}
		return ad;
	}

	private static void assertViewsNull(NativeAdViewHolder holder) {
		for (View view : new View[] {holder.adImage, holder.logoImage, holder.titleText, holder.contentText,
				holder.promotionNameText, holder.promotionUrlText, holder.prText, holder.actionText}) {
			assertNull(view);
		}
	}

	@Test
	public void cachesSubviewsByBinderIds() {
		View ad = adView();
		NativeAdViewHolder holder = new NativeAdViewHolder(ad,
				new NendAdNativeViewBinder(1, 2, 3, 4, 5, 6, 7, 8, "PR"));
		assertSame(ad, holder.itemView);
		View[] views = {holder.adImage, holder.logoImage, holder.titleText, holder.contentText,
				holder.promotionNameText, holder.promotionUrlText, holder.prText, holder.actionText};
		for (int id = 1; id <= 8; id++) {
			// views[id - 1] lines up because the binder gives the k-th field the id k.
			assertSame(ad.findViewById(id), views[id - 1]);
		}
		assertEquals("PR", holder.prLabel);
	}

	@Test
	public void noBinderLeavesEveryFieldNull() {
		NativeAdViewHolder holder = new NativeAdViewHolder(adView(), null);
		assertNull(holder.itemView);
		assertViewsNull(holder);
		assertNull(holder.prLabel);
	}

	@Test
	public void wrongViewTypeLogsBinderErrorAndLeavesViewsNull() {
		NativeAdViewHolder holder = new NativeAdViewHolder(adView(),
				new NendAdNativeViewBinder(1, 2, 3, 4, 5, 6, 7, 1, "PR"));
		assertViewsNull(holder);
		assertNull(holder.prLabel);
		// NendLog puts the error's name into the message text, which is what this match finds.
		assertTrue(ShadowLog.getLogs().stream()
				.anyMatch(log -> log.msg.contains("ERR_VALIDATION_BINDER_SETTING")));
	}
}
