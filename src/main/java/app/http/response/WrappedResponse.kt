/*
 * Decorates a c_2 response: a, c, d, e, g and coroutineContext come from origin, while P0 and b
 * return the call and content passed in, letting the body channel change while the rest stays.
 */
package app.http.response

import ap0.c_2
import dp0.k_2
import dp0.u_2
import dp0.v_2
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import lp0.b_2
import app.http.buffered.a_2

class WrappedResponse(
    private val call: a_2,
    private val content: ByteReadChannel,
    private val origin: c_2
) : c_2() {
    override fun P0(): a_2 = call

    override fun a(): k_2 = origin.a()

    override fun b(): ByteReadChannel = content

    override fun c(): b_2 = origin.c()

    override fun d(): b_2 = origin.d()

    override fun e(): v_2 = origin.e()

    override fun g(): u_2 = origin.g()

    override val coroutineContext: CoroutineContext = origin.coroutineContext
}
