/*
 * Logs a customer in with a one-time code. It records the login method as "otp" in shared
 * preferences, then sends a UserAuth0 carrying only the username and otp to
 * IAuthRepository.customerLogin. A successful model passes through untouched, and errors are
 * converted to LoginErrorResponse by LoginModelsAdapter.
 */
package com.teldatec.identity.usecase.login.auth

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.login.auth.IAuthRepository
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.LoginErrorResponse
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import javax.inject.Inject

class OtpLoginUseCase @Inject constructor(
    private val repository: IAuthRepository,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val loginModelsAdapter: LoginModelsAdapter,
) {
    suspend operator fun invoke(
        userName: String,
        otp: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (model: UserAuth0) -> Unit,
        onError: (errorMessage: LoginErrorResponse) -> Unit
    ) {
        // The method is stored before the request, so it stays "otp" even when the login fails.
        baseSharedPreferences.setLoginMethod("otp")
        repository.customerLogin(
            UserAuth0().apply {
                username = userName
                this.otp = otp
            },
            onLoading,
            { model ->
                onSuccess(model)
            },
            { errorEntity: ErrorEntity ->
                onError(loginModelsAdapter.errorEntityToApigeeError(errorEntity))
            },
        )
    }
}
