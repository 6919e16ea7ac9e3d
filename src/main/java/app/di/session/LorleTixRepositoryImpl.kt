/*
 * Implements the repository by reading store ID, language and customer fields from shared
 * preferences and passing them to one of two Retrofit wallet APIs. Every method except
 * getServiceInfo goes through the first API with store ID and language. getServiceInfo uses the
 * second API and sends only the fixed source name and a true flag. Preferences are read at call
 * time, so each request uses whatever store and language are currently saved.
 */
package app.di.session

import app.country.CountryConfigManager
import app.wallet.AutoRefundToggleRequest
import app.wallet.AutoRefundToggleResponse
import app.wallet.OnboardingResponse
import app.wallet.QueryKey
import app.wallet.TransactionData
import app.wallet.WalletsSummaryData
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject
import paymentapi.CarrefourWalletApi
import paymentapi.WalletApi
import retrofit2.Response
import wallet.model.CreateWalletRequestModel
import wallet.model.CreateWalletResponseModel
import wallet.model.WalletDetail

class LorleTixRepositoryImpl @Inject constructor(
    private val baseSharedPreferences: BaseSharedPreferences,
    private val lorleTixService: WalletApi,
    private val lorleTixServiceV3: CarrefourWalletApi,
) : LorleTixRepository {

    /**
     * Fixed source identifier sent only by getServiceInfo.
     */
    private val sourceName = "carrefour"

    override suspend fun getStoreDetails(): Response<OnboardingResponse> {
        val storeID = baseSharedPreferences.getStoreID()
        val langCode = baseSharedPreferences.getCurrentLanguage()
        return lorleTixService.getOnBoard(storeID, langCode)
    }

    override suspend fun updateStatus(status: Boolean): Response<AutoRefundToggleResponse> {
        // The country is loaded from saved preferences. If its code is null, the !! below throws
        // NullPointerException before any request is made.
        val countryCode = CountryConfigManager.loadCountryFromPrefs(baseSharedPreferences.getSharedPreferences()).code
        val storeID = baseSharedPreferences.getStoreID()
        val langCode = baseSharedPreferences.getCurrentLanguage()
        // The first request field keeps its default value
        val body = AutoRefundToggleRequest(countryISOCode = countryCode!!)
        body.setStatus(status)
        return lorleTixService.toggleAutoRefund(storeID, langCode, body)
    }

    override suspend fun fetchByIds(ids: List<String>?): Response<WalletsSummaryData> {
        val storeID = baseSharedPreferences.getStoreID()
        val langCode = baseSharedPreferences.getCurrentLanguage()
        // A null list and an empty list both become an empty string; ["a","b"] becomes "a,b".
        val idString = ids?.joinToString(",") ?: ""
        return lorleTixService.getWallet(storeID, langCode, idString)
    }

    override suspend fun getServiceInfo(): Response<WalletDetail> {
        return lorleTixServiceV3.getCarrefourWallet(sourceName, true)
    }

    override suspend fun postAccountDetails(): Response<CreateWalletResponseModel> {
        val nickName = baseSharedPreferences.getCustomerName()
        val phone = baseSharedPreferences.getPhoneNumber()
        val src = baseSharedPreferences.getCustomerId()
        // If the customer ID, name or phone is missing from preferences, the !! throws here and no
        // request is sent. The arguments go in the order ID, name, phone.
        val body = CreateWalletRequestModel(src!!, nickName!!, phone!!)
        val storeID = baseSharedPreferences.getStoreID()
        val langCode = baseSharedPreferences.getCurrentLanguage()
        return lorleTixService.createWallet(storeID, langCode, body)
    }

    override suspend fun fetchPage(page: Int, txnTypeId: String?): TransactionData {
        // Query keys are the QueryKey constant names. The page number is sent as text, so page 2
        // becomes "2".
        val urlQueries = hashMapOf<String, String>(
            QueryKey.PageSizeKey.name to QueryKey.DefaultPageSizeKey.name,
            QueryKey.PageNumberKey.name to page.toString(),
        )
        // The transaction type filter is added only when non-null; otherwise the query carries
        // just page size and page number.
        txnTypeId?.let { urlQueries[QueryKey.TxnTypeFilterIdKey.name] = it }
        val storeID = baseSharedPreferences.getStoreID()
        val langCode = baseSharedPreferences.getCurrentLanguage()
        // Unlike the other methods, the result is not wrapped in a Response, so the caller never
        // sees the status code.
        return lorleTixService.getTxnHistory(storeID, langCode, urlQueries)
    }
}
