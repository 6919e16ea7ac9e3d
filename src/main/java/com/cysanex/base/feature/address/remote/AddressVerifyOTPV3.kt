/*
 * Declares a single RxJava Retrofit call that posts a VerifyOTPBody to the same verification route
 * as verifyOTP, with the uuid filling the path segment; the request runs when the Observable is
 * subscribed.
 */
package com.cysanex.base.feature.address.remote

import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.data.MatrixBaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressVerifyOTPV3 {
    @POST("customers/otp/verification/{otp_verification_uuid}")
    fun verifyOTPV3(@Path("otp_verification_uuid") otp_verification_uuid: String, @Body body: VerifyOTPBody): Observable<MatrixBaseResponse<OtpVerifyResponse>>
}
