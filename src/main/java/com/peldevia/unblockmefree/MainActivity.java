/*
 * Home screen that holds the shared UnityPlayer invisibly in unityFrame, shows an ad and has
 * buttons that open the game scene or the how-to-play screen. Before leaving for either screen it
 * detaches and drops the player, so GameSceneActivity can attach it; MyApp.returnPlayerToMain
 * later puts it back into unityFrame and the player field. It registers itself in
 * MyApp.mainActivity for that hand-back, forwards lifecycle, focus and input to the player while
 * it holds one, and destroys the player in onDestroy. Its startActivity calls go through the
 * override at the end, which sends them to MyPerform when that has pending entries.
 */
package com.peldevia.unblockmefree;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import extra2020.MyCommon.MyApp.MyActivity2020;
import extra2020.MyCommon.MyApp.MyApp2020;
import extra2020.MyCommon.MyCommon2020;
import extra2020.MyCommon.MyInOut2020;
import extra2020.MyCommon.MyPerform;
import extra2020.MyCommon.MySelfAd;

public class MainActivity extends AppCompatActivity {
	/**
	 * Copied when the activity is constructed, after MyApp.onCreate has set MyApp.logTag.
	 */
	String logTag = MyApp.logTag;
	/**
	 * Null before onCreate attaches the shared player, after either button drops it, and until
	 * returnPlayerToMain restores it.
	 */
	public UnityPlayer player;
	int ruleButtonTextSize, startButtonTextSize, titleTextSize;
	/**
	 * Used by MyApp.returnPlayerToMain to add the player back, so it must be set in onCreate
	 * before a hand-back can run.
	 */
	public FrameLayout unityFrame;

	/**
	 * Multi-key events go straight to the player; other key events reach onKeyDown and onKeyUp,
	 * which also inject them into the player.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		return event.getAction()==KeyEvent.ACTION_MULTIPLE&&player!=null?player.injectEvent(event):super.dispatchKeyEvent(event);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(player!=null)
			player.configurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is logged and swallowed, so the remaining steps in the block
		// are skipped but the activity still opens.
		try {
			super.onCreate(savedInstanceState);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.active_home);

			if (getActionBar() == null) {
				getSupportActionBar().hide();
			} else {
				getActionBar().hide();
			}

			//显示 Ads
			MySelfAd.loadAdToViewContr(this);
			final Button startGame = findViewById(R.id.btn_start);
			startGame.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The player is detached and dropped, so this screen's pause and stop don't reach
					// it while GameSceneActivity runs it. MyApp.returnPlayerToMain hands it back.
					if (player != null) {
						unityFrame.removeView(player);
						player = null;
					}
					Intent intent = new Intent(MainActivity.this, GameSceneActivity.class);
					startActivity(intent);
					Log.i(logTag, " go to gamescene !!! ");
				}
			});

			final Button ruleButton = findViewById(R.id.btn_rule);
			ruleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.i(logTag, " visible button Clicked !!! ");
					// Drops the player here as well. Only onCreate and returnPlayerToMain attach
					// it again, so after coming back from HowToPlayActivity this screen holds no
					// player.
					if (player != null) {
						unityFrame.removeView(player);
						player = null;
					}
					try {
						Intent intent = new Intent(MainActivity.this, HowToPlayActivity.class);
						startActivity(intent);
					} catch (Exception e) {
						Log.i(MyApp.logTag, "err:" + e.getLocalizedMessage());
					}
				}
			});

			unityFrame = findViewById(R.id.frame_unity_2);
			// Only the player created in MyApp.onCreate is used; if creating it failed, this
			// screen runs without a player and all forwarding is skipped.
			if (MyApp.globalPlayer != null) {
				player = MyApp.globalPlayer;
			}
			if (player != null) {
				unityFrame.addView(player);

				player.requestFocus();
				// Attached but invisible, so it gets focus and lifecycle calls without being
				// shown.
				player.setVisibility(View.INVISIBLE);
			}

			// Lets returnPlayerToMain reach this instance. It is never cleared here, so it keeps
			// pointing at the last home screen created.
			MyApp.mainActivity = this;

			final TextView txt_title = findViewById(R.id.titlecustomize);
			MyApp.updateScreenMetrics();
			// Sizes come from a 500-wide design; on a 720-pixel screen 22, 25 and 65 become 31, 36
			// and 93 px.
			ruleButtonTextSize = MyApp.scaleToWidth(22);
			startButtonTextSize = MyApp.scaleToWidth(25);
			titleTextSize = MyApp.scaleToWidth(65);

			ruleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ruleButtonTextSize);
			startGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, startButtonTextSize);
			txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		} catch (Exception e) {
			Log.i(MyApp.logTag, "error:" + e.getLocalizedMessage());
		}
		Log.i(logTag, " protected void onCreate!!+");
	}

	protected void onDestroy() {
		Log.i(logTag, " nityPlayerActivity onDestroy ");
		// Only a player still held here is destroyed; once a button has dropped it, the shared
		// player outlives this screen.
		if (player != null) {
			player.destroy();
			// A destroyed player must not be handed to a later home screen in this process.
			MyApp.globalPlayer = null;
		}
		super.onDestroy();
	}

	public boolean onGenericMotionEvent(MotionEvent event) {
		return this.player != null ? this.player.injectEvent(event) : false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return this.player != null ? this.player.injectEvent(event) : false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return this.player != null ? this.player.injectEvent(event) : false;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (this.player != null) {
			this.player.lowMemory();
		}
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// onNewIntent runs before onResume, so setIntent makes onResume pass this new intent to
		// dealIntentFromTimer.
		setIntent(intent);
		MyCommon2020.NSLog( " activit main: onNewIntent");
	}

	protected void onPause() {
		super.onPause();
		if (this.player != null) {
			this.player.pause();
		}
	}

	protected void onResume() {
		super.onResume();
		if (this.player != null) {
			this.player.resume();
		}
		// Reads whatever intent is current, either the launch one or the latest set in
		// onNewIntent.
		MyInOut2020.dealIntentFromTimer(getIntent());
	}

	protected void onStart() {
		super.onStart();
		if (this.player != null) {
			this.player.start();
		}
		MyActivity2020.hideNavigation(this);
		MyCommon2020.viewControlChangedTo_withInter(this,true);

		//显示 成就
		MyInOut2020.setAchievementView(this, -1);
	}

	protected void onStop() {
		super.onStop();
		if (this.player != null) {
			this.player.stop();
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		return this.player != null ? this.player.injectEvent(event) : false;
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			if (this.player != null) {
				this.player.lowMemory();
			}
		}
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (this.player != null) {
			this.player.windowFocusChanged(hasFocus);
		}
	}

	//有待处理的动作时 交给 MyPerform 处理, 否则正常启动
	@Override
	public void startActivity(Intent intent) {
		MyCommon2020.NSLog("Activity 経由|" + intent.toUri(0));
		// While MyPerform has pending entries, no activity is started.
		if (MyPerform.arr_some.size() > 0) {
			// The intent becomes its URI string with the "#Intent;" token removed, and that string
			// goes to MyPerform.
			MyPerform.myAct_doWith(MyApp2020.replaceByToken(intent.toUri(0), "#Intent;", ""));
		} else {
			super.startActivity(intent);
		}
	}


}
