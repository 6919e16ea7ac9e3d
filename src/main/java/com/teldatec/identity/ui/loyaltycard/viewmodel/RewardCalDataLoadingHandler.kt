/*
 * Marks _shareRewardCalData as loading by copying the construction-time state with isLoading true.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState.LoyaltyCardUiState

class RewardCalDataLoadingHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val currentState: LoyaltyCardUiState
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // False is ignored; the response and error handlers clear isLoading.
        if (it) {
            viewModel._shareRewardCalData.value = currentState.copy(isLoading = true)
        }
    }
}
