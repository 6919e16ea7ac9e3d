/*
 * Wraps another body: its channel is picked once by the delegate's subtype, metadata calls forward
 * to the delegate, and each read hands that channel on with the listener.
 */
package app.progress

import bp0.a_2
import dp0.b_2
import dp0.k_2
import ep0.c_2
import io.ktor.utils.io.d_2
import io.ktor.utils.io.g_2
import io.ktor.utils.io.p_2
import kotlin.coroutines.CoroutineContext
import or0.o1_2

/**
 * Exposes [delegate] as read-channel content whose channel reports read progress to [listener].
 */
class ProgressBody(
    private val delegate: c_2,
    private val callContext: CoroutineContext,
    private val listener: suspend (
        bytesSentTotal: Long,
        contentLength: Long
    ) -> Unit
) : c_2.c_3() {

    /**
     * This is evaluated once at construction. Because the when is an expression, it must cover
     * every subtype of c_2.
     */
    private val channel = when (delegate) {
        is c_2.c_3 -> delegate.d()
        is c_2.b_2 -> g_2.a_5.a()
        is c_2.a_2 -> d_2.a(delegate.d())
        is c_2.d_2 -> p_2.c(o1_2.b, callContext, true) {
            val out = this.channel
            delegate.d(out)
        }.channel
    }

    override fun a(): Long? = delegate.a()

    override fun b(): b_2 = delegate.b()

    override fun c(): k_2 = delegate.c()

    override fun d(): g_2 {
        // a() is this class's forwarding override, so the delegate's length is what gets passed.
        return a_2.a(channel, callContext, a(), listener)
    }
}
