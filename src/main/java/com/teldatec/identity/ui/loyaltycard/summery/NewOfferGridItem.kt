/*
 * Adapts one indexed list entry to OfferGridItem and turns the item's click into a callback that
 * also reports the index and the offer type.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.ui.loyaltycard.offers.OfferGridItem
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun LazyItemScope.NewOfferGridItem(
    list: List<LoyaltyOfferData>, index: Int, isShareSupported: Boolean, onActivateClickListener: (LoyaltyOfferData) -> Unit,
    offerType: String, onOfferItemClick: (LoyaltyOfferData, Int, String) -> Unit
) {
    // index must lie within list, or list[index] throws IndexOutOfBoundsException when the item
    // composes.
    OfferGridItem(
            list[index],
            isShareSupported,
            onActivateClickListener,
        { onOfferItemClick(list[index], index, offerType) },
            offerType
        )
}
