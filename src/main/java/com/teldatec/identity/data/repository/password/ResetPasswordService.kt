/*
 * Declares Retrofit endpoints for the customer OTP and password-restore steps: requesting an OTP,
 * with WhatsApp and voice-call variants, verifying it, and setting the new password. Unlike
 * PasswordService, these functions are not suspending, and each returns an a_2 around the response
 * body.
 */
package com.teldatec.identity.data.repository.password

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.domain.login.models.auth.RestorePasswordBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import vp0.a_2

interface ResetPasswordService {
    @POST("customers/otp")
    fun forgotPassword(@Body body: CustomerForgotPassword): a_2<MatrixBaseResponse<ForgotPasswordResponse>>

    /**
     * The UUID in the path names the OTP verification that the submitted body is checked against.
     */
    @POST("customers/otp/verification/{otp_verification_uuid}")
    fun verifyOTP(@Path("otp_verification_uuid") uuid: String, @Body body: VerifyOTPBody): a_2<MatrixBaseResponse<OtpVerifyResponse>>

    @POST("customers/otp/whatsapp")
    fun whatAppOTPRequest(@Body body: OtpPhoneCallRequest): a_2<MatrixBaseResponse<ForgotPasswordResponse>>

    /**
     * Uses the same path, header default and body as PasswordService.restorePassword, but returns
     * a_2 instead of a suspended Response.
     */
    @PATCH("customers/restore-password/{password_restore_uuid}")
    fun restorePassword(
        @Path("password_restore_uuid") uuid: String,
        @Header("auth0") auth0: Boolean = true,
        @Body body: RestorePasswordBody
    ): a_2<MatrixBaseResponse<UserAuth0>>

    @POST("customers/otp/voice-call")
    fun otpPhoneCallRequest(@Body body: OtpPhoneCallRequest): a_2<MatrixBaseResponse<ForgotPasswordResponse>>
}
