/*
 * Provides an activity dismissal hook that leaves the activity untouched.
 */
package com.cysanex.base.utils;

import android.app.Activity;

public class EmptyActivityHelper {

    public static void dismissActivity(Activity emptyActivity) {
        // does nothing
    }
}
