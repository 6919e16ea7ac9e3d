/*
 * Routes each state of the customer login flow to a callback in the same way as
 * Auth0LoginCollector: loading goes to onLoading, failure to onError, and the non-null data of a
 * success to onSuccess. AuthRepository.customerLogin builds one of these per call.
 */
package com.teldatec.identity.data.repository.login.auth

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import app.delivery.state.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerLoginCollector(
    private val onLoading: (Boolean) -> Unit,
    private val onError: (ErrorEntity) -> Unit,
    private val onSuccess: (UserAuth0) -> Unit
) : FlowCollector<ViewState<BaseResponse<UserAuth0>>> {
    override suspend fun emit(value: ViewState<BaseResponse<UserAuth0>>) {
        when (value) {
            is ViewState.Loading -> onLoading(value.loading)
            is ViewState.RenderFailure -> onError(value.errorEntity)
            is ViewState.RenderSuccess -> value.output.data?.let {
                onSuccess(it)
            }
        }
    }
}
