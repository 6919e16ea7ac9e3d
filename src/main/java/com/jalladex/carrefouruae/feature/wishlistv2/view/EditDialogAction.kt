/*
 * Opens the edit-options bottom sheet for the wishlist that the detail screen's view model
 * currently holds.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view

import wishlist.dialog.EditWishlistOptionsBottomSheetFragment as EditWishlistOptionsBottomSheet

internal class EditDialogAction(private val activity: WishlistDetailActivityV2) : () -> Unit? {
    override fun invoke(): Unit? {
        val wishlist = activity.getViewModel().wishlistLiveData().value
        // Returns null and shows nothing when no wishlist has loaded yet.
        return wishlist?.let { wishlist ->
            val editOptionsDialog = EditWishlistOptionsBottomSheet.newInstance(wishlist)
            editOptionsDialog.show(activity.supportFragmentManager, "EDIT DIALOG")
        }
    }
}
