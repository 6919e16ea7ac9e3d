/*
 * Gives Java and Kotlin callers the level names they use and passes each call to Logger2, which
 * sets the tag and formatting. Several names share one target: d, debug and logDebug all log at
 * debug level, and e and error at error level. logVerbose is the only method that writes to
 * android.util.Log itself.
 */
package app.logging

import android.util.Log

/**
 * The same log as [Logger2] under the level names these callers use.
 */
object Logger {

    private const val TAG = "App"

    @JvmStatic
    fun log(message: Any?, vararg args: Any?) = Logger2.log(message, *args)

    @JvmStatic
    fun d(message: Any?) = Logger2.d(message)

    @JvmStatic
    fun debug(message: Any?, vararg args: Any?) = Logger2.debug(message, *args)

    @JvmStatic
    fun logDebug(message: Any?, vararg args: Any?) = Logger2.debug(message, *args)

    @JvmStatic
    fun logVerbose(message: Any?) {
        // Builds the text through Logger2 so verbose lines are formatted like every other level,
        // under the same "App" tag.
        Log.v(TAG, Logger2.text(message, emptyArray()))
    }

    @JvmStatic
    fun i(message: Any?) = Logger2.info(message)

    @JvmStatic
    fun info(message: Any?) = Logger2.info(message)

    @JvmStatic
    fun logInfo(message: Any?) = Logger2.logInfo(message)

    @JvmStatic
    fun logMessage(message: Any?) = Logger2.logMessage(message)

    @JvmStatic
    fun warn(message: Any?, vararg args: Any?) = Logger2.warn(message, *args)

    @JvmStatic
    fun e(message: Any?, vararg args: Any?) = Logger2.error(message, *args)

    @JvmStatic
    fun error(message: Any?, vararg args: Any?) = Logger2.error(message, *args)

    @JvmStatic
    fun logError(message: Any?) = Logger2.logError(message)

    @JvmStatic
    fun exception(throwable: Any?) = Logger2.logException(throwable)

    @JvmStatic
    fun logException(throwable: Any?) = Logger2.logException(throwable)

    @JvmStatic
    fun logThrowable(throwable: Any?) = Logger2.logThrowable(throwable)
}
