/*
 * Retrofit declaration of a GET call that fetches loyalty points for a cart, with the store,
 * language and cart id filled into the path. Extra query pairs come from queryParam. Retrofit
 * leaves out each named query parameter passed as null. The Observable emits the parsed
 * LoyaltyPointData.
 */
package loyalty.api

import com.jalladex.carrefouruae.api.model.loyaltypoint.LoyaltyPointData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LoyaltyPointApi {

    @GET("carts/{StoreId}/{language}/{cartId}/loyalty-points")
    fun fetchLoyaltyPoints(
            @Path("StoreId") storeid: String,
            @Path("language") lang: String,
            @Path("cartId") cartId: String,
            @QueryMap queryParam: HashMap<String, String>,
            @Query("checkoutType") deliveryMode: String?,
            @Query("isLoyaltyApplied") isLoyaltyApplied: Boolean?,
            @Query("nsp") nsp: String?): Observable<LoyaltyPointData>;




}
