/*
 * Implements the wallet service by forwarding each suspend call to the injected LorleTixRepository
 * and returning its Response unchanged, with no caching, mapping or error handling here. The only
 * logic is the transaction stream, which wraps a TransactionPagingSource in a Pager so that paging
 * is driven by whoever collects the Flow.
 */
package app.lorletix.repository

import app.di.session.LorleTixRepository
import app.lorletix.transactions.TransactionPagingSource
import app.wallet.AutoRefundToggleResponse
import app.wallet.OnboardingResponse
import app.wallet.TransactionData
import app.wallet.TransactionItem
import app.wallet.WalletsSummaryData
import com.cysanex.base.viewmodel.SingleLiveEvent2
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import wallet.model.CreateWalletResponseModel
import wallet.model.WalletDetail

class LorleTixServiceImpl @Inject constructor(
    private val lorleTixRemoteManager: LorleTixRepository
) : LorleTixService {

    /**
     * The method names differ from the repository's; this one maps to getStoreDetails, and each
     * method below forwards to exactly one repository call in the same way.
     */
    override suspend fun fetchPayConfig(): Response<OnboardingResponse> {
        return lorleTixRemoteManager.getStoreDetails()
    }

    override suspend fun updateSettings(isAutoRefundEnabled: Boolean): Response<AutoRefundToggleResponse> {
        return lorleTixRemoteManager.updateStatus(isAutoRefundEnabled)
    }

    override suspend fun fetchByIds(walletId: List<String>?): Response<WalletsSummaryData> {
        return lorleTixRemoteManager.fetchByIds(walletId)
    }

    override suspend fun fetchWallet(): Response<WalletDetail> {
        return lorleTixRemoteManager.getServiceInfo()
    }

    override suspend fun fetchPaymentHistory(): Response<CreateWalletResponseModel> {
        return lorleTixRemoteManager.postAccountDetails()
    }

    override fun pagedTransactions(
        cursor: String?,
        transactionData: SingleLiveEvent2<TransactionData>
    ): Flow<PagingData<TransactionItem>> {
        // Pages of 10 transactions
        return Pager(
            PagingConfig(10),
            null
        ) {
            // The Pager calls this factory whenever it needs a paging source, for the first load
            // and after every invalidation, so each new source gets the same cursor and live
            // event. The null initial key means the first load carries no key.
            TransactionPagingSource(
                lorleTixRemoteManager,
                transactionData
            ).apply {
                setCursor(cursor)
            }
        }.flow
    }
}
