/*
 * Draws one row of a lazy list of offers and sends a promotion-view analytics event each time that
 * row becomes fully visible. It works like the grid cell in this package, but it passes the offer
 * type first to the row.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.lazy.LazyItemScope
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

internal class OfferListItemContent(
    private val offerList: List<LoyaltyOfferData>,
    private val offerType: String,
    private val isShareSupported: Boolean,
    private val onActivateClickListener: (LoyaltyOfferData) -> Unit,
    private val fullyVisibleIndices: State<List<Int>>,
    private val analyticsHandler: LoyaltyAnalyticsEventsImpl,
    private val offerItemClickListener: (loyaltyOfferData: LoyaltyOfferData, index: Int) -> Unit
) {
    @Composable
    operator fun invoke(it : LazyItemScope, index: Int) {
//        for analytics events
        val isVisible by remember(index) {
            // Derived state reduces the visible-index list to a single flag for this row; for
            // example, indices [3, 4, 5] with index 4 give true.
            derivedStateOf {
                fullyVisibleIndices.value.contains(index)
            }
        }
        // Going from false to true logs a view, while going back to false restarts the effect but
        // logs nothing.
        LaunchedEffect(isVisible) {
            if (isVisible) {
                withContext(Dispatchers.IO) {
                    analyticsHandler.viewPromotion(offerList[index], index)
                }
            }
        }

        OfferListItem(
            offerType,
            offerList[index],
            isShareSupported,
            onActivateClickListener,
            {
                // A row click passes both the offer and its position to offerItemClickListener.
                offerItemClickListener(offerList[index], index)
            }
        )
    }
}
