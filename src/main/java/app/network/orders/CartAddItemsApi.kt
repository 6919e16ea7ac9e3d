/*
 * Retrofit endpoint adding items to the cart under the fixed STANDARD path segment, reusing the
 * buy-again request and response models.
 */
package app.network.orders

import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewRequest
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CartAddItemsApi {

    /**
     * isCartRequired is sent as a query flag on every call, next to the same area and coordinate
     * params the buy-again calls use.
     */
    @POST("carts/{storeId}/{lang}/STANDARD/addItems")
    suspend fun addItemsToCart(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("areaCode") areaCode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("isCartRequired") isCartRequired: Boolean,
        @Body request: BuyAgainPreviewRequest
    ): Response<BuyAgainPreviewResponse>
}
