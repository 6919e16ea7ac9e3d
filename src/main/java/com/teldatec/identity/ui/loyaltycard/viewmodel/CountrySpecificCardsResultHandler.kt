/*
 * Stores a successful country-specific card response in the view model's country card data, with
 * loading cleared.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState
import com.teldatec.identity.domain.loyaltycard.cardsummary.CountrySpecificCardResponse

internal class CountrySpecificCardsResultHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val currentState: ILoyaltyCardUiState.LoyaltyCardUiState
) : (CountrySpecificCardResponse) -> Unit
{
    override fun invoke(response: CountrySpecificCardResponse) {
        // Copies the snapshot taken at construction, not the live value, so any later change to
        // that data is replaced.
        viewModel._countrySpecificCardData.value =
            currentState.copy(
                isLoading = false,
                countrySpecificCard = response
            )
    }
}
