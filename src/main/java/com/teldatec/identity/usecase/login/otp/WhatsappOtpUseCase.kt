/*
 * Asks the repository's whatAppOTPRequest call to send an OTP. It takes the same
 * OtpPhoneCallRequest and returns the same ForgotPasswordResponse as the phone-call use case, and
 * progress, result and ErrorEntity are forwarded unchanged.
 */
package com.teldatec.identity.usecase.login.otp

import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.repository.login.otp.IOtpRepository
import javax.inject.Inject

class WhatsappOtpUseCase @Inject constructor(
    private val repository: IOtpRepository
) {

    suspend operator fun invoke(
        otpPhoneCallRequest: OtpPhoneCallRequest,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (otpPhoneCallResponse: ForgotPasswordResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {
        // Only the repository method differs from the phone-call use case, so the same request
        // object can be reused for either channel.
        repository.whatAppOTPRequest(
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
