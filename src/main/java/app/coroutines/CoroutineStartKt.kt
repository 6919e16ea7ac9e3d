/*
 * Starts coroutines through their context's interceptor and resumes them in cancellable mode. If
 * starting throws, the error goes as a failure to a completion continuation and is then rethrown
 * to the caller.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

// Reports the failure to the given continuation and rethrows it to the caller.
private fun resumeWithException(continuation: Continuation<*>, ex: Throwable) {
    continuation.resumeWith(Result.failure(ex))
    throw ex
}

internal fun Continuation<Unit>.startCoroutineCancellable(
    fatalCompletion: Continuation<*>
): Unit = try {
    intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    resumeWithException(fatalCompletion, e)
}

fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    r: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = try {
    // createCoroutineUnintercepted builds the coroutine from the block and r, and intercepted
    // wraps it for the dispatcher. onCancellation goes with the cancellable resume.
    createCoroutineUnintercepted(r, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
} catch (e: Throwable) {
    resumeWithException(completion, e)
}
