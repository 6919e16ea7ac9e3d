/*
 * Retrofit interface for the substitution path: a GET reads picking-order data and a POST submits
 * substituted products.
 */
package substitution

import app.substitution.data.PickingOrderResponse
import app.substitution.data.SimpleApiResponse
import app.substitution.data.SubstitutedProductList
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SubstitutionApi {

    /**
     * The token travels as a query parameter, not a header.
     */
    @GET("substitution")
    fun getSubstitution(
        @Query("token") token: String
    ): Observable<PickingOrderResponse>

    /**
     * Same path as the GET; the product list goes in the request body.
     */
    @POST("substitution")
    fun createSubstitution(
        @Query("token") token: String,
        @Query("consignmentCode") consignmentCode: String,
        @Body substitutedProductList: SubstitutedProductList
    ): Observable<SimpleApiResponse>
}
