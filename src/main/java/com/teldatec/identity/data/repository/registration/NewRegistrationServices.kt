/*
 * Suspend Retrofit endpoints for customer lookup and registration whose first path segment is a
 * caller-supplied version string. One interface can therefore reach differently versioned routes.
 */
package com.teldatec.identity.data.repository.registration

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.data.models.register.RegisterRequestBody
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.domain.login.models.user.FindUsers
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewRegistrationServices {

    /**
     * Retrofit omits null query parameters, so a lookup with only email sends no phone key and the
     * reverse.
     */
    @GET("{version}/customers/check")
    suspend fun findUser(
        @Path("version") version: String,
        @Query("email") email: String? = null,
        @Query("phone") phone: String? = null
    ): Response<MatrixBaseResponse<FindUsers>>

    /**
     * Registration wraps its result in BaseResponse, not MatrixBaseResponse as findUser does.
     */
    @POST("{version}/customers")
    suspend fun register(
        @Path("version") version: String,
        @Body body: RegisterRequestBody
    ): Response<BaseResponse<RegisterV3Response>>
}
