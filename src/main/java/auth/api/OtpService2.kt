/*
 * Declares suspending Retrofit calls for the OTP flow. Three endpoints request a code, by the
 * plain OTP route, WhatsApp or voice call, and a fourth verifies a code against the verification
 * UUID placed in the path. Each returns a raw Retrofit Response, so callers must check the HTTP
 * status themselves before reading the MatrixBaseResponse body.
 */
package auth.api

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

interface OtpService2 {

    @POST("customers/otp")
    suspend fun requestOtp(
        @Body body: CustomerForgotPassword
    ): Response<MatrixBaseResponse<ForgotPasswordResponse>>

    @POST("customers/otp/whatsapp")
    suspend fun whatAppOTPRequest(
        @Body body: OtpPhoneCallRequest
    ): Response<MatrixBaseResponse<ForgotPasswordResponse>>

    @POST("customers/otp/voice-call")
    suspend fun otpPhoneCallRequest(
        @Body body: OtpPhoneCallRequest
    ): Response<MatrixBaseResponse<ForgotPasswordResponse>>

    /**
     * Retrofit URL-encodes the UUID when it fills this path segment.
     */
    @POST("customers/otp/verification/{otp_verification_uuid}")
    suspend fun verifyOTP(
        @Path("otp_verification_uuid") otpVerificationUuid: String,
        @Body body: VerifyOTPBody
    ): Response<MatrixBaseResponse<OtpVerifyResponse>>
}
