/*
 * Declares the suspending Retrofit calls for sign-in, customer lookup, token refresh and token
 * revocation. Each returns a raw Response, so callers check the status and body themselves.
 */
package com.teldatec.identity.data.repository.login.auth

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.domain.login.models.auth.RefreshAuth0TokenBody
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import app.config.ValueHolder
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {
    /**
     * The auth0 header defaults to true and is sent in its string form alongside the login body.
     */
    @POST("customers/login")
    suspend fun auth0Login(
        @Body auth: UserAuth0,
        @Header("auth0") useAuth0: Boolean = true
    ): Response<BaseResponse<UserAuth0>>

    /**
     * A null email or phone leaves that query parameter out of the request.
     */
    @GET("customers/channel/search")
    suspend fun findCustomer(
        @Query("email") email: String? = null,
        @Query("phone") phone: String? = null
    ): Response<BaseResponse<FindCustomerModel>>

    /**
     * The grant type is fixed in the URL query string, so only the refresh body changes from call
     * to call.
     */
    @POST("oauth/token?grantType=refresh_token")
    suspend fun refreshAuth0Token(@Body body: RefreshAuth0TokenBody): Response<MatrixBaseResponse<ValueHolder>>

    /**
     * Same path, body and header as auth0Login; the two differ only by name.
     */
    @POST("customers/login")
    suspend fun customerLogin(
        @Body auth: UserAuth0,
        @Header("auth0") useAuth0: Boolean = true
    ): Response<BaseResponse<UserAuth0>>

    @POST("oauth/revoke")
    suspend fun logout(
        @Body body: RevokeTokenBody,
    ): Response<MatrixBaseResponse<Any>>
}
