/*
 * Logs a customer in with a password through IAuthRepository.customerLogin after recording the
 * login method as "normal". The password is sent Base64-encoded from its UTF-8 bytes. On success
 * the returned model is stamped with the credentials before the caller sees it, and the customer
 * id is then saved.
 */
package com.teldatec.identity.usecase.login.auth

import android.util.Base64
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.login.auth.IAuthRepository
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.LoginErrorResponse
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter

class PasswordLoginUseCase(
    private val repository: IAuthRepository,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val loginModelsAdapter: LoginModelsAdapter,
) {
    suspend operator fun invoke(
        userName: String,
        pwd: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (model: UserAuth0) -> Unit,
        onError: (errorMessage: LoginErrorResponse) -> Unit
    ) {
        baseSharedPreferences.setLoginMethod("normal")
        repository.customerLogin(
            UserAuth0().apply {
                username = userName
                // NO_WRAP keeps the output on one line, so "ab" becomes "YWI=".
                password = Base64.encodeToString(pwd.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            },
            onLoading,
            { model ->
                model.apply {
                    // Overwrites whatever username and password the response held with the
                    // submitted username and a fresh encoding of the same password.
                    username = userName
                    password = Base64.encodeToString(pwd.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                }
                onSuccess(model)
                // The customer id is stored only after onSuccess returns.
                baseSharedPreferences.setCustomerId(model.id)
            },
            { errorEntity: ErrorEntity ->
                onError(loginModelsAdapter.errorEntityToApigeeError(errorEntity))
            },
        )
    }
}
