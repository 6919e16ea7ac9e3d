/*
 * Declares RxJava Retrofit calls for a store's wallet and loyalty summary, both keyed by store id
 * and language path segments.
 */
package network.api

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.myclub.HomeMyClubSummaryData
import com.jalladex.persistence.data.cms.wallet.WalletData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {
    /**
     * The channel-code header is fixed at compile time and sent on every getWallet call; clubType
     * is sent as the filterType query value.
     */
    @GET("wallet/{storeId}/{lang}/wallet")
    @Headers("channel-code:  ANDROID")
    fun getWallet(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("filterType") clubType: String
    ):Observable<WalletData>

    @GET("loyalty/{storeId}/{lang}/summary")
    fun getMyClubCardSummary(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String
    ):Observable<BaseResponse<HomeMyClubSummaryData>>
}
