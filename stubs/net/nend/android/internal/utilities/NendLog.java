// Stand-in for the nend ad SDK's logger: writes the error and its detail to the Android log.
package net.nend.android.internal.utilities;

import android.util.Log;

public class NendLog {

	public static void e(ErrorMessage error, String message) {
		Log.e("nend", error + ": " + message);
	}
}
