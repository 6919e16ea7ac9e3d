/*
 * Retrofit service that sends a latitude and longitude as query parameters to look up a store key,
 * and returns the raw Response.
 */
package app.elbelia

import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgStoreResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ElbeLiaStoreApi {

    @GET("mftg/getstorekey")
    suspend fun getStoreKey(
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double
    ): Response<FtgStoreResponse>
}
