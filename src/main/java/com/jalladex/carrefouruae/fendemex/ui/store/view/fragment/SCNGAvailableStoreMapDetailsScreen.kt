/*
 * Shows a store map under a toolbar, with a horizontal row of store cards drawn over the bottom of
 * the map. A marker tap on the map goes to onMarkerIndexChanged, which posts the index to
 * scrollIndexEvents. An observer then animates the card row to that index, so a marker index must
 * match its card's position. The cards get this fragment as their StoreActionListener.
 * ComposeContent reads both lateinit view models, so initDagger must have injected them first.
 */
package com.jalladex.carrefouruae.fendemex.ui.store.view.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import instore.base.ComponentFragment
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.ScreenType
import app.fendemex.base.FendeMexBaseActivity
import com.cysanex.base.viewmodel.SingleLiveEvent
import app.fendemex.di.FendeMexInjector
import wrapper.maps.GeoPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import listener.StoreActionListener
import app.talrodor.instore.InstoreComposeMapUI
import app.store.Stores
import app.fendemex.viewmodel.FendeMexViewModel
import instore.compose.MapDetailsStoreCard
import store.select.StoreSelectViewModel
import app.impression.composeStringResource
import app.impression.getFragmentString
import instore.ui.AddInStoreToolBar

class SCNGAvailableStoreMapDetailsScreen : ComponentFragment(), StoreActionListener {

    @Inject
    lateinit var storeViewModel: StoreSelectViewModel

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    /**
     * Carries the marker index from the map callback to the lazy list state, which exists only
     * inside composition.
     */
    private val scrollIndexEvents = SingleLiveEvent<Int>()

    /**
     * Runs on the toolbar back icon: it sends a back event from the details route to the
     * available-stores route, then calls notifyCouponApplied.
     */
    private fun setupScreen() {
        sendBackNavigationEvent("scan_and_go_available_stores/details", "scan_and_go_available_stores")
        navigationViewModel.notifyCouponApplied()
    }


    override fun onMapClicked() = Unit

    /**
     * Missing or unparsable coordinates become 0.0; a storeLongitude of "abc", for example, gives
     * 0.0. A toast appears only when an activity is attached and openMap returns false; with no
     * activity nothing happens.
     */
    override fun openStoreDirections(store: Stores) {

        val storeLat = store.storeLattitude?.toDoubleOrNull() ?: 0.0
        val storeLon = store.storeLongitude?.toDoubleOrNull() ?: 0.0

        val activity = activity
        if (activity != null && !InStoreHelper.openMap(activity, GeoPoint(storeLat!!, storeLon!!), store.storeAddress, false, false)) {
            InStoreHelper.showToast(requireContext(), getFragmentString(com.cysanex.base.R.string.something_wrong_error_message))
        }
    }

    override fun setupViews() = Unit

    /**
     * When component is null, injection is skipped and the lateinit fields stay unset. The cast
     * throws if the component is not a FendeMexInjector.
     */
    override fun initDagger() {
        component?.let {
            (it as FendeMexInjector).injectStoreMapDetails(this)
        }
    }

    /**
     * Receives the tapped marker's index; the card row then scrolls to the item at that same
     * index.
     */
    override fun onMarkerIndexChanged(index: Int) {
        scrollIndexEvents.value = index
    }

    @Composable
    override fun ComposeContent() {

        // The host must be a FendeMexBaseActivity; the cast throws for any other context.
        if (context != null) {
            (context as FendeMexBaseActivity).window.navigationBarColor = android.graphics.Color.BLACK
        }

        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // Despite its name, this holds the current Configuration; only its screenHeightDp is used.
        val appColors = LocalConfiguration.current
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AddInStoreToolBar(
                    title = composeStringResource(com.jalladex.carrefour.instore.style.R.string.scng_map_view),
                    icon = com.jalladex.carrefour.instore.style.R.drawable.back_blue,
                    leftIconClick = {
                        setupScreen()
                    }
                )

                // The map is the screen height minus 55 dp, so an 800 dp screen gives 745 dp. The
                // Column stacks it directly under the toolbar.
                InstoreComposeMapUI(
                    onMapClick = { onMapClicked() },
                    modifier = Modifier
                        .height((appColors.screenHeightDp - 55).dp)
                    ,
                    latLng = storeViewModel.storeCoordinates,
                    markerIcon = com.cysanex.base.R.drawable.ic_map_marker,
                    onMapMarkerClicked = this@SCNGAvailableStoreMapDetailsScreen::onMarkerIndexChanged
                )
            }

            // Box stacks its children, and zIndex 1 puts this row above the map, aligned to the
            // bottom center.
            LazyRow(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .zIndex(1f)
                    .align(Alignment.BottomCenter)
                    .background(Color.LightGray),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Bottom
            ) {

                // This value goes straight to items, so it is a list despite the LiveData-style
                // name.
                val storeLiveData = storeViewModel.stores
                // Scroll the store row to the marker selected on the map
                scrollIndexEvents.removeObservers(this@SCNGAvailableStoreMapDetailsScreen)
                // This block runs again on every recomposition. Removing the old observers first
                // keeps one observer, so each tap scrolls once. The observer is tied to this
                // fragment's lifecycle.
                scrollIndexEvents.observe(this@SCNGAvailableStoreMapDetailsScreen) {
                    coroutineScope.launch {
                        listState.animateScrollToItem(it)
                    }
                }

                // Each card gets this fragment as its listener, so its StoreActionListener calls
                // reach the overrides above.
                items(storeLiveData) { store ->
                    MapDetailsStoreCard(store, ScreenType.SCNG_DETAIL, this@SCNGAvailableStoreMapDetailsScreen)
                }
            }
        }

    }
}
