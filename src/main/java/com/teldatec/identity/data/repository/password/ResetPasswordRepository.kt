/*
 * Starts the forgotten-password flow. It calls forgotPassword on LoginService through retryCall
 * and routes each emitted ViewState to the matching callback.
 */
package com.teldatec.identity.data.repository.password

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.repository.login.auth.LoginService
import app.delivery.state.ViewState
import app.delivery.state.retryCall

class ResetPasswordRepository(private val apiService: LoginService) : IResetPasswordRepository {
    override suspend fun forgotPassword(
        body: CustomerForgotPassword,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ForgotPasswordResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // The function stays suspended while the flow emits, and the loading, failure and success
        // states reach the callbacks in the order they are emitted.
        retryCall { apiService.forgotPassword(body) }.collect { value ->
            when (value) {
                is ViewState.Loading -> {
                    onLoading(value.loading)
                }
                is ViewState.RenderFailure -> {
                    onError(value.errorEntity)
                }
                is ViewState.RenderSuccess -> {
                    // run passes the non-null data as this. When data is null, no callback fires
                    // and the caller is left with only loading updates.
                    value.output.data?.run {
                        onSuccess(this)
                    }
                }
            }
        }
    }
}
