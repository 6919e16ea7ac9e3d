package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import androidx.compose.foundation.lazy.LazyListState

/**
 * This function will trigger impression for visible items again each time they come back into view
 */
@Composable
private fun MultipleTimeImpression(
    state: LazyListState,
    onImpression: (List<Int>) -> Unit
) {
    // Keyed on state, so a new state instance starts with no indices recorded and reports every
    // item again.
    val impressedMap = remember(state) { LinkedHashSet<Int>() }
    val visibleItemsList = remember(state) { arrayListOf<Int>() }
    val pendingImpressions by remember(state) {
        derivedStateOf {
            // Nothing is reported while scrolling; the check runs again once scrolling stops.
            if (state.isScrollInProgress) {
                false
            } else {
                //to remove items which is no longer visible from the set mean it has been scrolled out of view then reset flag of that item to false so that later on if it gets in view then we can trigger the impression
                val visibleItems = state.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
                impressedMap.removeAll { visibleItems.contains(it).not() }
                val nonImpressedItems = visibleItems.filter { it !in impressedMap }.toSet()
                impressedMap.addAll(nonImpressedItems)
                // This one list is reused and handed to the callback itself, so its contents are
                // replaced on the next recalculation.
                visibleItemsList.clear()
                visibleItemsList.addAll(nonImpressedItems)
                visibleItemsList.isNotEmpty()
            }
        }
    }
    // The effect leaves composition when the flag turns false, so each false-to-true change
    // launches exactly one report.
    if (pendingImpressions) {
        LaunchedEffect(Unit) {
            onImpression(visibleItemsList)
        }
    }
}

/**
 * This function will trigger impression for visible items if already impressed it will not trigger for same
 */
@Composable
private fun SingleImpression(
    state: LazyListState,
    onImpression: (List<Int>) -> Unit
) {
    val impressedMap = remember(state) { LinkedHashSet<Int>() }
    val visibleItemsList = remember(state) { arrayListOf<Int>() }
    val pendingImpressions by remember(state) {
        derivedStateOf {
            // Same scroll rule as above, but indices stay recorded after leaving view, so each is
            // reported at most once per state.
            if (state.isScrollInProgress) {
                false
            } else {
                val visibleItems = state.layoutInfo.visibleItemsInfo
                val nonImpressedItems =
                    visibleItems.filter { impressedMap.contains(it.index).not() }.map { it.index }.toSet()
                impressedMap.addAll(
                    nonImpressedItems
                )
                visibleItemsList.clear()
                visibleItemsList.addAll(
                    nonImpressedItems
                )
                visibleItemsList.isNotEmpty()
            }
        }
    }
    if (pendingImpressions) {
        LaunchedEffect(Unit) {
            onImpression(visibleItemsList)
        }
    }
}

/**
 * When enabled, each item is reported once; otherwise items are reported again when they reappear
 */
@Composable
fun LazyListState.enableImpression(
    callback: (List<Int>) -> Unit,
    enable: Boolean = true,
) {
    if (enable) {
        SingleImpression(this, callback)
    } else {
        MultipleTimeImpression(this, callback)
    }
}

@Composable
fun LazyListState.enableImpressionForSingleSourceProducts(
    list: List<SingleSourceContract>,
    analyticsScreenName: String,
    listName: String,
    enable: Boolean = true,
) {
    // Read during composition, since the callback runs outside it.
    val context = LocalContext.current
    enableImpression(
        callback = {
            ProductListTracking.trackProductsViewedAsync(
                list = list,
                indexesViewed = it,
                analyticsScreenName = analyticsScreenName,
                listName = listName,
                context = context
            )
        },
        enable = enable
    )
}
