// Stand-in for Braze's BrazeInAppMessageManager (Braze Android SDK): keeps the activity that would
// show in-app messages; no messages arrive.
package com.braze.ui.inappmessage;

import android.app.Activity;

public class BrazeInAppMessageManager {
    private static final BrazeInAppMessageManager INSTANCE = new BrazeInAppMessageManager();
    private Activity activity;

    public static BrazeInAppMessageManager getInstance() {
        return INSTANCE;
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
