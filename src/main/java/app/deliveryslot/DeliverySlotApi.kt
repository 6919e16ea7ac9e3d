/*
 * Declares the Retrofit endpoint for a store's delivery times in two forms: an RxJava Observable,
 * and a suspend call that returns the raw Response. Both put storeId and langCode in the path and
 * append each entry of params as a query parameter.
 */
package app.deliveryslot

import com.cysanex.base.basefeatures.deliveryslot.model.DeliverySlotInfoResponse

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface DeliverySlotApi {
    @GET("stores/{storeId}/{langCode}/deliveryTime")
    fun getDeliverySlotInfoRx(
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @QueryMap params: HashMap<String, String>
    ): Observable<DeliverySlotInfoResponse>

    @GET("stores/{storeId}/{langCode}/deliveryTime")
    suspend fun getDeliverySlotInfo(
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @QueryMap params: HashMap<String, String>
    ): Response<DeliverySlotInfoResponse>
}
