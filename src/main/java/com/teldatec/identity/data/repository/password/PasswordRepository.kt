/*
 * Implements the password restore. It wraps the PasswordService PATCH call in retryCall and turns
 * each emitted ViewState into one of the three callbacks.
 */
package com.teldatec.identity.data.repository.password

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.auth.RestorePasswordBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import app.delivery.state.ViewState
import app.delivery.state.retryCall

class PasswordRepository(private val apiService: PasswordService) :
    IPasswordRepository {
    override suspend fun restorePassword(
        uuid: String,
        auth0: Boolean,
        body: RestorePasswordBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (UserAuth0) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // collect suspends until the flow finishes, so this function returns only after the last
        // state has reached a callback.
        retryCall { apiService.restorePassword(uuid, auth0, body) }.collect { value ->
            when (value) {
                is ViewState.Loading -> {
                    onLoading(value.loading)
                }
                is ViewState.RenderFailure -> {
                    onError(value.errorEntity)
                }
                is ViewState.RenderSuccess -> {
                    // A success with null data fires no callback, so the caller sees only the
                    // loading updates.
                    value.output.data?.let { onSuccess(it) }
                }
            }
        }
    }

}
