/*
 * Turns any Throwable into a three-entry list. A FlutterError keeps its code, message and details;
 * any other error gives its class name, string form, and cause with stack trace.
 */
package app.flutter.messaging

import android.util.Log

fun Throwable.toErrorList(): List<Any?> {
    return when (this) {
        is FlutterError -> listOf(code, message, details)
        else -> listOf(
            javaClass.simpleName,
            toString(),
            "Cause: $cause, Stacktrace: ${Log.getStackTraceString(this)}"
        )
    }
}
