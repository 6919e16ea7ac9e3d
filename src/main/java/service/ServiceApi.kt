package service

import com.jalladex.persistence.data.service.Service
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The store's services page (its component list) in the frame service, beside the leaflet pages
 * (LeafletApi); the location goes in the headers as for the page components.
 */
interface ServiceApi {
    @GET("frame/stores/{storeId}/{language}/services/{pageId}")
    fun getServices(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("pageId") pageId: String,
        @Query("fields") fields: String,
        @HeaderMap locationHeaders: Map<String, String>
    ): Observable<Service>
}
