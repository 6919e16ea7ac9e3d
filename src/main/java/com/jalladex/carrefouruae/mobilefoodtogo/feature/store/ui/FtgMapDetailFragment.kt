/*
 * Shows a map of store locations under a header, with a horizontal row of store cards laid over
 * its bottom edge. Tapping a marker stores its index in pageLiveData. An observer set up in the
 * composition then scrolls the card row to that same index. The cards call back into this fragment
 * through StoreActionListener, and openStoreDirections hands the store's coordinates to an
 * external map app, showing a toast if that fails. The back icon navigates up and then records the
 * back navigation.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.store.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.fragment.findNavController
import app.elbelia.databinding.AbstractComposeBinding
import app.belrenix.FtgBaseTrackingFragment
import app.talrodor.instore.InstoreComposeMapUI
import app.impression.getFragmentString
import app.store.Stores
import app.theme2.AppColors
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.ScreenType
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.cysanex.base.viewmodel.SingleLiveEvent2
import di2.AppComponent
import instore.compose.MapDetailsStoreCard
import instore.ui.InstoreHeader
import kotlinx.coroutines.launch
import wrapper.maps.GeoPoint
import listener.StoreActionListener

class FtgMapDetailFragment : FtgBaseTrackingFragment<AbstractComposeBinding>(), StoreActionListener {

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayout(): Int = R.layout.ftg_fragment_map_details

    override fun onViewReady() {

        // The whole screen is built in Compose inside the binding's composeView once the view is
        // ready.
        binding.composeView.setContent {
            val pagerState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            Box(contentAlignment = Alignment.TopStart) {
                Column {
                    InstoreHeader(title = getStringById(com.jalladex.carrefour.instore.style.R.string.scng_map_view),
                        icon = com.jalladex.carrefour.instore.style.R.drawable.ic_instore_back,
                        tooltip = "",
                        backgroundColor = AppColors.getColor82(),
                        leftIconClick = {
                            onBackButtonClick()
                        },
                        toolTipClick = {
                            onToolTipClick()
                        })
                    // The map height is the screen height minus 55 dp, so an 800 dp screen gives a
                    // 745 dp map. Markers come from viewModel.getStoreLocations(), and a tapped
                    // marker's index is passed to onMarkerIndexChanged.
                    InstoreComposeMapUI(onMapClick = {
                        onMapClicked()
                    }, modifier = Modifier.height((LocalConfiguration.current.screenHeightDp - 55).dp), latLng = viewModel.getStoreLocations(),
                        markerIcon = com.cysanex.base.R.drawable.ic_map_marker,
                        onMapMarkerClicked = { index ->
                            onMarkerIndexChanged(index)
                        })
                }
                // Scroll the store cards to the page picked on the map
                DisposableEffect(Unit) {
                    // DisposableEffect keyed on Unit registers this observer once, on first
                    // composition. onDispose removes every observer that viewLifecycleOwner has on
                    // pageLiveData, so leaving the composition cannot leave a stale one behind.
                    pageLiveData.observe(viewLifecycleOwner) {
                        // scrollToItem is a suspend call, so it needs the remembered coroutine
                        // scope. It jumps to the item without animating.
                        coroutineScope.launch {
                            pagerState.scrollToItem(it)
                        }
                    }
                    onDispose { pageLiveData.removeObservers(viewLifecycleOwner) }
                }
                // In the Box this row is aligned to the bottom start and given zIndex 1, so it is
                // drawn over the map rather than under it.
                LazyRow(
                    modifier = Modifier
                        .padding(start = 16.dp, bottom = 16.dp)
                        .zIndex(1f)
                        .align(Alignment.BottomStart)
                        .background(Color.Transparent),
                    state = pagerState,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // A marker index is used directly as an item position in this list. Cards line
                    // up with markers only when getStores and getStoreLocations return stores in
                    // the same order.
                    val stores = viewModel.getStores()
                    items(stores) { store ->
                        MapDetailsStoreCard(
                            store,
                            ScreenType.SCNG_DETAIL,
                            this@FtgMapDetailFragment
                        )
                    }
                }
            }
        }
    }

    override fun onMapClicked() {
        //Nothing to do here
    }

    private fun onToolTipClick() {
        //Nothing to do here
    }

    /**
     * This holds the latest marker index. onMarkerIndexChanged writes it, and the observer
     * registered in onViewReady reads it.
     */
    private val pageLiveData = SingleLiveEvent2<Int>()

    private fun onBackButtonClick() {
        // Navigation happens first, and tracking follows, using the parent and current screen
        // names.
        findNavController().navigateUp()
        onNavigatedBack()
    }

    /** Tracks the return to the previous screen. */
    private fun onNavigatedBack() {
        trackBackNavigation(getParentScreenName(), getScreenName())
    }

    override fun openStoreDirections(store: Stores) {

        // A missing or unparsable latitude or longitude falls back to 0.0, so a GeoPoint is always
        // built.
        val latitude = store.storeLattitude?.toDoubleOrNull() ?: 0.0
        val longitude = store.storeLongitude?.toDoubleOrNull() ?: 0.0
        val geoPoint = GeoPoint(latitude, longitude)

        // If the fragment has no activity, nothing happens, not even the toast.
        activity?.let {
            // When openMap reports success, the method returns early. Any other result falls
            // through to the error toast.
            if (InStoreHelper.openMap(
                    context = it, latLng = geoPoint, label = store.storeAddress, skipGoogleMap = false, shouldEncodeURI = false
                )
            ) return

            InStoreHelper.showToast(
                requireContext(),
                getFragmentString(com.cysanex.base.R.string.something_wrong_error_message)
            )
        }
    }

    override fun onMarkerIndexChanged(page: Int) {
        // Setting a LiveData value this way must happen on the main thread. Marker taps arrive
        // from the Compose UI.
        pageLiveData.value = page
    }

}
