/*
 * Routes view states from the reward calculation request to loading, error or success callbacks.
 * getRewardCalData collects its flow with one instance and forwards the full response on success.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.loyaltycard.cardsummary.RewardCalResponse
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

internal class RewardCalDataCollector(
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onError: (error: ErrorEntity) -> Unit,
    private val onSuccess: (RewardCalResponse) -> Unit
) : FlowCollector<ViewState<RewardCalResponse>> {
    /**
     * Checks run in the order Loading, RenderFailure, RenderSuccess, so at most one callback fires
     * per emitted state.
     */
    override suspend fun emit(value: ViewState<RewardCalResponse>) {
        if (value is ViewState.Loading) {
            onLoading(value.loading)
        } else if (value is ViewState.RenderFailure) {
            onError(value.errorEntity)
        } else if (value is ViewState.RenderSuccess) {
            onSuccess(value.output)
        }
    }
}
