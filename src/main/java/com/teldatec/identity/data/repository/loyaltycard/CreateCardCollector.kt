/*
 * Routes view states from the card creation request to three callbacks.
 * ShareCardRepositoryImpl.createCard uses it to collect its flow.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.register.GeneratedCard
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

internal class CreateCardCollector(
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onError: (error: ErrorEntity) -> Unit,
    private val onSuccess: (GeneratedCard) -> Unit
) : FlowCollector<ViewState<BaseResponse<GeneratedCard>>> {
    override suspend fun emit(value: ViewState<BaseResponse<GeneratedCard>>) {
        if (value is ViewState.Loading) {
            onLoading(value.loading)
        } else if (value is ViewState.RenderFailure) {
            onError(value.errorEntity)
        } else if (value is ViewState.RenderSuccess) {
            // The success output is a BaseResponse wrapper, so only its data field, the
            // GeneratedCard, is forwarded and any other wrapper fields are dropped.
            onSuccess(value.output.data)
        }
    }
}
