/*
 * Shows the wishlist listing as a Compose page driven by the view model's live list of wishlists.
 * Once the view is ready, the observer copies each emitted list into a Compose state list, which
 * the lazily built event wrapper shares with the page. Clicks open an options sheet, a detail
 * activity or a create-list sheet.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.wishlist2.WishlistViewModel4
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistDetailActivityV2
import wishlist.analytics.WishlistAnalytics
import wishlist.dialog.CreateNewWishlistBottomSheetFragment
import wishlist.dialog.EditWishlistOptionsBottomSheetFragment
import wishlist.ui.BaseSearchFragment
import wishlist.view.WishlistListingEventWrapper
import wishlist.view.WishlistListingPage
import javax.inject.Inject

class WishlistListingPageFragment : BaseSearchFragment() {

    @Inject
    lateinit var wishlistViewModal: WishlistViewModel4
    @Inject
    lateinit var wishlistAnalytics: WishlistAnalytics

    private val listState = mutableStateOf(listOf<WishlistV2>())
    /**
     * Built lazily because it reads the lateinit view model, so injectDependencies must have run
     * before the page first renders.
     */
    private val viewState by lazy {
        WishlistListingEventWrapper(
            wishlists = listState,
            priceDropProducts = wishlistViewModal.productsByWishlist,
            onWishlistOptionsClicked = { wishlist ->
                EditWishlistOptionsBottomSheetFragment.newInstance(wishlist).show(parentFragmentManager, "EDIT DIALOG")
            },
            onWishlistClicked = { wishlist ->
                context?.let {
                    // If newIntent returns null, nothing is started.
                    WishlistDetailActivityV2.newIntent(it, wishlist.listId)?.let { startActivity(it) }
                }
            },
            onCreateNewWishlistClicked = this::showCreateListDialog
        )
    }

    @Composable
    override fun RootView(key: String) {
        WishlistListingPage(viewState)
    }

    override fun injectDependencies() {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().inject(this)
    }

    override fun onViewReady() {
        observeWishlists()
    }

    /**
     * An observer for wishlists
     */
    fun observeWishlists() {
        wishlistViewModal.wishlists.observe(viewLifecycleOwner, Observer {
            // Each item is passed through copy into a new list before it reaches the state.
            it.map(WishlistV2::copy).toMutableList().let { result ->
                if(listState.value.isNotEmpty() && result.isEmpty()){
                    view?.let {v ->
                        Navigation.findNavController(v).navigate(R.id.action_wishlistListingFragment_to_wishlistWelcomeFragment)
                    }
                }else{
                    listState.value = result
                }
            }
            // Runs on every emission after the branch, so after navigating away it reports the
            // last non-empty count.
            sendWishlistCountEvent()
        })
        // The load request is made after the observer is attached.
        wishlistViewModal.loadWishlists()
    }

    private fun sendWishlistCountEvent() {
        wishlistAnalytics.trackWishlistPageView(listState.value.size)
    }

    private fun showCreateListDialog() {
        CreateNewWishlistBottomSheetFragment().show(parentFragmentManager, "CREATE NEW LIST DIALOG")
    }

}
