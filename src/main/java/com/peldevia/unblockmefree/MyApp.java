/*
 * Application class holding process-wide state for the activities: the log tag, the cached screen
 * width, the application context, the current MainActivity and the single UnityPlayer. onCreate
 * fills these in and builds the player on the application context so it can move between the
 * MainActivity and GameSceneActivity frames. scaleToWidth converts sizes from a 500-pixel-wide
 * design using the width that updateScreenMetrics must have cached first. returnPlayerToMain, on
 * the main thread, detaches the player from its screen, finishes that screen, gives the player to
 * MainActivity, then finishes MainActivity and calls thread_gotoEnd.
 */
package com.peldevia.unblockmefree;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import com.zenbevio.androidplugin.CommonGoogleAds_001;
import extra2020.MyCommon.MyApp.MyApp2020;
import extra2020.MyCommon.MyCommon2020;

import java.io.File;

public class MyApp extends MyApp2020 {
 public static String logTag;
 static DisplayMetrics displayMetrics;
 /**
  * Stays zero until updateScreenMetrics runs; until then scaleToWidth returns 0 for every size.
  */
 static int screenWidth;
 public static Context appContext;
 public static MainActivity mainActivity;
 public static UnityPlayer globalPlayer;
	
	public static int scaleDp(int dp){
		// Rounds dp times density: 10 dp at density 2.75 gives 27.5, which rounds to 28.
		return Math.round(dp* appContext.getResources().getDisplayMetrics().density);
	}
	
	public static Context getAppContext() {
  return MyApp.appContext;
 }

 public static int scaleToWidth(int pixelLenInDesign_ofWitdh500) {

  // Multiplies before dividing, then integer division truncates: 1080*25/500 = 54, and 1080*13/500
  // = 28 (from 28.08).
  return MyApp.screenWidth*pixelLenInDesign_ofWitdh500/500;

 }
 public static void updateScreenMetrics(){

  MyApp.displayMetrics=MyApp.getAppContext().getResources().getDisplayMetrics();
  MyApp.screenWidth=MyApp.displayMetrics.widthPixels;
  Log.i(logTag,"width:"+MyApp.screenWidth);
 }
 public static void returnPlayerToMain(){
  // Posted to the main looper because view changes and finish must run on the UI thread, so
  // callers on any thread can use this.
  new Handler(Looper.getMainLooper()).post(
          new Runnable() {
           GameSceneActivity activity = null;
           @Override
           public void run() {
            try {

             if(globalPlayer!=null) {
              ViewGroup vg = (ViewGroup) globalPlayer.getParent();
              vg.removeView(globalPlayer);
              // The parent's context is cast to GameSceneActivity. A parent from another activity,
              // or no parent, throws, the catch only logs it, and the player is not moved.
              activity = (GameSceneActivity) vg.getContext();
              if (activity != null) {
               activity.player = null;
               activity.finish();
              }
              // The player goes back into the field and frame that MainActivity.onCreate used.
              if(globalPlayer!=null&&mainActivity!=null){
               mainActivity.player = globalPlayer;
               mainActivity.unityFrame.addView(globalPlayer);
              }
             }

            }
            catch (Exception e)
            {
             MyCommon2020.NSLog(e.toString());
            }
            finally {
             // Runs whether or not the hand-back worked: the home screen is finished and
             // thread_gotoEnd is called in every case.
             if(mainActivity!=null)
              mainActivity.finish();
             MyApp2020.thread_gotoEnd();
            }
           }
          }
  );
 }
 public static String adUnitId = "ca-app-pub-3940256099942544/1033173712";    //测试用id

 public static String []interstitialAdUnitIds;

 public static String []bannerAdUnitIds;

 @Override
 public void onCreate() {
  super.onCreate();
  // Stored before the player is created so that scaleDp, getAppContext and updateScreenMetrics
  // work from any activity.
  appContext = this.getApplicationContext();
  logTag = getString(R.string.tag);
  // The admob preferences file is deleted on each process start, before it is reopened at the end
  // of onCreate.
  File preference = new File("/data/data/" + getPackageName() + "/shared_prefs", "admob.xml");
  if (preference.exists()) {
   preference.delete();
  }

  interstitialAdUnitIds = new String[]{
          "ca-app-pub-3940256099942544/1033173712",
          "ca-app-pub-3940256099942544/1033173712",
          "ca-app-pub-3940256099942544/1033173712",
  };

  bannerAdUnitIds = new String[]{
          "ca-app-pub-3940256099942544/6300978111",
          "ca-app-pub-3940256099942544/6300978111",
          "ca-app-pub-3940256099942544/6300978111",
  };

  try {

   // Built on the application context, not an activity, so the one instance can be attached to
   // either activity's frame; if this throws, globalPlayer stays null and both activities run
   // without a player.
   globalPlayer = new UnityPlayer(appContext);
  }
  catch (Exception e){
   MyCommon2020.NSLog("  eeetttt:" + e.getLocalizedMessage());
  }

  //记录 广告展示时间
  CommonGoogleAds_001.sp = getSharedPreferences("admob", CommonGoogleAds_001.M_PRIVATE);
  CommonGoogleAds_001.setLastShowTime();
 }


}
