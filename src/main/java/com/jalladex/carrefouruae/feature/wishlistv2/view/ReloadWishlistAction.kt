/*
 * Wraps reloadWishlists on the list activity as a no-argument callback.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view

internal class ReloadWishlistAction(private val activity: WishlistActivityV2) : () -> Unit {
    override fun invoke() {
        activity.reloadWishlists()
    }
}
