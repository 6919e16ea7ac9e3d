package fp

import com.jalladex.persistence.data.promotion.PromotionResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The promotions leaflet page (its component list) of a store, in the frame service beside the
 * digital leaflet's page (LeafletApi); the location goes in the headers as for the page
 * components.
 */
interface ApiService {
    @GET("frame/stores/{storeId}/{language}/leaflets/{pageId}")
    fun getPromotionLeaflet(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("pageId") pageId: String,
        @Query("fields") fields: String,
        @HeaderMap locationHeaders: Map<String, String>
    ): Observable<PromotionResponse>
}
