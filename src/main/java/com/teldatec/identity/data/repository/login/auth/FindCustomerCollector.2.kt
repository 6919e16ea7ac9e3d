package com.teldatec.identity.data.repository.login.auth

import app.delivery.state.ViewState
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * to return the success response in [ViewState],
 * otherwise it send the appropriate message
 *
 * @property onLoading method invoked when loading
 * @property onError method invoked when error
 * @property onSuccess method invoked when success
 * @property onSuccessFail method invoked when the response result is false
 */

internal class FindCustomerCollector(
    private val onLoading: (Boolean) -> Unit,
    private val onError: (ErrorEntity) -> Unit,
    private val onSuccess: (FindCustomerModel) -> Unit,
    private val onSuccessFail: () -> Unit
) : FlowCollector<ViewState<MatrixBaseResponse<FindCustomerModel>>> {

    /**
     * Called once per emitted state; each branch below invokes exactly one callback.
     */
    override suspend fun emit(value: ViewState<MatrixBaseResponse<FindCustomerModel>>) {
        // A RenderSuccess is not enough on its own: the body's result flag picks between onSuccess
        // and onSuccessFail, and onSuccessFail receives no data.
        when (value) {
            is ViewState.Loading -> onLoading(value.loading)
            is ViewState.RenderFailure -> onError(value.errorEntity)
            is ViewState.RenderSuccess -> value.output.let { response ->

                if (response.result)
                    onSuccess(response.data)
                else
                    onSuccessFail()
            }
        }
    }
}
