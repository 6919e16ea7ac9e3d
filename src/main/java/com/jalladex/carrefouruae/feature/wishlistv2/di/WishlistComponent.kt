/*
 * Declares the injection entry points for the wishlist screens and bottom sheets. Each method
 * takes one concrete screen type and fills its fields. The overloaded inject calls are told apart
 * by their parameter's type; the welcome page and the delete and create sheets use their own
 * method names instead.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.di

import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistActivityV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistDetailActivityV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistDetailProductFragment
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistListingPageFragment
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistWelcomePageFragment
import wishlist.dialog.AddToWishlistBottomSheet
import wishlist.dialog.CreateNewWishlistBottomSheetFragment
import wishlist.dialog.DeleteFromWishlistBottomSheetFragment
import wishlist.dialog.EditWishlistOptionsBottomSheetFragment

/**
 * Injects the wishlist screens and sheets (the app component's wishlistComponent(), and its
 * fragmentComponent() that the wishlist sheets call).
 */
interface WishlistComponent {
    /**
     * WishlistComponentImpl fills the fields by direct assignment, so every method must run before
     * the screen first reads those fields.
     */
    fun inject(activity: WishlistActivityV2)

    fun inject(activity: WishlistDetailActivityV2)

    fun inject(fragment: WishlistDetailProductFragment)

    fun inject(fragment: WishlistListingPageFragment)

    fun injectWelcomePage(fragment: WishlistWelcomePageFragment)

    fun injectDeleteFromWishlistSheet(fragment: DeleteFromWishlistBottomSheetFragment)

    fun injectCreateNewWishlistSheet(fragment: CreateNewWishlistBottomSheetFragment)

    fun inject(fragment: AddToWishlistBottomSheet)

    fun inject(fragment: EditWishlistOptionsBottomSheetFragment)
}
