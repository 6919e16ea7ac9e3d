/*
 * Publishes a failed country-specific card request as a copy of the captured state, with loading
 * cleared and an error attached.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState

internal class CountrySpecificCardsErrorHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val currentState: ILoyaltyCardUiState.LoyaltyCardUiState,
    private val errorMessage: String
) : (com.cysanex.base.model.error.ErrorEntity?) -> Unit
{
    override fun invoke(error: ErrorEntity?) {
        if (error != null) {
            viewModel._countrySpecificCardData.value =
                currentState.copy(
                    isLoading = false,
                    errorMessages = error
                )

        } else {
            // Null error: falls back to an ErrorEntity built from the errorMessage passed in, so
            // every failure still carries an error.
            viewModel._countrySpecificCardData.value =
                currentState.copy(
                    isLoading = false,
                    errorMessages = ErrorEntity(errorMessage)
                )
        }
    }
}
