/*
 * Stateless f_2 consumer that hands every Throwable it accepts to a_2.d, unchanged.
 */
package app.listing2

import cq0.f_2
import tv0.a_2

internal object ErrorLoggingConsumerE : f_2<Throwable> {
    override fun accept(error: Throwable) {
        logThrowable(error)
    }
    
    private fun logThrowable(e: Throwable?) {
        a_2.d(e)
    }
}
