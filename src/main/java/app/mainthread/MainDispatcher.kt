/*
 * Sealed dispatcher base: Z hands its arguments, plus this, straight to s0_2.a_2.a, and each
 * subclass must provide immediate().
 */
package app.mainthread

import kotlin.coroutines.CoroutineContext
import or0.b1_2
import or0.h2_2
import or0.s0_2

sealed class MainDispatcher : h2_2(), s0_2 {

    override fun Z(timeMillis: Long, block: Runnable, context: CoroutineContext): b1_2 {
        return s0_2.a_2.a(this, timeMillis, block, context)
    }

    abstract fun immediate(): MainDispatcher
}
