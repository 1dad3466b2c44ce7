/*
 * Shows the game scene by taking the single UnityPlayer held in MyApp.globalPlayer and attaching
 * it to this screen's frame. Lifecycle, focus, configuration and memory callbacks are forwarded to
 * that player, and touch, motion and key input are injected into it. The player field stays null
 * when no shared player exists, and each forwarding call checks it first. MyApp.returnPlayerToMain
 * clears the field and finishes this activity when it takes the player back for MainActivity.
 */
package com.peldevia.unblockmefree;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import extra2020.MyCommon.MyApp.MyActivity2020;
import extra2020.MyCommon.MyCommon2020;

public class GameSceneActivity extends AppCompatActivity {

 /**
  * Set from MyApp.globalPlayer in onCreate and nulled by MyApp.returnPlayerToMain; while it is
  * null, input handlers return false and lifecycle forwarding is skipped.
  */
 public UnityPlayer  player;
 /**
  * Hook run at the end of onResume, where any exception it throws is swallowed, so an override
  * cannot stop the resume.
  */
 public void afterResume(){
 }

 /**
  * KeyEvent.ACTION_MULTIPLE events go straight to the player; all other key events take the
  * normal path to onKeyDown and onKeyUp.
  */
 public boolean dispatchKeyEvent(KeyEvent event){
  return event.getAction()==KeyEvent.ACTION_MULTIPLE&&player!=null?player.injectEvent(event):super.dispatchKeyEvent(event);
 }
 public void onConfigurationChanged(Configuration newConfig){
  super.onConfigurationChanged(newConfig);
  if(player!=null)
   player.configurationChanged(newConfig);
 }
 protected void onCreate(Bundle savedInstanceState){
  super.onCreate(savedInstanceState);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
  // Hides whichever action bar exists: the platform one if present, otherwise the support one.
  if(getActionBar()==null)
   getSupportActionBar().hide();
  else
   getActionBar().hide();
  this.setContentView(R.layout.active_gamescene);
  FrameLayout layout=this.findViewById(R.id.frame_unity);
	// The shared player must have no parent here, because addView throws if it is still inside
	// another frame; MainActivity's buttons remove it from unityFrame before starting this screen.
	if(MyApp.globalPlayer!=null) {
		this.player = MyApp.globalPlayer;
		layout.addView(this.player);
		if(this.player!=null)
			this.player.setVisibility(View.VISIBLE);
		this.player.requestFocus();
	}
	else
		Log.i(MyApp.logTag," MyApp.globalPlayer != null !!! ");
	Log.i(MyApp.logTag," gamescene void onCreate!!! ");
 }
 protected void onDestroy(){
  Log.i(MyApp.logTag," GameScene onDestroy ");
  super.onDestroy();
 }
 public boolean onGenericMotionEvent(MotionEvent event){
  return this.player!=null?this.player.injectEvent(event):false;
 }
 public boolean onKeyDown(int keyCode,KeyEvent event){
  return this.player!=null?this.player.injectEvent(event):false;
 }
 public boolean onKeyUp(int keyCode,KeyEvent event){
  return this.player!=null?this.player.injectEvent(event):false;
 }
 public void onLowMemory(){
  super.onLowMemory();
  if(this.player!=null)
   this.player.lowMemory();
 }
 /**
  * Records the launch intent so later getIntent calls see the newest one.
  */
 protected void onNewIntent(Intent intent){
  this.setIntent(intent);
 }
 protected void onPause(){
  Log.i(MyApp.logTag," gamesecen void onPause!!! ");
  // An exception from the player's pause is logged, and super.onPause still runs, which Android
  // requires.
  try{
	  if(this.player!=null)
		  this.player.pause();
  }catch (Exception e)
  {
         Log.i(MyApp.logTag,""+e.toString());
  }
  super.onPause();

 }
 protected void onResume(){
  Log.i(MyApp.logTag," gamesecen void onResume!!! ");
  super.onResume();
  if(this.player!=null)
   this.player.resume();
  try {
   // Runs after the player has resumed.
   this.afterResume();
  }catch (Exception ignored) {
  }
 }
 protected void onStart(){
  super.onStart();
  if(this.player!=null)
   this.player.start();
  Log.i(MyApp.logTag," gamesecen void onStart!!! ");
  MyActivity2020.hideNavigation(this);
  MyCommon2020.viewControlChangedTo_withInter(this,true);
 }
 protected void onStop(){
  Log.i(MyApp.logTag," gamesecen void onStop!!! ");
  // As in onPause, a failing player stop is only logged so that super.onStop is still reached.
  try {
   if (this.player != null) {
    this.player.stop();
   }
  }
  catch (Exception e){
   Log.i(MyApp.logTag,""+e.toString());
  }

  super.onStop();

 }
 /**
  * Touches go to the player; without one they are reported as unhandled.
  */
 public boolean onTouchEvent(MotionEvent event){
  return this.player!=null?this.player.injectEvent(event):false;
 }
 public void onTrimMemory(int level){
  super.onTrimMemory(level);
  // Lower trim levels leave the player alone.
  if(level==TRIM_MEMORY_RUNNING_CRITICAL){
   if(this.player!=null)
    this.player.lowMemory();
  }
 }
 public void onWindowFocusChanged(boolean hasFocus){
  super.onWindowFocusChanged(hasFocus);
  if(this.player!=null)
   this.player.windowFocusChanged(hasFocus);
 }


}
