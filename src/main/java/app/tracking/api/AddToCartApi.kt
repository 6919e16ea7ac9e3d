package app.tracking.api

import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Both methods post to the same endpoint with the same path and query. The first returns an Observable, the
 * second a Response with no body.
 */
interface AddToCartApi {
    @POST("find/v1/track/addtocart/{apiKey}")
        fun addToCartRx(@Path("apiKey") apiKey: String,
                        @Query("addToCartParams") addToCartParams: String
        ): Observable<Response<Void>>

    @POST("find/v1/track/addtocart/{apiKey}")
    suspend fun addToCart(
        @Path("apiKey") apiKey: String,
        @Query("addToCartParams") addToCartParams: String
    ): Response<Void>
}
