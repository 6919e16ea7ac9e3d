/*
 * Builds the scroll-up icon content lambda once in the companion from
 * ScrollUpIconContent.instance, and the getter returns that shared instance.
 */
package app.productscan.view

import androidx.compose.runtime.Composer
import d1.f_2
import k2.c_2

class ComposableSingletons {
    companion object {
        val `instance` = ComposableSingletons()

        /**
         * Key -55111392 is the same key ScrollUpIconContent passes to traceEventStart.
         */
        val `scrollUpIconContent`: Function3<f_2, Composer, Int, Unit> =
            c_2.c(-55111392, false, ScrollUpIconContent.instance) as Function3<f_2, Composer, Int, Unit>
    }

    fun getScrollUpIconContent(): Function3<f_2, Composer, Int, Unit> = scrollUpIconContent
}
