/*
 * Checks an entered OTP against an earlier request ID. The call is made only when the code is
 * non-blank and the ID is non-null. It posts VerifyOTPBody(otp) under that ID and forwards
 * progress, the OtpVerifyResponse and any error to the callbacks.
 */
package com.teldatec.identity.usecase.login.otp

import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.repository.login.otp.IOtpRepository
import javax.inject.Inject

class VerifyOtpUseCase @Inject constructor(
    private val repository: IOtpRepository
) {

    suspend operator fun invoke(
        requestId: String?,
        otp: String,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (getOtpVerifyResponse: OtpVerifyResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {
        // A blank or whitespace-only otp such as "  " skips the call entirely. No callback fires,
        // not even onProgress, so callers needing feedback must validate before calling.
        if (otp.isNotBlank()) {
            // A null requestId is skipped in the same silent way, with no error reported.
            requestId?.let { reqId ->
                repository.verifyOTP(
                    requestId = reqId,
                    verifyOTPBody = VerifyOTPBody(otp),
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
    }
}
