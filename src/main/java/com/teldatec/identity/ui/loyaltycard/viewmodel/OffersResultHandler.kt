/*
 * Stores the fetched offer list in the view model's offer data with loading cleared, copying the
 * current value rather than a snapshot.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState

internal class OffersResultHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val offerId: String
) :  (ArrayList<LoyaltyOfferData>) -> Unit
{
    override fun invoke(offers: ArrayList<LoyaltyOfferData>) {
        viewModel._loyaltyOfferData.value =
            (viewModel._loyaltyOfferData.value as ILoyaltyCardUiState.LoyaltyCardUiState).copy(
                isLoading = false,
                loyaltyOfferDataList = offers
            )
        // The detail is requested only after the list is stored; an empty or whitespace-only
        // offerId skips the request.
        if (offerId.isNotBlank())
            viewModel.getOfferDetail(offerId)
    }
}
