/*
 * Routes view states from the help center request to loading, error or success callbacks.
 * getHelpCenterInfo collects its flow with one instance.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.loyalty.HelpCenterResposne
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

internal class HelpCenterInfoCollector(
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onError: (error: ErrorEntity) -> Unit,
    private val onSuccess: (HelpCenterResposne) -> Unit
) : FlowCollector<ViewState<HelpCenterResposne>> {
    override suspend fun emit(value: ViewState<HelpCenterResposne>) {
        if (value is ViewState.Loading) {
            // The caller receives whatever flag each Loading state carries, so it must handle both
            // true and false.
            onLoading(value.loading)
        } else if (value is ViewState.RenderFailure) {
            onError(value.errorEntity)
        } else if (value is ViewState.RenderSuccess) {
            onSuccess(value.output)
        }
    }
}
