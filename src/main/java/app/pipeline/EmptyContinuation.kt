/*
 * Continuation that ignores any result and calls ResumeSink.instance.resume() instead, running in
 * an empty coroutine context with no caller frame.
 */
package app.pipeline

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal object EmptyContinuation : Continuation<Any?>, CoroutineStackFrame {
    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        ResumeSink.instance.resume()
    }

    override val callerFrame: CoroutineStackFrame?
        get() = null

}
