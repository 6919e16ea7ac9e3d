/*
 * Sends an OTP through the repository's forgotPassword call in two request shapes. One is built
 * from a username, an optional phone or email and a country code. The other is built from mode,
 * email, action and an optional phone. Both return the success response unchanged. Both convert
 * every ErrorEntity with LoginModelsAdapter into a LoginErrorResponse for onApigeeError, so
 * callers never receive the raw error.
 */
package com.teldatec.identity.usecase.login.otp

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.teldatec.identity.data.repository.login.otp.IOtpRepository
import com.teldatec.identity.domain.login.models.login.LoginErrorResponse
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import javax.inject.Inject

class SendOtpUseCase @Inject constructor(
    private val repository: IOtpRepository,
    private val loginModelsAdapter: LoginModelsAdapter
) {
    /**
     * mobileNumber and emailAddress default to null, so a caller can supply just one of them. The
     * one left out goes into the request as null.
     */
    suspend operator fun invoke(
        username: String,
        mobileNumber: String? = null,
        countryCode: String,
        emailAddress: String? = null,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (otpSendResponse: ForgotPasswordResponse) -> Unit,
        onApigeeError: (error: LoginErrorResponse) -> Unit
    ) {
        // The mobileNumber parameter fills the phoneNumber field, and the rest map to fields of
        // the same name.
        repository.forgotPassword(
            customerForgotPassword = CustomerForgotPassword(
                username = username,
                emailAddress = emailAddress,
                phoneNumber = mobileNumber,
                countryCode = countryCode
            ),
            onProgress = onProgress,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onApigeeError(
                    loginModelsAdapter.errorEntityToApigeeError(
                        it
                    )
                )
            }
        )
    }

    /**
     * The OTP request of a login verification: its mode and action (OtpModes, OtpActions) with
     * the email or phone it goes to.
     */
    @JvmName("invokeWithMode")
    suspend operator fun invoke(
        mode: String,
        email: String,
        action: String,
        phone: String?,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (otpSendResponse: ForgotPasswordResponse) -> Unit,
        onApigeeError: (error: LoginErrorResponse) -> Unit
    ) {
        // Only mode, email, action and phone are set in this shape. onSuccess is passed directly
        // instead of wrapped, which has the same effect as the forwarding lambda in the other
        // overload.
        repository.forgotPassword(
            customerForgotPassword = CustomerForgotPassword(mode = mode, email = email, action = action, phone = phone),
            onProgress = onProgress,
            onSuccess = onSuccess,
            onError = { onApigeeError(loginModelsAdapter.errorEntityToApigeeError(it)) }
        )
    }
}
