/*
 * Handles a successful card-summary response in a fixed order. It saves the response through the
 * view model, sets isFendetraLinked and may start a reward lookup. Last, it publishes the response
 * with isLoading false on _loyaltyCardSummaryData, copied from the construction-time snapshot.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState.LoyaltyCardUiState
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse

class LoyaltyCardSummaryResponseHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val isShareSupported: Boolean,
    private val errorMessage: String,
    private val currentState: LoyaltyCardUiState
) : (CardSummaryResponse) -> Unit {
    override fun invoke(it: CardSummaryResponse) {
        // Card data is saved before the Fendetra flag and state are set, so the reward lookup below
        // runs after the save.
        viewModel.saveCardData(it)
        if (isShareSupported) {
            // Only an explicit false counts as unlinked: a null anywhere in the chain yields null,
            // which is not false, so linked is set true. The milestone toggle must also be
            // non-null.
            if (it.cardSummaryData?.homeMyClubPoints?.isFendetraCardLinked == false && FeatureToggleHelperImp.getShareCardMilestone() != null) {
                viewModel.isFendetraLinked.value = false
                viewModel.getRewardCalData(errorMessage)
            } else {
                viewModel.isFendetraLinked.value = true
            }
        } else {
            viewModel.isFendetraLinked.value = true
        }
        viewModel._loyaltyCardSummaryData.value = currentState.copy(isLoading = false, cardSummaryResponse = it)
    }
}
