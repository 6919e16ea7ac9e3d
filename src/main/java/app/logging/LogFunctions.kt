/*
 * Top-level shortcuts to Logger2, so Kotlin code can log without naming the object. Each one
 * forwards a single message or throwable, with no format arguments, and keeps the level its target
 * method uses.
 */
@file:JvmName("LogFunctions")

package app.logging

/*
 * Short forms of the app's log ([Logger2]) for Kotlin callers.
 */

fun log(message: Any?) = Logger2.log(message)

fun d(message: Any?) = Logger2.d(message)

fun logd(message: Any?) = Logger2.d(message)

fun logD(message: Any?) = Logger2.d(message)

fun e(message: Any?) = Logger2.error(message)

fun logE(message: Any?) = Logger2.error(message)

fun logError(message: Any?) = Logger2.logError(message)

fun logException(throwable: Throwable?) = Logger2.logException(throwable)

fun String.logInfo() = Logger2.logInfo(this)

@JvmName("logExceptionOf")
fun Throwable.logException() = Logger2.logException(this)

fun String?.logMessage() = Logger2.logMessage(this)
