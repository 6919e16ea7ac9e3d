/*
 * Declares the Retrofit calls for three payment endpoints, each scoped by store and language in
 * the URL path and each returning an RxJava Single that emits one parsed reply. The two PUT calls
 * also take an order id and a JSON body, and the last one adds a userId query parameter.
 */
package com.jalladex.carrefouruae.api.mpgs

import com.jalladex.carrefouruae.api.mpgs.model.init_session.MPGSSessionResponse
import com.jalladex.carrefouruae.api.mpgs.model.mpgs_3d_secure.MPGS3DSecureBody
import com.jalladex.carrefouruae.api.mpgs.model.mpgs_3d_secure.MPGS3DSecureResponse
import com.jalladex.carrefouruae.api.mpgs.model.transaction.MPGSTransactionBody
import com.jalladex.carrefouruae.api.mpgs.model.transaction.MPGSTransactionResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MPGSApi {

    /**
     * Retrofit binds path values by name, so the argument order here can differ from the URL order
     * without harm.
     */
    @GET("payments/{storeId}/{language}/createsession")
    fun createMPGSSession(@Path("language") language: String, @Path("storeId") storeId: String): Single<MPGSSessionResponse>

    @PUT("payments/{storeId}/{language}/{orderId}/3DSEnrollmentcheck")
    @Headers("Content-Type: application/json")
    fun get3DSecureEnrollment(@Path("language") language: String,
                              @Path("storeId") storeId: String,
                              @Path("orderId") orderId: String,
                              @Body body: MPGS3DSecureBody): Single<MPGS3DSecureResponse>

    /**
     * userId is added as a query string, for example ending the URL with ?userId=42.
     */
    @PUT("payments/{storeId}/{language}/{orderId}/completetransaction")
    @Headers("Content-Type: application/json")
    fun initiateTransaction(@Path("language") language: String,
                            @Path("storeId") storeId: String,
                            @Path("orderId") orderId: String,
                            @Query("userId") userId: String,
                            @Body body: MPGSTransactionBody): Single<MPGSTransactionResponse>
}
