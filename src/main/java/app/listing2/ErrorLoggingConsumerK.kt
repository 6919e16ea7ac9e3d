package app.listing2

import cq0.f_2
import tv0.a_2

/**
 * Stateless handler that logs the error.
 */
internal object ErrorLoggingConsumerK : f_2<Throwable> {
    override fun accept(error: Throwable) {
        logThrowable(error)
    }
    
    /**
     * Non-null parameter, so nothing null reaches a_2.d from here.
     */
    private fun logThrowable(it: Throwable) {
        a_2.d(it)
    }
}
