/*
 * Retrofit interface for one GET to home/deliveryInfo that sends a device GUID header and
 * arbitrary query parameters and returns a possibly null delivery slot response.
 */
package app.referral.api

import com.cysanex.base.basefeatures.deliveryslot.model.DeliverySlotInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import java.util.HashMap

interface DeliveryInfoApi {

    @GET("home/deliveryInfo")
    suspend fun getDeliveryInfo(
        @Header("guid") deviceGuid: String,
        @QueryMap params: HashMap<String, String>
    ): Response<DeliverySlotInfoResponse?>?


}
