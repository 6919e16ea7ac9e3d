package app.listing2

import cq0.f_2
import tv0.a_2

/**
 * Stateless f_2 consumer that passes each accepted Throwable directly to a_2.d, unchanged.
 */
internal object ErrorLoggingConsumerU : f_2<Throwable> {
    override fun accept(error: Throwable) {
        logThrowable(error)
    }
    
    private fun logThrowable(it: Throwable) {
        a_2.d(it)
    }
}
