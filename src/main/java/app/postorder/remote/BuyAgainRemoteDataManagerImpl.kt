/*
 * Sends buy-again preview requests to the backend, reading store ID, language, user area and
 * coordinates from shared preferences on every call, so each request carries the values stored at
 * that moment. previewBuyAgain chooses between two cart-add endpoints by a global feature toggle,
 * while previewBuyAgainV3 always uses the preview endpoint and also sends the qcommerce flag.
 */
package app.postorder.remote

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewRequest
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewResponse
import app.network.orders.BuyAgainApi
import app.network.orders.CartAddItemsApi
import javax.inject.Inject
import retrofit2.Response

class BuyAgainRemoteDataManagerImpl @Inject constructor(
    private val baseSharedPreferences: BaseSharedPreferences,
    private val services: BuyAgainApi,
    private val servicesV3: CartAddItemsApi,
) : BuyAgainRemoteDataManager {
    override suspend fun previewBuyAgain(request: BuyAgainPreviewRequest): Response<BuyAgainPreviewResponse> {
        // The toggle is read on each call, so a change takes effect on the next request; both
        // branches return the same response type, so callers cannot tell which endpoint answered.
        return if(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()){
            servicesV3.addItemsToCart(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                baseSharedPreferences.getUserArea(),
                baseSharedPreferences.getLatitude(),
                baseSharedPreferences.getLongitude(),
                false,
                request,
            )
        } else {
            services.addBulkToCart(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                baseSharedPreferences.getUserArea(),
                baseSharedPreferences.getLatitude(),
                baseSharedPreferences.getLongitude(),
                request,
            )
        }
    }

    override suspend fun previewBuyAgainV3(request: BuyAgainPreviewRequest): Response<BuyAgainPreviewResponse> {
        // This call alone passes isQcommerce, between language and user area; the arguments are
        // positional, so their order must follow the getBuyAgainPreview signature.
        return services.getBuyAgainPreview(
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            baseSharedPreferences.isQcommerce(),
            baseSharedPreferences.getUserArea(),
            baseSharedPreferences.getLatitude(),
            baseSharedPreferences.getLongitude(),
            request,
        )
    }
}
