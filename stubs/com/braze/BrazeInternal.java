// Stand-in for Braze's BrazeInternal (Braze Android SDK): no runtime configuration is ever pending.
package com.braze;

import android.content.Context;

public final class BrazeInternal {

    private BrazeInternal() {
    }

    public static void applyPendingRuntimeConfiguration(Context context) {
    }
}
