package app.pipeline

import io.ktor.utils.io.q_2

/**
 * Tries to set exceptional causes chain as [newCause].
 */
public fun Throwable.withCause(newCause: Throwable?): Throwable {
    // With nothing new to attach, the receiver comes back unchanged.
    if (newCause == null || cause == newCause) return this

    // A rebuilt exception keeps the receiver's stack trace; null falls back.
    return q_2.e(this, newCause)?.also { result ->
        result.stackTrace = stackTrace
    } ?: this
}
