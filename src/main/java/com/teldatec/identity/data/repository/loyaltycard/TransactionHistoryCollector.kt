/*
 * Routes view states from the transaction history request to loading, error or success callbacks.
 * getTransactionHistory collects its flow with one instance.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

internal class TransactionHistoryCollector(
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onError: (error: ErrorEntity) -> Unit,
    private val onSuccess: (TransactionListResponse) -> Unit
) : FlowCollector<ViewState<TransactionListResponse>> {
    /**
     * Runs once per emitted state in the collecting coroutine, and any other ViewState subtype
     * falls through without a callback.
     */
    override suspend fun emit(value: ViewState<TransactionListResponse>) {
        if (value is ViewState.Loading) {
            onLoading(value.loading)
        } else if (value is ViewState.RenderFailure) {
            onError(value.errorEntity)
        } else if (value is ViewState.RenderSuccess) {
            onSuccess(value.output)
        }
    }
}
