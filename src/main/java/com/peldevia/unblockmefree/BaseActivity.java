/*
 * Routes view inflation through the abstract createView, falling back to the superclass whenever
 * it returns null, and rejects result request codes that do not fit in 16 bits before starting an
 * intent sender.
 */
package com.peldevia.unblockmefree;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.AttributeSet;
import android.view.View;

abstract class BaseActivity
        extends BaseCompatActivity {

    boolean skipRequestCodeCheck;

    /**
     * Masks off the low 16 bits and throws if any bit remains, so 65535 passes while 65536 and
     * every negative value fail, which is why callers exclude -1 first.
     */
    static void checkRequestCode(int requestCode) {
        if ((requestCode & ~0xffff) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }

    // Returns null to fall back to the default view inflation.
    abstract View createView(View parent, String name, Context context, AttributeSet attrs);

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View v = createView(parent, name, context, attrs);
        if (v != null) {
            return v;
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View v = createView(null, name, context, attrs);
        if (v != null) {
            return v;
        }
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        // -1 means no result is wanted, so it is let through unchecked.
        if (!skipRequestCodeCheck && requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startIntentSenderForResult(
                intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }
}
