/*
 * Routes view states from the card summary request to loading, error or success callbacks, and
 * passes the whole response on success. One instance is created per getCardSummery call.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

internal class CardSummeryCollector(
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onError: (error: ErrorEntity) -> Unit,
    private val onSuccess: (CardSummaryResponse) -> Unit
) : FlowCollector<ViewState<CardSummaryResponse>> {
    /**
     * A state that is none of the three handled subtypes is ignored and no callback fires for it.
     */
    override suspend fun emit(value: ViewState<CardSummaryResponse>) {
        if (value is ViewState.Loading) {
            onLoading(value.loading)
        } else if (value is ViewState.RenderFailure) {
            onError(value.errorEntity)
        } else if (value is ViewState.RenderSuccess) {
            onSuccess(value.output)
        }
    }
}
