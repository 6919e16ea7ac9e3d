/*
 * Suspends a coroutine until a Google Play services Task finishes, turning its exception,
 * cancellation or result into the matching coroutine outcome.
 */
package app.tasks.coroutines

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Passes no token source, so cancelling the coroutine leaves the Task itself running.
 */
suspend fun <T> Task<T>.await(): T = awaitWithCancellation(cancellationTokenSource = null)

private suspend fun <T> Task<T>.awaitWithCancellation(cancellationTokenSource: CancellationTokenSource?): T {
    // The task is already complete, return the result immediately.
    if (isComplete) {
        // Failure takes precedence over cancellation, matching the listener's order below.
        exception?.let { throw it }
        return if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    }

    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(DirectExecutor, {
            it.exception?.let { continuation.resumeWithException(it) }
                ?: run { if (it.isCanceled) continuation.cancel() else continuation.resume(it.result) }
        })

        cancellationTokenSource?.run {
            continuation.invokeOnCancellation { cancel() }
        }
    }
}
