/*
 * Retrofit suspend endpoints for a store-scoped wallet under wallet/{storeId}/{lang}: auto refund
 * toggling, transaction history, wallet creation, wallet summary and onboarding. Four calls send a
 * fixed channel-code ANDROID header, and four return Response wrappers so callers can read the
 * HTTP status.
 */
package paymentapi

import app.wallet.AutoRefundToggleRequest
import app.wallet.AutoRefundToggleResponse
import app.wallet.OnboardingResponse
import app.wallet.TransactionData
import app.wallet.WalletsSummaryData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import wallet.model.CreateWalletRequestModel
import wallet.model.CreateWalletResponseModel
import java.util.HashMap

interface WalletApi {

    @Headers("channel-code:  ANDROID")
    @PATCH("wallet/{storeId}/{lang}/toggleAutoRefund")
    suspend fun toggleAutoRefund(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Body autoRefundToggleRequest : AutoRefundToggleRequest
    ): Response<AutoRefundToggleResponse>

    /**
     * Returns TransactionData directly instead of a Response, so Retrofit throws on a non-2xx
     * reply; each queryMap entry becomes a query parameter.
     */
    @GET("wallet/{storeId}/{lang}/txnhistory")
    @Headers("channel-code:  ANDROID")
    suspend fun getTxnHistory(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @QueryMap queryMap: HashMap<String, String>
    ): TransactionData

    /**
     * type=WALLET is fixed in the path template, so every create request carries it.
     */
    @Headers("channel-code:  ANDROID")
    @POST("wallet/{storeId}/{lang}/create?type=WALLET")
    suspend fun createWallet(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Body walletRequest: CreateWalletRequestModel
    ): Response<CreateWalletResponseModel>

    @GET("wallet/{storeId}/{lang}/wallet")
    @Headers("channel-code:  ANDROID")
    suspend fun getWallet(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("filterType") filterType: String
    ): Response<WalletsSummaryData>


    /**
     * The only endpoint here without the channel-code header.
     */
    @GET("wallet/{storeId}/{lang}/onBoard")
    suspend fun getOnBoard(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String
    ): Response<OnboardingResponse>
}
