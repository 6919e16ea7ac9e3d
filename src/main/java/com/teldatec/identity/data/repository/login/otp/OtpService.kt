/*
 * Retrofit definitions for the OTP endpoints, matching the four IOtpRepository methods one to one
 * in name and types. Each call suspends and returns a Response wrapping MatrixBaseResponse, so a
 * non-2xx status comes back as a Response instead of an exception.
 */
package com.teldatec.identity.data.repository.login.otp

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.data.MatrixBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OtpService {
    @POST("customers/otp")
    suspend fun forgotPassword(
        @Body customerForgotPassword: CustomerForgotPassword
    ): Response<MatrixBaseResponse<ForgotPasswordResponse>>

    @POST("customers/otp/voice-call")
    suspend fun otpPhoneCallRequest(
        @Body otpPhoneCallRequest: OtpPhoneCallRequest
    ): Response<MatrixBaseResponse<ForgotPasswordResponse>>

    /**
     * The voice-call and WhatsApp endpoints take the same OtpPhoneCallRequest body and reply with
     * the same type as customers/otp, so only the path selects the channel.
     */
    @POST("customers/otp/whatsapp")
    suspend fun whatAppOTPRequest(
        @Body otpPhoneCallRequest: OtpPhoneCallRequest
    ): Response<MatrixBaseResponse<ForgotPasswordResponse>>

    /**
     * Retrofit URL-encodes the UUID into the path; for a UUID ab-12 the request goes to
     * customers/otp/verification/ab-12.
     */
    @POST("customers/otp/verification/{otp_verification_uuid}")
    suspend fun verifyOTP(
        @Path("otp_verification_uuid") otpVerificationUuid: String,
        @Body verifyOTPBody: VerifyOTPBody
    ) : Response<MatrixBaseResponse<OtpVerifyResponse>>

}
