/*
 * Shows the how-to-play text with the action bar hidden and the text sized in pixels relative to
 * the screen width.
 */
package com.peldevia.unblockmefree;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import extra2020.MyCommon.MyCommon2020;

public class HowToPlayActivity extends AppCompatActivity {
	int textSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.active_howtoplay);
		} catch (Exception e) {
			Log.i(MyApp.logTag, " dddd fff  gg:" + e.getLocalizedMessage());
		}

		if (getActionBar() == null) {
			getSupportActionBar().hide();
		} else {
			getActionBar().hide();
		}

		final TextView txt_howto = findViewById(R.id.txt_howto);
		// Metrics are refreshed first because scaleToWidth reads the cached screen width.
		MyApp.updateScreenMetrics();
		// Design size 38 on a 500-wide layout; on a 1080-pixel-wide screen this is 1080*38/500 =
		// 82 px after integer division.
		textSize = MyApp.scaleToWidth(38);
		txt_howto.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	@Override
	protected void onDestroy() {
		Log.i(MyApp.logTag, " HowToPlay onDestroy ! ");
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(MyApp.logTag, " gamesecen void onStart!!! ");
		MyCommon2020.viewControlChangedTo_withInter(this, true);
	}
}
