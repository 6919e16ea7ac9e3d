/*
 * Declares a single Retrofit endpoint that posts the same registration body and parses the same
 * wrapped response type as the register call above.
 */
package com.teldatec.identity.data.repository.registration

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.data.models.register.RegisterRequestBody
import com.teldatec.identity.data.models.register.RegisterV3Response
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface RegistrationServicesV4 {

    @POST("customers")
    fun register(
        @Body registerRequestBody: RegisterRequestBody
    ): Observable<BaseResponse<RegisterV3Response>>
}
