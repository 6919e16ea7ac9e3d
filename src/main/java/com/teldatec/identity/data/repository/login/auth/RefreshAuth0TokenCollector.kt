/*
 * Routes each state of the token-refresh flow to a callback: loading goes to onLoading, failure to
 * onError, and a success to onSuccess with the refreshed ValueHolder.
 * AuthRepository.refreshAuth0Token builds one of these per call. Unlike the login collectors, it
 * reads a MatrixBaseResponse rather than a BaseResponse.
 */
package com.teldatec.identity.data.repository.login.auth

import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.model.error.ErrorEntity
import app.config.ValueHolder
import app.delivery.state.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshAuth0TokenCollector(
    private val onLoading: (Boolean) -> Unit,
    private val onError: (ErrorEntity) -> Unit,
    private val onSuccess: (ValueHolder) -> Unit
) : FlowCollector<ViewState<MatrixBaseResponse<ValueHolder>>> {
    override suspend fun emit(value: ViewState<MatrixBaseResponse<ValueHolder>>) {
        // The refreshed ValueHolder is passed on only when data is non-null.
        when (value) {
            is ViewState.Loading -> onLoading(value.loading)
            is ViewState.RenderFailure -> onError(value.errorEntity)
            is ViewState.RenderSuccess -> value.output.data?.let {
                onSuccess(it)
            }
        }
    }
}
