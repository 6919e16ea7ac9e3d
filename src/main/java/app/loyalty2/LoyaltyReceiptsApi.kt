/*
 * Declares a Retrofit POST endpoint that sends a MyClubId body and emits the StoreReceiptsResponse
 * through an RxJava Observable.
 */
package app.loyalty2

import com.cysanex.base.model.data.store_receipts.MyClubId
import com.cysanex.base.model.data.store_receipts.StoreReceiptsResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LoyaltyReceiptsApi {
    /**
     * storeId and language replace the matching braces in this path.
     */
    @POST("loyalty/{storeId}/{language}/cards/receipts")
    fun fetchReceipts(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body myClubId: MyClubId
    ): Observable<StoreReceiptsResponse>
}
