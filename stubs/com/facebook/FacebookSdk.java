// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core): the SDK is
// never initialized here (no Facebook app id or servers), so features gated on it stay off.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
