/*
 * Publishes shareRewardCalData from a RewardCal response to _shareRewardCalData, clearing
 * isLoading and errorMessages on the construction-time snapshot.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState.LoyaltyCardUiState
import com.teldatec.identity.domain.loyaltycard.cardsummary.RewardCalResponse

class RewardCalDataResponseHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val currentState: LoyaltyCardUiState
) : (RewardCalResponse) -> Unit {
    override fun invoke(it: RewardCalResponse) {
        // Without shareRewardCalData nothing is written, so the flow keeps its previous value,
        // including any isLoading true set by the loading handler.
        if (it.shareRewardCalData != null) {
            viewModel._shareRewardCalData.value = currentState.copy(isLoading = false, errorMessages = null, rewardCalData = it.shareRewardCalData)
        }
    }
}
