/*
 * Shows the food-to-go store picker as Compose content inside a fragment, with a header and one of
 * two layouts chosen by a remote feature toggle. The first layout is a map with a store list that
 * can start an order directly. The second is a map plus the in-store list. onViewReady builds the
 * UI once the view exists, then starts observeEffects, which reacts to view-model events by
 * toggling the loading delegate, navigating home or showing an error. Most user actions clear
 * state with resetState and then navigate to the store-details map through the view model.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.store.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.ScreenType
import com.jalladex.carrefouruae.mobilefoodtogo.R as MobileR
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.belrenix.showErrorMessage
import app.belrenix.FtgBaseTrackingFragment
import app.elbelia.databinding.ComposeBinding
import di2.AppComponent
import dimens.Dimens
import state.Event
import instore.ui.InstoreHeader
import kotlinx.coroutines.launch
import listener.StoreActionListener
import app.impression.getContextString
import app.impression.localizedStringResource
import wrapper.maps.GeoPoint
import app.store.Stores
import app.ftg.instructions.FtgInstructionsNavigation
import instore.compose.InStoreListScreen
import storelist.updateStoreLists
import app.storemap.ComposeMapView
import app.store.ui.FtgStoreListScreen
import app.store.ui.MapView
import app.ui.AppColors

/**
 * Implements StoreActionListener so the map and list composables, which receive this fragment as
 * their listener, can call back for directions, map clicks and marker changes.
 */
