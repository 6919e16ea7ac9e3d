/*
 * Sends every log level to android.util.Log under the "App" tag. Each public method differs only
 * in the level it chooses, and all of them build their line with text. When there are no
 * arguments, text returns the message itself, or a throwable's stack trace. A String message
 * containing "%" is formatted with its arguments. Any other message is joined with its arguments
 * by spaces, and throwables among the arguments become stack traces.
 */
package app.logging

import android.util.Log

/**
 * The app's log: every level goes to android.util.Log under one tag. A message with format
 * arguments is formatted (String.format) when it holds a "%"; otherwise the parts are joined with
 * spaces. A Throwable is logged with its stack trace.
 */
object Logger2 {

    private const val TAG = "App"

    /**
     * A null message becomes "null" through toString.
     */
    internal fun text(message: Any?, args: Array<out Any?>): String {
        val head = when (message) {
            is Throwable -> Log.getStackTraceString(message)
            else -> message.toString()
        }
        if (args.isEmpty()) return head
        // Formatting is tried only for String messages that contain "%". Any other message with
        // arguments is joined.
        if (message is String && message.contains('%')) {
            try {
                // For example, "%d items" with argument 3 gives "3 items". "%d" with argument "x"
                // throws an IllegalFormatException and falls back to "%d x", as does a missing
                // argument.
                return String.format(message, *args)
            } catch (e: java.util.IllegalFormatException) {
                // falls through to the joined form
            }
        }
        // For example, "count" with arguments 3 and null gives "count 3 null".
        return (listOf(head) + args.map { if (it is Throwable) Log.getStackTraceString(it) else it.toString() })
            .joinToString(" ")
    }

    @JvmStatic
    fun log(message: Any?, vararg args: Any?) {
        Log.d(TAG, text(message, args))
    }

    @JvmStatic
    fun d(message: Any?, vararg args: Any?) {
        Log.d(TAG, text(message, args))
    }

    @JvmStatic
    fun logD(message: Any?) {
        Log.d(TAG, text(message, emptyArray()))
    }

    @JvmStatic
    fun debug(message: Any?, vararg args: Any?) {
        Log.d(TAG, text(message, args))
    }

    @JvmStatic
    fun info(message: Any?, vararg args: Any?) {
        Log.i(TAG, text(message, args))
    }

    @JvmStatic
    fun logInfo(message: Any?) {
        Log.i(TAG, text(message, emptyArray()))
    }

    @JvmStatic
    fun logMessage(message: Any?) {
        Log.i(TAG, text(message, emptyArray()))
    }

    @JvmStatic
    fun logResult(message: Any?) {
        Log.i(TAG, text(message, emptyArray()))
    }

    @JvmStatic
    fun warn(message: Any?, vararg args: Any?) {
        Log.w(TAG, text(message, args))
    }

    @JvmStatic
    fun error(message: Any?, vararg args: Any?) {
        Log.e(TAG, text(message, args))
    }

    @JvmStatic
    fun logError(message: Any?, vararg args: Any?) {
        Log.e(TAG, text(message, args))
    }

    @JvmStatic
    fun logException(throwable: Any?) {
        Log.e(TAG, text(throwable, emptyArray()))
    }

    @JvmStatic
    fun logThrowable(throwable: Any?) {
        Log.e(TAG, text(throwable, emptyArray()))
    }

    @JvmStatic
    fun reportException(throwable: Any?) {
        Log.e(TAG, text(throwable, emptyArray()))
    }
}
