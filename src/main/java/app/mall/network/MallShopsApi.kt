/*
 * Declares Retrofit endpoints that return mall shop lists and shop categories as RxJava
 * Observables. Every path carries the store id and language code. Fixed query parameters are
 * written into each URL, and a caller-built map adds further query parameters on top of them.
 */
package app.mall.network

import com.jalladex.carrefouruae.feature.landingpages.mall.models.MallsShopCategoriesResponse
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MallShopsApi {

    /**
     * The fixed shopType=TENANT,COMING_SOON limits results to those two shop types, and the map
     * can add further filters.
     */
    @GET("shops/{storeId}/{langCode}/getAllShopsByType?app_id=Android&fields=FULL&shopType=TENANT,COMING_SOON")
    fun getAllShopsByType(
            @Path("storeId") storeId: String,
            @Path("langCode") langCode: String,
            @QueryMap params: HashMap<String, String>): Observable<ShopsByTypeResponse>

    /**
     * Has no fixed shopType filter. Instead it narrows by shopId, and sends displayCurr as its own
     * query parameter alongside the map entries.
     */
    @GET("shops/{storeId}/{langCode}/getAllShopsByType?app_id=Android&fields=FULL")
    fun getShopsByTypeWithShopId(
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @QueryMap params: HashMap<String, String>,
        @Query("displayCurr") displayCurr: String,
        @Query("shopId") shopId: String
        ): Observable<ShopsByTypeResponse>


    /**
     * Returns categories rather than shops, under the same fixed TENANT and COMING_SOON filter.
     */
    @GET("shops/{storeId}/{langCode}/getNorroNiaCategories?app_id=Android&fields=FULL&shopType=TENANT,COMING_SOON")
    fun getNorroNiaCategories(
            @Path("storeId") storeId: String,
            @Path("langCode") langCode: String,
            @QueryMap params: HashMap<String, String>): Observable<MallsShopCategoriesResponse>

    /**
     * Uses the same path and fixed filters as getAllShopsByType, with categoryId added as a
     * separate query parameter.
     */
    @GET("shops/{storeId}/{langCode}/getAllShopsByType?app_id=Android&fields=FULL&shopType=TENANT,COMING_SOON")
    fun getShopsByCategory(
            @Path("storeId") storeId: String,
            @Path("langCode") langCode: String,
            @QueryMap params: HashMap<String, String>,
            @Query("categoryId") categoryId : String): Observable<ShopsByTypeResponse>


}
