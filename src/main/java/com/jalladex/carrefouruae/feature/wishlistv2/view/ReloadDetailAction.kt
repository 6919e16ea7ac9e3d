/*
 * Wraps reloadWishlistDetail on the detail activity as a no-argument callback.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view

internal class ReloadDetailAction(private val activity: WishlistDetailActivityV2) : () -> Unit {
    override fun invoke() {
        activity.reloadWishlistDetail()
    }
}
