/*
 * Declares Retrofit calls for loyalty info, CMS components and category lists. The older calls
 * return RxJava Observables, while the suspend ones return a Retrofit Response, so callers check
 * its status themselves. Maps named headers are sent as query parameters here; only headers3 goes
 * out as HTTP headers.
 */
package network.api

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.categories.model.CategoryBody
import com.jalladex.persistence.data.cms.myclub.HomeMyClubSummaryData
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CmsApi {
    @GET("customers/loyalty-info")
    fun getLoyaltyInfo(): Observable<BaseResponse<HomeMyClubSummaryData>>

    /**
     * Each entry of the headers map becomes a query parameter next to componentId, not an HTTP
     * header.
     */
    @GET("stores/{storeId}/{language}/cms/component")
    fun getCmsComponent(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @QueryMap headers: HashMap<String, String>,
        @Query("componentId") componentId: String
    ): Observable<CmsCategories>

    /**
     * Same endpoint as getCmsComponent as a suspend call: headers3 becomes HTTP headers, while
     * headers still lands in the query string.
     */
    @GET("stores/{storeId}/{language}/cms/component")
    suspend fun getCmsComponentWithHeaders(
        @HeaderMap headers3: Map<String, String>,
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @QueryMap headers: HashMap<String, String>,
        @Query("componentId") componentId: String
    ): Response<CmsCategories>

    @GET("categories/{storeId}/{language}")
    suspend fun getCategories(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @QueryMap headers: HashMap<String, String>,
        @Query("parentCategory") parentCategory: String,
    ): Response<CmsCategories>

    /**
     * The category argument is sent as the fields query value, and categoryBody is serialized as
     * the request body.
     */
    @POST("categories/{storeId}/{language}/catalogCategories")
    suspend fun postCatalogCategories(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("fields") category : String,
        @QueryMap headers: HashMap<String, String>,
        @Body categoryBody : CategoryBody
    ): Response<CmsCategories>

}
