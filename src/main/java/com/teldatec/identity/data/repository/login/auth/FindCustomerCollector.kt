package com.teldatec.identity.data.repository.login.auth

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import app.delivery.state.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class FindCustomerCollector(
    private val onLoading: (Boolean) -> Unit,
    private val onError: (ErrorEntity) -> Unit,
    private val onSuccess: (FindCustomerModel) -> Unit
) : FlowCollector<ViewState<BaseResponse<FindCustomerModel>>> {
    override suspend fun emit(value: ViewState<BaseResponse<FindCustomerModel>>) {
        // Unlike the other collectors, success here depends on the result flag. A false result
        // becomes onError with an ErrorEntity that holds only -1 in its last field, so every
        // success state still ends in a callback.
        when (value) {
            is ViewState.Loading -> onLoading(value.loading)
            is ViewState.RenderFailure -> onError(value.errorEntity)
            is ViewState.RenderSuccess -> if(value.output.result) onSuccess(value.output.data) else onError(
                ErrorEntity(null, null, null, -1)
            )
        }
    }
}
