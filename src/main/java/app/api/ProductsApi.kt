/*
 * Retrofit declarations for the products endpoint, scoped to a store and language in the path.
 * Three calls GET the same path and differ in the headers and flags they send and in the body type
 * they decode. One call POSTs a filter body to that same path. All are suspending and return the
 * raw Retrofit Response, so callers must check for success and unwrap BaseResponse themselves.
 */
package app.api

import app.pricing2.ProductPriceList
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.basecms.SearchWithProductFiltersBody
import recommendation.ProductsResponseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProductsApi {

    /**
     * Full product lookup. ids is sent as a single query value, the nbinfo header carries the
     * boolean as text, and queryParamMap adds any extra query pairs next to lang and displayCurr.
     */
    @GET("products/{storeId}/{langCode}/products")
    suspend fun getProducts(
        @HeaderMap headersMap: MutableMap<String, String>,
        @Header("nbinfo") isNBRequired: Boolean,
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Query("lang") lang: String,
        @QueryMap queryParamMap: Map<String, String>,
        @Query("displayCurr") displayCurr: String,
        @Query("ids") ids: String,
        @Query("needOOSProducts") needOOSProducts: Boolean
    ): Response<BaseResponse<ProductsResponseData>>

    /**
     * Same path as getProducts but sent as a POST with the filters in the request body.
     * needOOSProducts is sent as false when the caller omits it.
     */
    @POST("products/{storeId}/{langCode}/products")
    suspend fun getProductsForManualCarouselsWithFilters(
        @HeaderMap headersMap: MutableMap<String, String>,
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Body searchProductsRequestBody: SearchWithProductFiltersBody,
        @Query("needOOSProducts") needOOSProducts: Boolean = false,
    ): Response<BaseResponse<ProductsResponseData>>

    /**
     * Same as getProducts except that it never sends needOOSProducts.
     */
    @GET("products/{storeId}/{langCode}/products")
    suspend fun getProductsBasic(
        @HeaderMap headersMap: MutableMap<String, String>,
        @Header("nbinfo") isNBRequired: Boolean,
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Query("lang") lang: String,
        @QueryMap queryParamMap: Map<String, String>,
        @Query("displayCurr") displayCurr: String,
        @Query("ids") ids: String,
    ): Response<BaseResponse<ProductsResponseData>>

    /**
     * Sends no header map and, unless overridden, needOnlyPriceInfo=true. The body is decoded as
     * ProductPriceList rather than ProductsResponseData.
     */
    @GET("products/{storeId}/{langCode}/products")
    suspend fun getProductsPrice(
        @Header("nbinfo") isNBRequired: Boolean,
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Query("lang") lang: String,
        @QueryMap queryParamMap: Map<String, String>,
        @Query("displayCurr") displayCurr: String,
        @Query("ids") ids: String,
        @Query("needOnlyPriceInfo") needOnlyPriceInfo: Boolean = true
    ): Response<BaseResponse<ProductPriceList>>
}
