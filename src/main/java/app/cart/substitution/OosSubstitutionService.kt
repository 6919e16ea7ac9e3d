/*
 * Declares three Retrofit POST endpoints under carts/{storeId}/{language}/STANDARD. Retrofit
 * generates the implementation at runtime. Each call puts storeId and language into the path, adds
 * the query parameters and sends the request object as the body. Through the RxJava call adapter
 * it returns a cold Observable, so the HTTP request is made only when something subscribes.
 */
package app.cart.substitution

import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateV4Request
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsRequest
import com.jalladex.persistence.data.checkout.cart.OosSubstitutionProductsResponse
import com.jalladex.persistence.data.checkout.cart.entry.OosSubstitutingProductsRequest
import com.jalladex.persistence.data.checkout.cart.entry.OosSubstitutingProductsResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OosSubstitutionService {
    /**
     * Retrofit leaves out any query parameter whose argument is null, so passing null for
     * latitude, longitude, guid or lm drops it from the URL instead of sending an empty value.
     */
    @POST("carts/{storeId}/{language}/STANDARD/substitution")
    fun substitutingProducts(

        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("guid") guid: String?,
        @Query("lm") lm: Boolean?,
        @Body request: OosSubstitutingProductsRequest
    ): Observable<OosSubstitutingProductsResponse>



    /**
     * Differs from substitutingProducts only in its last path segment and in its request and
     * response types.
     */
    @POST("carts/{storeId}/{language}/STANDARD/substituteProducts")
    fun substituteProducts(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("guid") guid: String?,
        @Query("lm") lm: Boolean?,
        @Body request: OosSubstitutionProductsRequest
    ): Observable<OosSubstitutionProductsResponse>




    /**
     * Takes no lm parameter and declares guid before longitude. Retrofit adds query parameters in
     * declaration order, so guid appears between latitude and longitude in the URL.
     */
    @POST("carts/{storeId}/{language}/STANDARD/addItem")
    fun addCartItem(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("latitude") latitude: String?,
        @Query("guid") guid: String?,
        @Query("longitude") longitude: String?,
        @Body request: CartServiceAddUpdateV4Request
    ): Observable<CartServiceAddUpdateResponse>
}
