/*
 * Welcome screen for wishlists that draws NewWishlistWelcomePage with the user's name and a
 * create-list action that opens a bottom sheet. On load it asks the injected view model to fetch
 * the wishlists and watches the result. As soon as a non-empty list arrives it moves to the
 * listing screen, so this page stays up only while the user has no lists.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view.fragment

import androidx.compose.runtime.Composable
import androidx.navigation.findNavController
import app.wishlist2.WishlistViewModel4
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import javax.inject.Inject
import wishlist.dialog.CreateNewWishlistBottomSheetFragment as CreateNewWishlistBottomSheet
import wishlist.ui.BaseSearchFragment
import wishlist.view.NewListWelcomePageEventWrapper
import wishlist.view.NewWishlistWelcomePage

class WishlistWelcomePageFragment : BaseSearchFragment() {

    @Inject
    lateinit var wishlistViewModal: WishlistViewModel4

    private val welcomeState: NewListWelcomePageEventWrapper by lazy {
        NewListWelcomePageEventWrapper(wishlistViewModal.userName) {
            showCreateListDialog()
        }
    }

    @Composable
    override fun RootView(title: String) {
        NewWishlistWelcomePage(welcomeState)
    }

    override fun injectDependencies() {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().injectWelcomePage(this)
    }

    override fun onLoadData() {
        wishlistViewModal.loadWishlists()
        // Observed with the fragment itself as owner; a null or empty result keeps the user on
        // this page.
        wishlistViewModal.wishlists.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    navigateToListing()
                }
            }
        }
    }

    private fun showCreateListDialog() {
        CreateNewWishlistBottomSheet().show(this.parentFragmentManager,"CREATE NEW LIST DIALOG")
    }

    private fun navigateToListing() {
        // A missing view makes this a no-op, and any exception from navigate is caught and
        // dropped, so a failed move leaves the user here.
        try {
            view?.findNavController()?.navigate(R.id.action_wishlistWelcomeFragment_to_wishlistListingFragment)
        } catch (ex: Exception) {
            //ignore
        }
    }

}
