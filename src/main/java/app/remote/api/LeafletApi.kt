package app.remote.api

import com.jalladex.carrefouruae.data.model.sysarix.LeafletResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The digital leaflet's page (its component list) for a store, in the frame service beside the other CMS
 * pages; the location goes in the headers as for the page components.
 */
interface LeafletApi {
    @GET("frame/stores/{storeId}/{language}/leaflets/{pageId}")
    fun getHomepageLeaflet(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("pageId") pageId: String,
        @Query("fields") fields: String,
        @HeaderMap locationHeaders: Map<String, String>
    ): Observable<LeafletResponse>
}
