/*
 * Marks the filtered transaction list data as loading by copying the state captured at
 * construction.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState

internal class TransactionListLoadingHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val currentState: ILoyaltyCardUiState.LoyaltyCardUiState
) : (Boolean) -> Unit
{
    // Only true is acted on; false leaves the value untouched, since the result and error handlers
    // clear isLoading themselves.
    override fun invoke(loading: Boolean) {
        if (loading) {
            viewModel._transactionFilteredListData.value =
                currentState.copy(
                    isLoading = true
                )
        }
    }
}
