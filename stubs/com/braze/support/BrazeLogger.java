// Stand-in for Braze's BrazeLogger (Braze Android SDK): writes to the Android log.
package com.braze.support;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class BrazeLogger {

    public enum Priority { V, D, I, W, E }

    private BrazeLogger() {
    }

    public static String getBrazeLogTag(Class<?> type) {
        return "Braze v" + type.getSimpleName();
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void brazelog(Object source, Priority priority, Function0<String> message) {
        // Logs every priority; Braze's logger drops those below its set log level.
        Log.println(Log.VERBOSE + priority.ordinal(), source.getClass().getSimpleName(), message.invoke());
    }
}
