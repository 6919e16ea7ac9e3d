/*
 * Retrofit calls of the product search service. Suggestions and the result listing return RxJava
 * Observables. The multi-keyword search is a suspend function that returns the raw Response, so
 * its caller must check the status itself. Store id and language code form path segments in the
 * listing and keyword calls, but not in the suggestion call.
 */
package network.api2

import com.jalladex.carrefouruae.data.model.productv3.SearchV3Product
import com.jalladex.carrefouruae.data.model.search.autosearch.AutoSuggest
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.TagProductsSearchRequestBody
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The product search: suggestions while typing, the search result listing and the products of
 * several keywords at once (a wishlist's tags).
 */
interface SearchApi {
    /**
     * The typed text goes out as the keyword query, with no store or language in the path.
     */
    @GET("search/autosuggest")
    fun getAutoSuggest(@Query("keyword") query: String): Observable<AutoSuggest>

    /**
     * Filters, sorting, price bounds and paging all travel as query parameters, and Retrofit omits
     * a null filter, sortBy, price bound, nextOffset, selectedFilter or parameterNode from the
     * URL. Each locationParams entry becomes a further query pair, and each header map entry
     * becomes a request header.
     */
    @GET("search/{storeId}/{langCode}/products")
    fun searchProducts(
        @HeaderMap headers: Map<String, String>,
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Query("isCartBundlingEnabled") isCartBundlingEnabled: Boolean,
        @Query("keyword") keyword: String,
        @Query("filter") filter: String?,
        @Query("sortBy") sortBy: String?,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("maxPrice") maxPrice: String?,
        @Query("minPrice") minPrice: String?,
        @QueryMap locationParams: Map<String, String>,
        @Query("lang") lang: String,
        @Query("nextOffset") nextOffset: Int?,
        @Query("pickupOnly") pickupOnly: String,
        @Query("selectedFilter") selectedFilter: String?,
        @Query("parameterNode") parameterNode: String?,
        @Query("isDeliveryAvailable") isDeliveryAvailable: Boolean,
        @Query("marketPlaceOnly") marketPlaceOnly: Boolean,
        @Query("isVariantSupported") isVariantSupported: Boolean
    ): Observable<BaseResponse<SearchV3Product>>

    /**
     * The keywords go in the body, and the reply's data is a list of maps from a key to that key's
     * products. Because the call returns Response, a non-2xx status does not throw here, though a
     * network error still does.
     */
    @POST("search/{storeId}/{langCode}/keywords")
    suspend fun listSearch(
        @HeaderMap headers: Map<String, String>,
        @Query("isCartBundlingEnabled") isCartBundlingEnabled: Boolean,
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Body body: TagProductsSearchRequestBody
    ): Response<BaseResponse<List<Map<String, List<SingleSourceProduct>>>>>
}
