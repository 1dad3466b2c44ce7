/*
 * An abstract Activity subclass that declares no members of its own, so it adds nothing to
 * Activity.
 */
package com.peldevia.unblockmefree;

import android.app.Activity;

abstract class BaseCompatActivity
        extends Activity {
}
