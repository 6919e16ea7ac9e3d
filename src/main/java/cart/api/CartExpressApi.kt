/*
 * Declares one Retrofit GET for the express variant of a cart. It returns a cold RxJava Observable
 * of CartData, so the request is sent only when the Observable is subscribed.
 */
package cart.api

import com.jalladex.persistence.data.checkout.cart.CartData
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Handles express cart operations.
 */
interface CartExpressApi {

    /**
     * The value passed as userId fills the {cartId} path segment. Every queryMap entry becomes an
     * extra query parameter next to fields and expressEnable.
     */
    @GET("carts/{storeId}/{language}/{cartId}/express")
    fun getExpressCart(
        @Path("storeId") storeId: String,
        @Path("language") lang: String,
        @Path("cartId") userId: String,
        @Query("fields") fieldSet: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("expressEnable") expressEnable: Boolean,
    ): Observable<CartData>
}
