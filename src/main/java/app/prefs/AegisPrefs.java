/*
 * Keeps one lazily opened SharedPreferences file named "aegis" in a static field, and the long and
 * string helpers read and write through that cached instance. On API 24 and later the file is
 * opened from device-protected storage, otherwise from the application context. The Context passed
 * on the first call decides which store is used, and Contexts passed later are ignored.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class AegisPrefs {
    private static SharedPreferences prefs;

    public static long getLongPref(String name, long defaultValue, Context opt) {
        return getPrefs(opt).getLong(name, defaultValue);
    }

    public static String getStringPref(String name, String defualtValue, Context opt) {
        return getPrefs(opt).getString(name, defualtValue);
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one cached instance.
     */
    public static synchronized SharedPreferences getPrefs(Context opt) {
        if (prefs == null) {
            if (Build.VERSION.SDK_INT >= 24) {
                prefs = opt.createDeviceProtectedStorageContext().getSharedPreferences("aegis", 0);
            } else {
                prefs = opt.getApplicationContext().getSharedPreferences("aegis", 0);
            }
        }
        return prefs;
    }

    public static void putLongPref(String name, long value, Context opt) {
        getPrefs(opt).edit().putLong(name, value).apply();
    }

    public static void putStringPref(String name, String value, Context opt) {
        getPrefs(opt).edit().putString(name, value).apply();
    }
}
