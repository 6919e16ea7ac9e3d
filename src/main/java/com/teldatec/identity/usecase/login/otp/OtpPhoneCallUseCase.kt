/*
 * Asks the repository to deliver an OTP by phone call. The caller-built OtpPhoneCallRequest is
 * passed through untouched, and the repository's progress, ForgotPasswordResponse and ErrorEntity
 * come back through the matching callbacks. Nothing is validated or stored here.
 */
package com.teldatec.identity.usecase.login.otp

import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.repository.login.otp.IOtpRepository
import javax.inject.Inject

class OtpPhoneCallUseCase @Inject constructor(
    private val repository: IOtpRepository
) {

    suspend operator fun invoke(
        otpPhoneCallRequest: OtpPhoneCallRequest,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (otpPhoneCallResponse: ForgotPasswordResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {
        // The wrapping lambdas only forward, so neither the response nor the error is altered on
        // the way back.
        repository.otpPhoneCallRequest(
            otpPhoneCallRequest = otpPhoneCallRequest,
            onProgress = onProgress,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }
}