class FtgStoreListFragment :
    FtgBaseTrackingFragment<ComposeBinding>(),
    StoreActionListener {
    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getLayout(): Int = MobileR.layout.ftg_fragment_store_listing

    fun onRetry() {
        openStoreDetails()
    }

    private fun onBackButtonClick() {
        showExitDialog()
    }

    private fun onToolTipClick() {
        resetState()
        viewModel.navigateDirection(FtgInstructionsNavigation.globalActionInstructionFragment())
    }

    /**
     * resetState runs before the activity null check, so state is cleared even if the fragment is
     * detached. The result code 1002 with an empty Intent is handed back to whichever caller
     * launched the activity.
     */
    private fun onClickShopOnApp() {
        resetState()
        val activity = activity ?: return
        activity.setResult(1002, Intent())
        activity.finish()
        // Called right after finish so the closing activity uses these slide animations.
        activity.overridePendingTransition(
            R.anim.slide_in_down,
            BaseR.anim.slide_down,
        )
    }

    /**
     * Collection is tied to viewLifecycleOwner and restarts each time the view reaches STARTED.
     * Events emitted while the view is stopped are handled only if the flow still delivers them on
     * restart. Loaded and Error both end the loading state through onDelegatePause.
     */
    private fun observeEffects() {
        val eventFlow = viewModel.eventFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { event ->
                    when (event) {
                        Event.Loading -> onDelegateStart()
                        Event.Loaded -> {
                            onDelegatePause()
                            viewModel.navigateDirection(
                                FtgInstructionsNavigation.globalActionHomeFragment(),
                            )
                        }

                        is Event.Error -> {
                            onDelegatePause()
                            // context can be null here if the fragment is detached; the message
                            // call receives it as is.
                            event.error.showErrorMessage(context, event.params)
                        }
                    }
                }
            }
        }
    }

    private fun openStoreDetails() {
        resetState()
        viewModel.navigateDirection(FtgInstructionsNavigation.ftgStoreListToStoreDetailsMapFragment())
    }

    private fun onItemClick() {
        openStoreDetails()
    }

    /**
     * Coordinates that are missing or fail to parse fall back to 0.0. For example, storeLattitude
     * "25.2" parses to 25.2, while null or "n/a" gives 0.0. Nothing happens when there is no
     * activity.
     */
    override fun openStoreDirections(store: Stores) {
        val latitude = store.storeLattitude?.toDoubleOrNull() ?: 0.0
        val longitude = store.storeLongitude?.toDoubleOrNull() ?: 0.0
        val geoPoint = GeoPoint(latitude, longitude)
        activity?.let {
            val success =
                InStoreHelper.openMap(
                    it,
                    geoPoint,
                    store.storeAddress,
                    false,
                    false,
                )
            // If no map could be opened, a generic error snackbar is shown. The text is empty when
            // the context is gone.
            if (!success) {
                val message =
                    this@FtgStoreListFragment.context?.getContextString(BaseR.string.something_wrong_error_message) ?: ""
                showSnackbar(message)
            }
        }
    }

    override fun onMapClicked() = onItemClick()

    /**
     * Every marker change opens the same details screen; the position is not used.
     */
    override fun onMarkerIndexChanged(position: Int) {
        openStoreDetails()
    }

    override fun onViewReady() {
        setupViews()
        binding.run {
            composeView.setContent {
                // The partition runs inside the composition, so it is recomputed whenever this
                // content recomposes. With a radius of 5, a distance of "3" is nearby, while "7"
                // or null (which becomes -1) is other. If the config is absent the radius is 0, so
                // only a distance of "0" counts as nearby.
                val (nearbyStores, otherStores) =
                    viewModel.partitionStores(viewModel.getStores()) { store ->
                        // A store is nearby only when its distance is known and within the configured radius
                        val distance = store.distanceFromStore?.toLongOrNull() ?: -1L
                        distance > -1L && distance <= readNearestStoreRadiusKm()
                    }
                updateStoreLists(nearbyStores, otherStores)
                // The range config falls back to 0 when it is absent, and that value is passed
                // straight to the view model's check.
                val areAllStoresFarther = viewModel.areAllStoresFartherThan(readStoresRangeKm())
                Column(modifier = Modifier.background(AppColors.screenBackground).fillMaxSize()) {
                    InstoreHeader(
                        "",
                        R.drawable.ic_instore_close,
                        localizedStringResource(LandeRiaR.string.how_it_works),
                        AppColors.screenBackground,
                        ::onBackButtonClick,
                        ::onToolTipClick,
                    )
                    // This toggle alone picks between the order-from-anywhere layout and the plain
                    // map-and-list layout.
                    if (FeatureToggleHelperImp.isFeatureSupported("mftg.order_from_anywhere.enabled")) {
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = colorResource(LandeRiaR.color.colorF3F3F3),
                        )

                        // MapView is skipped when the fragment has no context, but the list below
                        // it is still shown.
                        val context = context
                        if (context != null) {
                            // The label counts every store from getStores, not only the nearby
                            // ones.
                            MapView(
                                context,
                                viewModel.getStoreLocations(),
                                this@FtgStoreListFragment,
                                viewModel.getStores().size.toString() + " " +
                                    localizedStringResource(MobileR.string.ftg_other_store),
                                localizedStringResource(MobileR.string.ftg_text),
                                BaseR.drawable.ic_map_marker,
                            )
                        }
                        FtgStoreListScreen(
                            viewModel,
                            { store ->
                                viewModel.setOrderFromAnywhere(true)
                                trackCustomEvent(store.storeKey ?: "", "menu_loaded_from_anywhere")
                                viewModel.selectStore(store)
                                viewModel.navigateDirection(FtgInstructionsNavigation.globalActionCreateBasketApiFragment())
                            },
                        )
                    } else {
                        Row(modifier = Modifier.padding(horizontal = Dimens.spacingMedium)) {
                            if (context != null) {
                                // The map always opens with index 0 selected.
                                ComposeMapView(
                                    viewModel.getStoreLocations(),
                                    this@FtgStoreListFragment,
                                    areAllStoresFarther,
                                    selectedIndex = 0,
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

                        Row(modifier = Modifier.padding(horizontal = Dimens.spacingMedium)) {
                            // Item taps lead to store details, and the shop-on-app action finishes
                            // the activity with a result.
                            InStoreListScreen(
                                viewModel.getStores(),
                                ::onItemClick,
                                ::onClickShopOnApp,
                                ScreenType.MFTG_LIST,
                                this@FtgStoreListFragment,
                                areAllStoresFarther,
                            )
                        }
                    }
                }
            }
        }
        // Called once per view creation, after the content is set.
        observeEffects()
    }

    /**
     * Reads a Long value from remote config and uses 0 when no value is returned.
     */
    private fun readNearestStoreRadiusKm(): Long =
        FeatureToggleHelperImp.getLongValueFromConfig(
            "scng.nearest_store_radius_in_km.config",
        ) ?: 0L

    private fun readStoresRangeKm(): Long =
        FeatureToggleHelperImp.getLongValueFromConfig(
            "scng.stores_range_in_km.config",
        ) ?: 0L
}
