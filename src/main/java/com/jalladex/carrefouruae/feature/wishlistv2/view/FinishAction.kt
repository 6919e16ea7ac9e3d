/*
 * Wraps the activity's finish call as a plain no-argument function that callers can pass around.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view

internal class FinishAction(private val activity: WishlistActivityV2) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
