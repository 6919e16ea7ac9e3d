package com.teldatec.identity.data.repository.login.auth

import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.model.error.ErrorEntity
import app.delivery.state.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutCollector(
    private val onLoading: (Boolean) -> Unit,
    private val onError: (ErrorEntity) -> Unit,
    private val onSuccess: (Any) -> Unit
) : FlowCollector<ViewState<MatrixBaseResponse<Any>>> {
    override suspend fun emit(value: ViewState<MatrixBaseResponse<Any>>) {
        // onSuccess runs for every successful revoke response. A success body without
        // data reports Unit, since onSuccess does not accept null.
        when (value) {
            is ViewState.Loading -> onLoading(value.loading)
            is ViewState.RenderFailure -> onError(value.errorEntity)
            is ViewState.RenderSuccess -> (value.output.data ?: Unit).let {
                onSuccess(it)
            }
        }
    }
}
