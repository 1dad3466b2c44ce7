/*
 * Two static helpers: a literal text replacement, which swaps every occurrence of token and uses
 * no regular expression, and a process kill that is started on a new thread rather than run by the
 * caller.
 */
package extra2020.MyCommon.MyApp;

import android.app.Application;
import android.os.Process;

public class MyApp2020 extends Application {

	public static String replaceByToken(String src, String token, String with) {
		return src.replace(token, with);
	}

	/**
	 * Ends the app's process on a thread of its own, once its screens are finished.
	 */
	public static void thread_gotoEnd() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Process.killProcess(Process.myPid());
			}
		}).start();
	}
}
