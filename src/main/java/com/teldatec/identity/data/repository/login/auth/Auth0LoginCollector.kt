/*
 * Routes each state of the Auth0 login flow to a callback. AuthRepository.auth0Login builds one of
 * these per call and collects its retried request flow into it.
 */
package com.teldatec.identity.data.repository.login.auth

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import app.delivery.state.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class Auth0LoginCollector(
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
