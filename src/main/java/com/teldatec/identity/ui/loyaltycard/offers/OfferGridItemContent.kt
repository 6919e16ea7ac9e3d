/*
 * Draws one offer cell of a lazy grid and sends a promotion-view analytics event when that cell is
 * fully visible. One instance holds the shared offer list, flags and callbacks, and the grid calls
 * it for each cell with an index that must lie within offerList.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OfferGridItemContent(
    private val offerList: List<LoyaltyOfferData>,
    private val isShareSupported: Boolean,
    private val onActivateClickListener: (LoyaltyOfferData) -> Unit,
    private val offerType: String,
    private val fullyVisibleIndices: State<List<Int>>,
    private val analyticsHandler: LoyaltyAnalyticsEventsImpl,
    private val offerItemClickListener: (loyaltyOfferData: LoyaltyOfferData, index: Int) -> Unit
) {
    @Composable
    operator fun invoke(scope : LazyGridItemScope, index: Int) {
//        for analytics events
        val isVisible by remember(index) {
            // This cell recomposes only when index joins or leaves the fully visible list, not on
            // every change to that list.
            derivedStateOf {
                fullyVisibleIndices.value.contains(index)
            }
        }
        // The effect restarts whenever isVisible flips, so scrolling a cell out and back in logs
        // another view.
        LaunchedEffect(isVisible) {
            if (isVisible) {
                // The analytics call runs off the main thread.
                withContext(Dispatchers.IO) {
                    analyticsHandler.viewPromotion(offerList[index], index)
                }
            }
        }

        OfferGridItem(
            offerList[index],
            isShareSupported,
            onActivateClickListener,
            {
                offerItemClickListener(offerList[index], index)
            },
            offerType = offerType
        )
    }
}
