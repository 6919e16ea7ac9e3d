/*
 * Stores the generated card from a successful link request in the view model's link-card response
 * and clears loading.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState

internal class LinkMyCardResultHandler(
    private val viewModel: LoyaltyCardSummaryViewModel
) : (GeneratedCard) -> Unit
{
    override fun invoke(card: GeneratedCard) {
        // Copies the current value rather than a captured state, so everything else that value
        // holds now is kept.
        viewModel._linkCardResponse.value =
            (viewModel._linkCardResponse.value as ILoyaltyCardUiState.LoyaltyCardUiState).copy(
                isLoading = false,
                generatedCardResponse = card
            )
    }
}
