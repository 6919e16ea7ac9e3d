/*
 * Reads the store id and the language code from shared preferences on every call and passes them
 * to the summary service as path segments.
 */
package cart.summary

import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject
import retrofit2.Response

/** The summary labels for the user's store and language. */
class CartSummaryRepositoryImpl @Inject constructor(
    private val service: CartSummaryService,
    private val utils: BaseSharedPreferences
) : CartSummaryRepository {

    override suspend fun fetchSummary(): Response<CheckoutOrderSummaryLabelsResponseModel> =
        service.fetchSummary(utils.getStoreID(), utils.getLanguageCode())
}
