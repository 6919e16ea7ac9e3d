/*
 * Shows a Compose screen with a store map above a store list, and sends taps from the header, map
 * and list to navigation, analytics or an external maps app. ComposeContent splits the view
 * model's stores by a configured nearest radius and hands both groups to setStores. It also works
 * out, from a configured range, one flag that it gives to both the map and the list. initDagger
 * must fill the two injected view models before ComposeContent reads them, because both are
 * lateinit.
 */
package com.jalladex.carrefouruae.fendemex.ui.store.view.fragment

import android.content.Intent
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import instore.base.ComponentFragment
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.ScreenType
import com.jalladex.carrefouruae.fendemex.R
import app.fendemex.base.FendeMexBaseActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.fendemex.di.FendeMexInjector
import app.analytics.ScanGoEvents
import instore.ui.InstoreHeader
import listener.StoreActionListener
import wrapper.maps.GeoPoint
import app.store.Stores
import app.fendemex.viewmodel.FendeMexViewModel
import instore.compose.InStoreListScreen
import instore.compose.setStores
import app.storemap.ComposeMapView
import store.select.StoreSelectViewModel
import app.impression.composeStringResource
import app.impression.getFragmentString
import theme.ThemeColors
import analytics.AnalyticsTracker
import javax.inject.Inject
import com.jalladex.carrefour.instore.style.R as InStoreStyleR
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR

class AvailableStoresFragment : ComponentFragment(), StoreActionListener {

    @Inject
    lateinit var storeViewModel: StoreSelectViewModel

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    /**
     * Radius in km read from config; a missing value gives 0, so only stores with a parsed
     * distance of exactly 0 pass the filter in ComposeContent.
     */
    private fun getNearestStoreRadius() : Long {
        return FeatureToggleHelperImp.getLongValueFromConfig("scng.nearest_store_radius_in_km.config") ?: 0L
    }

    /**
     * A missing value gives 0, which is passed straight to areAllStoresFartherThan.
     */
    private fun getStoresRangeKm() : Long {
        return FeatureToggleHelperImp.getLongValueFromConfig("scng.stores_range_in_km.config")?: 0L
    }

    /**
     * When this flag is off, onItemClick does nothing, so map and list item taps are ignored.
     */
    private fun isStoreDetailsEnabled() : Boolean {
        return FeatureToggleHelperImp.isFeatureSupported("scng.store_details.enabled")
    }

    /**
     * Handles the back button press from the store list
     */
    private fun onBackButtonClick() {
        // The analytics event is sent before the view model hears of the navigation back to
        // onboarding.
        sendBackNavigationEvent("scan_and_go_onboard", "scan_and_go_more")
        navigationViewModel.notifyStoresToOnboarding()
    }
    override fun onMapClicked() {
        onItemClick()
    }

    override fun onMarkerIndexChanged(i: Int) {
    }

    override fun openStoreDirections(store: Stores) {
        // A null or non-numeric coordinate becomes 0.0, so a GeoPoint is always built.
        val storeLat = store.storeLattitude?.toDoubleOrNull() ?: 0.0
        val storeLng = store.storeLongitude?.toDoubleOrNull() ?: 0.0
        val locationPoint = GeoPoint(storeLat, storeLng)

        // With no host activity, nothing opens and no toast is shown.
        activity?.let {
            val isMapOpened = InStoreHelper.openMap(
                it,
                locationPoint,
                store.storeAddress,
                false,
                false
            )

            // A false result from openMap makes the user see a generic error toast.
            if (!isMapOpened) {
                InStoreHelper.showToast(
                    requireContext(),
                    getFragmentString(this, BaseR.string.something_wrong_error_message)
                )
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // The host activity must be a FendeMexBaseActivity, or this cast throws.
        if (context != null) {
            (context as FendeMexBaseActivity).window.navigationBarColor =
                Color.BLACK
        }

        // Each store's distance is parsed as a Long, and null or non-numeric values become -1,
        // which the predicate rejects. For example, with a radius of 5, "3" passes, while "7",
        // "3.5" and "abc" fail. The radius is read from config again for every store on each
        // recomposition.
        val (storesList, storeItemsList) = storeViewModel.partitionStores(storeViewModel.stores) {
            val distance = it.distanceFromStore?.toLongOrNull() ?: -1L
            distance > -1 && distance <= getNearestStoreRadius()

        }

        setStores(storesList, storeItemsList)

        // True unless every store is beyond the configured range; the map and the list both
        // receive this value.
        val storeItems = !storeViewModel.areAllStoresFartherThan(getStoresRangeKm())

        Column(
            modifier = Modifier.background(ThemeColors.palette().backgroundColor())
        ) {

            InstoreHeader(
                title = "",
                icon = InStoreStyleR.drawable.ic_instore_close,
                tooltip = composeStringResource(LandeRiaR.string.how_it_works),
                backgroundColor = ThemeColors.palette().backgroundColor(),
                leftIconClick = ::onBackButtonClick,
                toolTipClick = ::onToolTipClick
            )

            // Map view
            Row(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // The fragment is passed as the listener, so map taps reach onMapClicked and
                // direction requests reach openStoreDirections.
                ComposeMapView(
                    storeViewModel.storeCoordinates,
                    this@AvailableStoresFragment,
                    storeItems,
                    selectedIndex = 0
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Store list
            Row(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                val stores = storeViewModel.stores
                InStoreListScreen(
                    stores,
                    ::onItemClick,
                    ::onClickShopOnApp,
                    ScreenType.SCNG_LIST,
                    this@AvailableStoresFragment,
                    storeItems
                )
            }
        }
    }

    /**
     * A map tap ends up here through onMapClicked, and so does a list item tap.
     */
    private fun onItemClick() {
        if (isStoreDetailsEnabled()) {
            openSettings()
            trackScreenEvent("store_list", "maps_view_selected")
            navigationViewModel.notifyItemsCleared()
        }
    }

    /**
     * The header tooltip tap only notifies the view model and opens nothing itself.
     */
    private fun onToolTipClick() {
        navigationViewModel.notifyItemAdded()
    }

    /**
     * Sets result code 1002 with an empty Intent and then finishes the host. The transition
     * override comes after finish so it applies to the exit animation.
     */
    private fun onClickShopOnApp() {
        openSettings()
        activity?.apply {
            setResult(1002, Intent())
            finish()
            overridePendingTransition(R.anim.slide_in_down, BaseR.anim.slide_down)
        }
    }

    /**
     * If component is null, nothing is injected, and the later reads of the lateinit view models
     * throw.
     */
    override fun initDagger() {
        component?.let {
            (it as FendeMexInjector).injectAvailableStores(this)
        }
    }

    override fun setupViews() {
    }


    private fun trackScreenEvent(events: String, action: String) {
        // The null check on context keeps requireContext from throwing when the fragment is
        // detached.
        context?.let {
            AnalyticsTracker.getInstance(requireContext())
                .track(
                    ScanGoEvents.screenActionEvent(events, action, "scan_and_go_available_stores")
                )
        }
    }
}
