/*
 * Declares Retrofit calls to read, create and cancel a points reservation, all on one relative
 * path and all returning an Observable of PointsResponse. Reading uses GET, creating posts a
 * ReservedPoints body, and cancelling sends the same body type with DELETE.
 */
package app.loyalty

import io.reactivex.rxjava3.core.Observable

import loyalty.PointsResponse
import loyalty.ReservedPoints

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface PointsReserveApi {
    @GET("loyalty/{storeId}/{language}/points/reserve")
    fun getPointsReservation(@Path("storeId") storeId: String, @Path("language") language: String): Observable<PointsResponse>

    @POST("loyalty/{storeId}/{language}/points/reserve")
    fun reservePoints(@Path("storeId") storeId: String,
                      @Path("language") language: String,
                      @Body reservedPoints: ReservedPoints
    ): Observable<PointsResponse>

    @HTTP(method = "DELETE", path = "loyalty/{storeId}/{language}/points/reserve", hasBody = true)
    fun cancelPointsReservation(@Path("storeId") storeId: String,
                                @Path("language") language: String,
                                @Body reservedPoints: ReservedPoints
    ): Observable<PointsResponse>
}
