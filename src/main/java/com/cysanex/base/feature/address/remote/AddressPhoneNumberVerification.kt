/*
 * Declares RxJava Retrofit calls for phone one-time passwords: requesting a code, by voice call or
 * WhatsApp among others, and verifying a code against a verification id in the path. Each call
 * returns a cold Observable, so the request is sent only when something subscribes, and each
 * result comes wrapped in a MatrixBaseResponse.
 */
package com.cysanex.base.feature.address.remote

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.data.MatrixBaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressPhoneNumberVerification {
    @POST("customers/otp/voice-call")
    fun otpPhoneCallRequest(@Body body: OtpPhoneCallRequest): Observable<MatrixBaseResponse<ForgotPasswordResponse?>>
    /**
     * Unlike its siblings, the stream may be null, so callers must null-check.
     */
    @POST("customers/otp")
    fun sendOtp(@Body customerCridential: CustomerForgotPassword): Observable<MatrixBaseResponse<ForgotPasswordResponse?>>?
    @POST("customers/otp/verification/{otp_verification_uuid}")
    fun verifyOTP(@Path("otp_verification_uuid") otp_verification_uuid: String, @Body body: VerifyOTPBody): Observable<MatrixBaseResponse<OtpVerifyResponse>>
    /**
     * Takes the same body type as the voice-call request, so a caller can switch channel without
     * building a different body.
     */
    @POST("customers/otp/whatsapp")
    fun whatAppOTPRequest(@Body body: OtpPhoneCallRequest): Observable<MatrixBaseResponse<ForgotPasswordResponse?>>
}
