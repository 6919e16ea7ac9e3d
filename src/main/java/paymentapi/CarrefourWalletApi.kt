/*
 * Suspend Retrofit call that fetches wallet details with a Channel-Code header, sending genToken
 * as a boolean query parameter.
 */
package paymentapi

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import wallet.model.WalletDetail

interface CarrefourWalletApi {

    @GET("payments/wallet/carrefourwallet")
    suspend fun getCarrefourWallet(
        @Header("Channel-Code") channelCode: String,
        @Query("genToken") genToken: Boolean
    ): Response<WalletDetail>
}
