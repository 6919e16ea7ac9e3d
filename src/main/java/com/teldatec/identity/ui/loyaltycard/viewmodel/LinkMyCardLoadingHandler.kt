/*
 * Sets the link-card response to a loading copy of the captured state when the flag is true.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState

internal class LinkMyCardLoadingHandler(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val currentState: ILoyaltyCardUiState.LoyaltyCardUiState
) : (Boolean) -> Unit

{
    // False is ignored; LinkMyCardResultHandler and LinkMyCardErrorHandler clear isLoading.
    override fun invoke(loading: Boolean) {
        if (loading) {
            viewModel._linkCardResponse.value =
                currentState.copy(
                    isLoading = true
                )
        }
    }
}
