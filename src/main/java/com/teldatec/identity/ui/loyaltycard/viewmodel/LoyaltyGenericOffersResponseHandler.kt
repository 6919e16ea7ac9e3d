/*
 * Publishes loaded generic offers to _loyaltyGenericOfferData by copying the construction-time
 * state with isLoading false.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState.LoyaltyCardUiState

import java.util.ArrayList

class LoyaltyGenericOffersResponseHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val currentState: LoyaltyCardUiState
) : (ArrayList<LoyaltyOfferData>?) -> Unit {
    override fun invoke(it: ArrayList<LoyaltyOfferData>?) {
        // A null list is stored as it is, and errorMessages keeps whatever the snapshot held.
        viewModel._loyaltyGenericOfferData.value = currentState.copy(isLoading = false, loyaltyOfferDataList = it)
    }
}
