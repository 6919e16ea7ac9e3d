package com.teldatec.identity.data.repository.login.auth

import app.delivery.state.ViewState
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.model.error.ErrorEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * to return the success response in [ViewState],
 * otherwise it send the appropriate message
 *
 * @property onLoading method invoked when loading
 * @property onError method invoked when error
 * @property onSuccess method invoked when success
 */

internal class LogoutCollector(
    private val onLoading: (Boolean) -> Unit,
    private val onError: (ErrorEntity) -> Unit,
    private val onSuccess: (Any) -> Unit
) : FlowCollector<ViewState<MatrixBaseResponse<Any>>> {

    /**
     * Unlike FindCustomerCollector, the result flag is not checked here.
     */
    override suspend fun emit(value: ViewState<MatrixBaseResponse<Any>>) {
        // On RenderSuccess with null data no callback fires, so a caller gets neither onSuccess
        // nor onError.
        when (value) {
            is ViewState.Loading -> onLoading(value.loading)
            is ViewState.RenderFailure -> onError(value.errorEntity)
            is ViewState.RenderSuccess -> value.output.data?.let { onSuccess(it) }
        }
    }
}
