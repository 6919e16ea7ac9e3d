/*
 * Wraps the held activity's finish call as a no-argument function value.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.activity

class FinishActivityAction(
    private val activity: PdpWebViewActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
