/*
 * Suspending wallet-related calls. Five of the six return the raw Retrofit Response, so callers
 * check status and body themselves. fetchPage returns parsed transaction data directly. fetchByIds
 * accepts a null list.
 */
package app.di.session

import app.wallet.AutoRefundToggleResponse
import app.wallet.OnboardingResponse
import app.wallet.TransactionData
import app.wallet.WalletsSummaryData
import retrofit2.Response
import wallet.model.CreateWalletResponseModel
import wallet.model.WalletDetail

interface LorleTixRepository {

    suspend fun getStoreDetails() : Response<OnboardingResponse>
    suspend fun updateStatus(status: Boolean) : Response<AutoRefundToggleResponse>
    suspend fun fetchByIds(ids: List<String>?) : Response<WalletsSummaryData>
    suspend fun getServiceInfo() : Response<WalletDetail>
    suspend fun postAccountDetails(): Response<CreateWalletResponseModel>
    suspend fun fetchPage(
        page: Int,
        txnTypeId: String?
    ): TransactionData
}
