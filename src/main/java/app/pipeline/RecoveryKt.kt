package app.pipeline

import kotlin.coroutines.Continuation

/**
 * Rebuilds [exception] with its own cause, falling back to [exception] if that fails.
 * [continuation] is not used.
 */
internal fun recoverStackTrace(exception: Throwable, continuation: Continuation<*>): Throwable {
    var result = exception
    // Any throwable from rebuilding is swallowed, so an exception is always returned.
    try {
        result = exception.withCause(exception.cause)
    } catch (e: Throwable) {
        // Keep the original exception
    }
    return result
}
