/*
 * Declares a Retrofit GET endpoint that fetches the promotions PDF list for a store and language
 * as an RxJava Observable.
 */
package api

import com.jalladex.persistence.data.pdf.model.PromotionsPdfListResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface PromotionsPdfApi {
    @GET("loyalty/{storeId}/{language}/promotions")
    fun getPromotionsPdfList(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
    ): Observable<PromotionsPdfListResponse>
}
