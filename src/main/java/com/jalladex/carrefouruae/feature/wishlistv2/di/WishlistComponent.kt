package com.jalladex.carrefouruae.feature.wishlistv2.di

import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistActivityV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistDetailActivityV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistDetailProductFragment
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistListingPageFragment
import wishlist.dialog.DeleteFromWishlistBottomSheetFragment

/**
 * Injects the wishlist screens and sheets (the app component's wishlistComponent()).
 */
interface WishlistComponent {
    fun inject(activity: WishlistActivityV2)

    fun inject(activity: WishlistDetailActivityV2)

    fun inject(fragment: WishlistDetailProductFragment)

    fun inject(fragment: WishlistListingPageFragment)

    fun injectDeleteFromWishlistSheet(fragment: DeleteFromWishlistBottomSheetFragment)
}
