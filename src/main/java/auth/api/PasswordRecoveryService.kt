/*
 * Declares the Retrofit calls for password recovery. It has the same four suspending OTP
 * endpoints, which return raw Responses that callers must check for HTTP status. It also has a
 * restorePassword PATCH that uses RxJava instead, takes a separate restore UUID in its path and
 * sends an auth0 header that defaults to true.
 */
package auth.api

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.domain.login.models.auth.RestorePasswordBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface PasswordRecoveryService {
    @POST("customers/otp")
    suspend fun requestOtp(
        @Body body: CustomerForgotPassword):
            Response<MatrixBaseResponse<ForgotPasswordResponse>>

    @POST("customers/otp/whatsapp")
    suspend fun whatAppOTPRequest(@Body body: OtpPhoneCallRequest):
            Response<MatrixBaseResponse<ForgotPasswordResponse>>


    @POST("customers/otp/voice-call")
    suspend fun otpPhoneCallRequest(@Body body: OtpPhoneCallRequest):
            Response<MatrixBaseResponse<ForgotPasswordResponse>>

    @POST("customers/otp/verification/{otp_verification_uuid}")
    suspend fun verifyOTP(
        @Path("otp_verification_uuid") otp_verification_uuid: String,
        @Body body: VerifyOTPBody
    ): Response<MatrixBaseResponse<OtpVerifyResponse>>

    /**
     * Unlike the suspending calls above, this returns an Observable, so no request is sent until
     * it is subscribed. Non-2xx replies arrive as onError instead of as a Response to inspect.
     */
    @PATCH("customers/restore-password/{password_restore_uuid}")
    fun restorePassword(@Path("password_restore_uuid") password_restore_uuid: String,
                        @Header("auth0") auth0: Boolean = true,
                        @Body body: RestorePasswordBody):
            Observable<MatrixBaseResponse<UserAuth0>>
}
