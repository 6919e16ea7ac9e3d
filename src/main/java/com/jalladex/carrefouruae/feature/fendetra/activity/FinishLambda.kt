package com.jalladex.carrefouruae.feature.fendetra.activity

/**
 * Called when the Fendetra navigation graph finishes, and closes the hosting activity.
 */
internal class FinishLambda(
    private val activity: FendetraCardActivity
) : Function0<Unit> {
     override fun invoke() {
         activity.finish()
    }
}
