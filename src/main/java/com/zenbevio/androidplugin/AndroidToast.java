package com.zenbevio.androidplugin;

import android.content.Context;
import android.widget.Toast;

import com.peldevia.unblockmefree.MyApp;

public class AndroidToast
{
	public static Context ShowContext = null;
	public static void  ShowToast(String msg)
	{
		// Uses the application context, so it needs no activity, and puts a fixed prefix before
		// msg.
		Toast.makeText(MyApp.appContext, "哎我去！！！" + msg, Toast.LENGTH_LONG).show();
		
	}
	public static void  ShowToast(String msg, Context con)
	{
		Toast.makeText(con, msg, Toast.LENGTH_LONG).show();
		
	}
	public static void SetContext(Context con)
	{
		ShowContext=con;
	}
}
