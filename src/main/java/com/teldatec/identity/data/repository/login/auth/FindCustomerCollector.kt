package com.teldatec.identity.data.repository.login.auth

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import app.delivery.state.ViewState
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
    private val onSuccessFail: (() -> Unit)? = null
) : FlowCollector<ViewState<BaseResponse<FindCustomerModel>>> {
    /**
     * Called once per emitted state; each branch below invokes exactly one callback.
     */
    override suspend fun emit(value: ViewState<BaseResponse<FindCustomerModel>>) {
        // Unlike the other collectors, success here depends on the result flag. A false result
        // goes to onSuccessFail, which receives no data; without it, to onError with an
        // ErrorEntity that holds only -1 in its last field.
        when (value) {
            is ViewState.Loading -> onLoading(value.loading)
            is ViewState.RenderFailure -> onError(value.errorEntity)
            is ViewState.RenderSuccess -> if(value.output.result) onSuccess(value.output.data) else onSuccessFail?.invoke() ?: onError(
                ErrorEntity(null, null, null, -1)
            )
        }
    }
}
