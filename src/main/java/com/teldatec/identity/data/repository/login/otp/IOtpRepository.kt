/*
 * Declares the callback-style contract for the one-time-password flow. It covers requesting a code
 * by the default route, by voice call or by WhatsApp, and verifying a code. Every method suspends
 * and returns Unit, so callers get results only through its three callbacks: a loading flag, a
 * typed success value or an ErrorEntity.
 */
package com.teldatec.identity.data.repository.login.otp

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.error.ErrorEntity

interface IOtpRepository {

    suspend fun forgotPassword(
        customerForgotPassword: CustomerForgotPassword,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (response: ForgotPasswordResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    /**
     * Unlike the other three, verification takes a requestId beside its body, just as
     * OtpService.verifyOTP takes a path UUID beside its body.
     */
    suspend fun verifyOTP(
        requestId: String,
        verifyOTPBody: VerifyOTPBody,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (response: OtpVerifyResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    suspend fun otpPhoneCallRequest(
        otpPhoneCallRequest: OtpPhoneCallRequest,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (response: ForgotPasswordResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    /**
     * Shares the OtpPhoneCallRequest input and ForgotPasswordResponse result with
     * otpPhoneCallRequest, so callers can handle both channels with one success callback type.
     */
    suspend fun whatAppOTPRequest(
        otpPhoneCallRequest: OtpPhoneCallRequest,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (response: ForgotPasswordResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

}
