/*
 * Publishes a failed card-summary load to _loyaltyCardSummaryData. It copies the state snapshot
 * taken when the handler was built, so any changes made since then are overwritten.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState.LoyaltyCardUiState

class LoyaltyCardSummaryErrorHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val currentState: LoyaltyCardUiState,
    private val errorMessage: String
) : (ErrorEntity?) -> Unit {
    override fun invoke(it: ErrorEntity?) {
        // A null error gets an ErrorEntity built from errorMessage, so errorMessages is set in
        // both branches.
        it?.let {
            viewModel._loyaltyCardSummaryData.value = currentState.copy(isLoading = false, errorMessages = it)
        } ?: run {
            viewModel._loyaltyCardSummaryData.value = currentState.copy(isLoading = false, errorMessages = ErrorEntity(errorMessage))
        }
    }
}
