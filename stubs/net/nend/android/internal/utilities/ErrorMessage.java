// Stand-in for the nend ad SDK's error messages: only the one that the view holder logs.
package net.nend.android.internal.utilities;

public enum ErrorMessage {
	ERR_VALIDATION_BINDER_SETTING
}
