/*
 * A second, non-suspending binding for the OTP verification endpoint already declared in
 * OtpService, returning its MatrixBaseResponse inside BaseFilterItemView instead of a Retrofit
 * Response.
 */
package com.teldatec.identity.data.repository.login.otp

import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.data.MatrixBaseResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import reactive.BaseFilterItemView

interface VerifyOTPService {
        @POST("customers/otp/verification/{otp_verification_uuid}")
    fun verifyOTP(
        @Path("otp_verification_uuid") otpVerificationUuid: String,
        @Body verifyOTPBody: VerifyOTPBody
    ) :  BaseFilterItemView<MatrixBaseResponse<OtpVerifyResponse>>
}
