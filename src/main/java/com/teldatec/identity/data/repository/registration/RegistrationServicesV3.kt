/*
 * Declares the Retrofit endpoints for creating a customer and for checking whether a customer
 * already exists by email or phone, each returning an RxJava Observable of the wrapped response.
 */
package com.teldatec.identity.data.repository.registration

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.data.models.register.RegisterRequestBody
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.domain.login.models.user.FindUsers
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RegistrationServicesV3 {

    @POST("customers")
    fun register(
        @Body registerRequestBody: RegisterRequestBody
    ): Observable<BaseResponse<RegisterV3Response>>


    /**
     * Both query parameters default to null, and Retrofit leaves a null query parameter out of the
     * URL, so callers can check by email only, by phone only, or by both.
     */
    @GET("customers/check")
    fun findUser(
        @Query("email") email: String? = null,
        @Query("phone") phone: String? = null
    ): Observable<MatrixBaseResponse<FindUsers>>
}
