/*
 * Rx error consumer that casts whatever it receives to Throwable and logs it at debug level.
 */
package com.jalladex.carrefouruae.feature.service.view.fragment

import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger

internal object ThrowableLogger : Consumer<Any> {
    private fun logError(errorResult: Throwable) {
        Logger.d(errorResult)
    }

    override fun accept(result: Any) {
        logError(result as Throwable)
    }
}
