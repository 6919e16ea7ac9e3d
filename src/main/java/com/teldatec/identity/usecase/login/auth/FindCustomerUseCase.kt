/*
 * Looks up a customer through IAuthRepository.findCustomer by either email or phone, depending on
 * a flag. Repository errors are converted to LoginErrorResponse by LoginModelsAdapter before they
 * reach the caller.
 */
package com.teldatec.identity.usecase.login.auth

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.login.auth.IAuthRepository
import com.teldatec.identity.domain.login.models.login.LoginErrorResponse
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.domain.login.models.user.FindCustomerModel

class FindCustomerUseCase(
    private val repository: IAuthRepository,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val loginModelsAdapter: LoginModelsAdapter,
) {
    suspend operator fun invoke(
        loginWithPhoneNumber: Boolean,
        email: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (model: FindCustomerModel) -> Unit,
        onError: (errorMessage: LoginErrorResponse) -> Unit,
    ) {
        // Exactly one of the two values is non-null, because the email argument also carries the
        // phone number when loginWithPhoneNumber is true.
        val emailTrimmed = if (!loginWithPhoneNumber) email.trim() else null
        // The phone loses surrounding whitespace and every plus sign, so " +44123 " is sent as
        // "44123".
        val phone = if (loginWithPhoneNumber) email.trim().replace("+", "") else null
        repository.findCustomer(
            emailTrimmed,
            phone,
            onLoading,
            { model ->
                if (model != null) {
                    onSuccess(model)
                }
            },
            { errorEntity: ErrorEntity ->
                onError(loginModelsAdapter.errorEntityToApigeeError(errorEntity))
            },
        )
    }
}
