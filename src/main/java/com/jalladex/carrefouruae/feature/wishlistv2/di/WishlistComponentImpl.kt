/*
 * Wires the wishlist screens and sheets from the app component by assigning their fields directly.
 * Three view models are created on first use and then kept for the component's life. The first is
 * the app component's shared wishlist view model. The second is an update view model shared by the
 * product fragment and every wishlist sheet. The third is a list view model shared by the wishlist
 * activity and its listing and welcome fragments. The detail activity gets a factory instead of a
 * model, analytics trackers are built anew for each injection, and of() keeps one component per
 * app component.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wishlist2.WishlistViewModel
import app.wishlist2.WishlistViewModel3
import app.wishlist2.WishlistViewModel4
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistActivityV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistDetailActivityV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistDetailProductFragment
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistListingPageFragment
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistWelcomePageFragment
import di.AppComponent
import wishlist.analytics.WishlistAnalytics
import wishlist.analytics.WishlistAnalyticsTracker
import wishlist.dialog.AddToWishlistBottomSheet
import wishlist.dialog.CreateNewWishlistBottomSheetFragment
import wishlist.dialog.DeleteFromWishlistBottomSheetFragment
import wishlist.dialog.EditWishlistOptionsBottomSheetFragment

/**
 * The wishlist subcomponent on the app component's objects. Its view models are one per component
 * and share the shared wishlist view model's repository, so a change made on one screen reaches
 * the others through the repository's flows.
 */
class WishlistComponentImpl(private val appComponent: AppComponent) : WishlistComponent {

    /**
     * The first read calls appComponent.wishlistViewModel(). The other two view models read its
     * repo, so building either one also builds this.
     */
    private val sharedViewModel by lazy { appComponent.wishlistViewModel() }

    /**
     * This one instance goes to the product fragment and to the delete, create, add and edit
     * sheets, so they all work through the same model.
     */
    private val updateViewModel by lazy {
        WishlistViewModel3(appComponent.application(), sharedViewModel.repo, appComponent.baseSharedPreferences())
    }

    /**
     * The activity, the listing page and the welcome page all receive this same instance, so a
     * reload from any of them is seen by the others.
     */
    private val listViewModel by lazy {
        WishlistViewModel4(appComponent.application(), sharedViewModel.repo, appComponent.baseSharedPreferences())
    }

    /**
     * Builds a new tracker on each call, so every injected screen holds its own tracker instance.
     */
    private fun wishlistAnalytics(): WishlistAnalytics =
        WishlistAnalyticsTracker(appComponent.application(), appComponent.baseSharedPreferences())

    /** Builds the detail screen's WishlistViewModel on the shared repository. */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        // create ignores modelClass and always returns a new WishlistViewModel, so only a request
        // for that class gets a matching type. ViewModelProvider calls the factory once per store
        // and key, so the detail activity keeps its model across configuration changes.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            WishlistViewModel(appComponent.application(), sharedViewModel.repo, appComponent.baseSharedPreferences()) as T
    }

    override fun inject(activity: WishlistActivityV2) {
        activity.wishlistViewModel = listViewModel
    }

    override fun inject(activity: WishlistDetailActivityV2) {
        // The activity reads this factory lazily through by viewModels, so it must be set before
        // the model is first used.
        activity.viewModelFactory = viewModelFactory
    }

    override fun inject(fragment: WishlistDetailProductFragment) {
        fragment.wishlistSharedViewModel = sharedViewModel
        fragment.baseSharedPreferences = appComponent.baseSharedPreferences()
        fragment.wishlistAnalytics = wishlistAnalytics()
        fragment.impressionHelper = appComponent.productImpressionTracker()
        // The cart's add and update model comes from the app component; it is not one of this
        // component's own view models.
        fragment.addUpdateViewModel = appComponent.cartViewModel()
        fragment.wishlistUpdateViewModal = updateViewModel
    }

    override fun inject(fragment: WishlistListingPageFragment) {
        fragment.wishlistViewModal = listViewModel
        fragment.wishlistAnalytics = wishlistAnalytics()
    }

    override fun injectWelcomePage(fragment: WishlistWelcomePageFragment) {
        fragment.wishlistViewModal = listViewModel
    }

    override fun injectDeleteFromWishlistSheet(fragment: DeleteFromWishlistBottomSheetFragment) {
        fragment.wishlistAnalytics = wishlistAnalytics()
        fragment.baseSharedPreferences = appComponent.baseSharedPreferences()
        fragment.wishlistUpdateViewModal = updateViewModel
    }

    override fun injectCreateNewWishlistSheet(fragment: CreateNewWishlistBottomSheetFragment) {
        fragment.wishlistAnalytics = wishlistAnalytics()
        fragment.wishlistUpdateViewModal = updateViewModel
    }

    override fun inject(fragment: AddToWishlistBottomSheet) {
        fragment.wishlistAnalytics = wishlistAnalytics()
        fragment.baseSharedPreferences = appComponent.baseSharedPreferences()
        fragment.wishlistSharedViewModel = sharedViewModel
        fragment.wishlistUpdateViewModal = updateViewModel
    }

    override fun inject(fragment: EditWishlistOptionsBottomSheetFragment) {
        fragment.wishlistUpdateViewModal = updateViewModel
    }

    companion object {
        private var component: WishlistComponentImpl? = null

        /** One wishlist component per app component, so the wishlist screens share its objects. */
        @JvmStatic
        @Synchronized
        fun of(appComponent: AppComponent): WishlistComponent =
            component?.takeIf { it.appComponent === appComponent }
                ?: WishlistComponentImpl(appComponent).also { component = it }
    }
}
