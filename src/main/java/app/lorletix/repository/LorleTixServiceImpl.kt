package app.lorletix.repository

import app.di.session.LorleTixRepository
import app.lorletix.transactions.TransactionPagingSource
import app.wallet.AutoRefundToggleResponse
import app.wallet.OnboardingResponse
import app.wallet.TransactionData
import app.wallet.TransactionItem
import app.wallet.WalletsSummaryData
import com.cysanex.base.viewmodel.SingleLiveEvent2
import f8.q0_2
import f8.r0_2
import f8.s0_2
import javax.inject.Inject
import retrofit2.Response
import rr0.h_2
import wallet.model.CreateWalletResponseModel
import wallet.model.WalletDetail

/**
 * Each call delegates straight to the repository, though the method names differ, such as
 * getStoreDetails for fetchPayConfig.
 */
class LorleTixServiceImpl @Inject constructor(
    private val lorleTixRemoteManager: LorleTixRepository
) : LorleTixService {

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
    ): h_2<s0_2<TransactionItem>> {
        // Pages of 10 transactions
        return q0_2(
            r0_2(10),
            null
        ) {
            // Every paging source built by this lambda starts from the same cursor and shares one
            // transactionData.
            TransactionPagingSource(
                lorleTixRemoteManager,
                transactionData
            ).apply {
                // The cursor is set before the source is returned.
                setCursor(cursor)
            }
        }.a()
    }
}
