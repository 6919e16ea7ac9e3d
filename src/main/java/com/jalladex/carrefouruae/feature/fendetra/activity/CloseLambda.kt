/*
 * Finishes the given Fendetra activity whenever this callback is invoked.
 */
package com.jalladex.carrefouruae.feature.fendetra.activity

internal class CloseLambda(
    private val activity: FendetraCardActivity
) : Function0<Unit> {
     override fun invoke() {
         activity.finish()
    }
}
