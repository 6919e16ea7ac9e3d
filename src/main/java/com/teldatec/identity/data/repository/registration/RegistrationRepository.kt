/*
 * Implements registration by choosing an API version from the feature flag and running the
 * NewRegistrationServices call through retryCall. It then turns each emitted ViewState into the
 * matching callback. Both methods suspend until the collected flow completes, so their callbacks
 * run in the order the states are emitted.
 */
package com.teldatec.identity.data.repository.registration

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.ApiVersion
import com.teldatec.identity.data.models.register.RegisterRequestBody
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.domain.login.models.user.FindUsers
import app.delivery.state.ViewState
import app.delivery.state.retryCall

class RegistrationRepository(
    private val registrationService: NewRegistrationServices,
) : IRegistrationRepository {

    /**
     * Maps the flag to a path segment: true gives ApiVersion.V3.value and false gives
     * ApiVersion.V2.value. The when covers both Boolean values, so no else branch is needed.
     */
    private fun getVersion(isExistingPhoneRegistrationEnabled: Boolean) : String{
        return when (isExistingPhoneRegistrationEnabled) {
            true -> {
                ApiVersion.V3.value
            }
            false -> {
               ApiVersion.V2.value
            }
        }
    }


    override suspend fun checkCustomer(
        isExistingPhoneRegistrationEnabled: Boolean,
        email: String?,
        phoneNumber: String?,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FindUsers) -> Unit,
        onError: (ErrorEntity) -> Unit,
    ) {
        // The request is handed over as a lambda, so retryCall decides when it runs and how often.
        retryCall {
            registrationService.findUser(getVersion(isExistingPhoneRegistrationEnabled), email, phoneNumber)

        }
            .collect { viewState ->
                when (viewState) {
                    is ViewState.Loading -> {
                        // The Boolean is forwarded unchanged, so the caller gets both the start
                        // and the end of loading.
                        onLoading(viewState.loading)
                    }
                    is ViewState.RenderFailure -> {
                        onError(viewState.errorEntity)
                    }
                    is ViewState.RenderSuccess -> {
                        // When a success carries null data, neither onSuccess nor onError is
                        // invoked, so the caller receives no result callback.
                        viewState.output.data?.let { onSuccess(it) }
                    }
                }
            }
    }

    override suspend fun register(
        isExistingPhoneRegistrationEnabled: Boolean,
        body: RegisterRequestBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (RegisterV3Response) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall {
            registrationService.register(getVersion(isExistingPhoneRegistrationEnabled), body)
        }
            .collect { viewState ->
                when (viewState) {
                    is ViewState.Loading -> {
                        onLoading(viewState.loading)
                    }
                    is ViewState.RenderFailure -> {
                        onError(viewState.errorEntity)
                    }
                    is ViewState.RenderSuccess -> {
                        // Unlike checkCustomer, data is passed to onSuccess without a null check.
                        onSuccess(viewState.output.data)
                    }
                }
            }
    }

}
