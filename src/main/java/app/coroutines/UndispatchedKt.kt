/*
 * Runs suspend blocks at once on the calling thread, with no dispatch first.
 * startCoroutineUndispatched sets the completion's thread context for the first run only, and
 * hands any immediate value or error to the completion. The emitResult variants run a block as a
 * ScopeCoroutine's body. They turn its immediate outcome into a return value, COROUTINE_SUSPENDED,
 * or a thrown exception.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // Results go to the probed completion so debug probes can track the coroutine.
    // restoreThreadContext needs the value that updateThreadContext returns, so it runs in
    // finally, even when the block throws.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so only an immediate value is
    // delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

fun <T, R> ScopeCoroutine<T>.emitResult(receiver: R, block: suspend R.() -> T): Any? {
    val value = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(value)
    // COMPLETING_WAITING_CHILDREN means children are still running and the scope finishes later,
    // so the caller is told the call suspended.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun <T, R> ScopeCoroutine<T>.emitResultWithTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val value = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(value)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    if (state is CompletedExceptionally) {
        val exception = state.cause
        // A timeout raised by this very coroutine is not rethrown; the block's own result is returned instead
        if (exception is TimeoutCancellationException && exception.coroutine === this) {
            // Even for this coroutine's own timeout, a failure raised by the block itself is still
            // thrown. Otherwise the block's plain value comes back through the return below.
            if (value is CompletedExceptionally) throw value.cause
        } else {
            throw exception
        }
        return value
    }
    return state.unboxState()
}
