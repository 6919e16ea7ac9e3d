/*
 * Declares the Retrofit HTTP endpoints for customer lookup, token revocation and forgot-password
 * OTP requests, each returning a MatrixBaseResponse wrapped in a Retrofit Response.
 */
package com.teldatec.identity.data.repository.login.auth

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface for the [GET] and [POST] methods used with retrofit
 */

interface LoginService {

    @GET("customers/channel/search")
    suspend fun findCustomer(
        @Query("email") email: String? = null,
        @Query("phone") phone: String? = null
    ): Response<MatrixBaseResponse<FindCustomerModel>>

    /**
     * The payload type is Any, so callers get the envelope without a typed result.
     */
    @POST("oauth/revoke")
    suspend fun logout(
        @Body revokeTokenBody: RevokeTokenBody
    ): Response<MatrixBaseResponse<Any>>

    @POST("customers/otp")
    fun forgotPassword(@Body customerForgotPassword: CustomerForgotPassword):
            Response<MatrixBaseResponse<ForgotPasswordResponse>>

}
