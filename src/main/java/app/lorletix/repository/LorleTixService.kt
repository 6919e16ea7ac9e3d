/*
 * Declares the wallet and payment operations the repository layer exposes. Suspend calls hand back
 * the raw Retrofit response, so callers check success and body themselves, and a separate call
 * supplies a paged stream of transactions.
 */
package app.lorletix.repository

import app.wallet.AutoRefundToggleResponse
import app.wallet.OnboardingResponse
import app.wallet.TransactionData
import app.wallet.TransactionItem
import app.wallet.WalletsSummaryData
import com.cysanex.base.viewmodel.SingleLiveEvent2
import androidx.paging.PagingData
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import wallet.model.CreateWalletResponseModel
import wallet.model.WalletDetail

interface LorleTixService {
    suspend fun fetchPayConfig(): Response<OnboardingResponse>
    suspend fun updateSettings(isAutoRefundEnabled: Boolean): Response<AutoRefundToggleResponse>

    suspend fun fetchByIds(walletId: List<String>?): Response<WalletsSummaryData>

    suspend fun fetchWallet(): Response<WalletDetail>

    suspend fun fetchPaymentHistory(): Response<CreateWalletResponseModel>

    /**
     * This is not a suspend call: it only builds a Flow, and pages load while that Flow is
     * collected.
     */
    fun pagedTransactions(
        cursor: String?,
        transactionData: SingleLiveEvent2<TransactionData>
    ): Flow<PagingData<TransactionItem>>
}
