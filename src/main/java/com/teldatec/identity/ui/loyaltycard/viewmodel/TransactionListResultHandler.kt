/*
 * Stores a transaction response in the view model: the result of filterTransactions goes into the
 * filtered list state with loading cleared, and the whole response is kept as the unfiltered
 * response.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse

internal class TransactionListResultHandler(
    private val viewModel: LoyaltyCardSummaryViewModel
) : (TransactionListResponse) -> Unit
{
    override fun invoke(response: TransactionListResponse) {
        // Copies the current value rather than a captured state, so the other fields it holds now
        // are kept.
        viewModel._transactionFilteredListData.value =
            (viewModel._transactionFilteredListData.value as ILoyaltyCardUiState.LoyaltyCardUiState).copy(
                isLoading = false,
                loyaltyTransactionList = response.filterTransactions()
            )
        // The full response is kept alongside the filtered list, so the unfiltered data remains
        // available after filtering.
        viewModel._transactionUnFilteredResponse=response
    }
}
