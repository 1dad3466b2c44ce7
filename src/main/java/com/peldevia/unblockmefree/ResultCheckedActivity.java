/*
 * Adds the same 16-bit request code guard to startActivityForResult and to the options-bearing
 * startIntentSenderForResult overload, each skipped by its own flag or when the code is -1, before
 * handing off to the superclass.
 */
package com.peldevia.unblockmefree;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

abstract class ResultCheckedActivity
        extends BaseActivity {

    /**
     * Disables the check only in startActivityForResult; the intent sender overload still reads
     * the inherited skipRequestCodeCheck.
     */
    boolean skipActivityResultCheck;

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (!skipActivityResultCheck && requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        if (!skipRequestCodeCheck && requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startIntentSenderForResult(
                intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
