/*
 * Keeps a shared static list of handlers, and myAct_doWith posts the action string to each one as
 * a message with what 0, to run on that handler's own thread. With an empty list nothing is sent.
 */
package extra2020.MyCommon;

import android.os.Handler;

import java.util.ArrayList;

/**
 * While any handler is in arr_some, screen changes are handed to them instead of being made.
 */
public class MyPerform {

	public static ArrayList<Handler> arr_some = new ArrayList<Handler>();

	public static void myAct_doWith(String act) {
		for (Handler handler : arr_some) {
			handler.sendMessage(handler.obtainMessage(0, act));
		}
	}
}
