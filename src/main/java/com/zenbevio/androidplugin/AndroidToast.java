package com.zenbevio.androidplugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.peldevia.unblockmefree.MyApp;

public class AndroidToast
{
	public static Context ShowContext = null;
	public static void  ShowToast(String msg)
	{
		// Uses the application context, so it needs no activity, and puts a fixed prefix before
		// msg.
		ShowToast("哎我去！！！" + msg, MyApp.appContext);
		
	}
	public static void  ShowToast(final String msg, final Context con)
	{
		// Posted to the main looper, as Unity calls in from a thread without one.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(con, msg, Toast.LENGTH_LONG).show();
			}
		});
		
	}
	public static void SetContext(Context con)
	{
		ShowContext=con;
	}
}
