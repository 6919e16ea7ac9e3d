/*
 * Stateless f_2 consumer that passes each accepted Throwable straight to a_2.d, keeping no state.
 */
package app.listing2

import cq0.f_2
import tv0.a_2

internal object ErrorLoggingConsumerG : f_2<Throwable> {
    override fun accept(error: Throwable) {
        logThrowable(error)
    }
    
    private fun logThrowable(e: Throwable?) {
        a_2.d(e)
    }
}
