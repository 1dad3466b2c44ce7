// Stand-in for the Unity engine's player view: no engine runs here, so the view is blank, takes
// focus and every event it is given and ignores lifecycle calls.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public boolean injectEvent(InputEvent event) {
		return true;
	}

	public void configurationChanged(Configuration newConfig) {
	}

	public void lowMemory() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void start() {
	}

	public void stop() {
	}

	public void windowFocusChanged(boolean hasFocus) {
	}

	public void destroy() {
	}
}
