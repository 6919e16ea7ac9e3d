/*
 * Sends product-list analytics on a shared background coroutine scope so callers never wait on it.
 * A product selection gathers the sponsored list name, offer name and code, delivery area and
 * city, and store id into one select-content event. It then fires the product's click tracking and
 * a click event on the repository. A batch of viewed positions fires view tracking for each listed
 * index. Both launches share one scope, and the two app-component dependencies are fetched only on
 * first use.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import app.analytics.FirebaseEvents
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireViewTracking
import com.cysanex.base.utils.StringUtils
import app.country.CountryConfigManager
import app.analytics3.DeliveryHelper
import analytics2.AnalyticsKeys
import app.cart2.ProductContractUtils
import app.cart2.ProductImpressionTracker
import analytics.AnalyticsTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Fire-and-forget analytics for product list screens; any failure is swallowed by the scope's handler.
object ProductListTracking {

    /**
     * No dispatcher is given, so launched work runs on Dispatchers.Default; the SupervisorJob
     * keeps one failed job from cancelling the scope or later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + TrackingExceptionHandler())
    /**
     * Resolved from the application component on first read; only its pageIndex is used, passed to
     * the event as a string.
     */
    private val analyticsTrackerLazy = lazy { CarrefourApplication.getInstance().appComponent.baseSharedPreferences() }
    private val productRepositoryLazy = lazy { CarrefourApplication.getInstance().appComponent.eventTracker() }
    private val analyticsTracker get() = analyticsTrackerLazy.value
    /**
     * Public and lazily resolved from eventTracker(); it receives the PLP click event after each
     * selection.
     */
    val productRepository get() = productRepositoryLazy.value

    /**
     * Returns the launched Job so a caller can join or cancel the selection tracking.
     */
    fun trackProductAsync(product: CommonProductContract, analyticsScreenName: String, listName: String, context: Context): Job {
        return scope.launch { pushProductEvent(analyticsScreenName, product, listName, context) }
    }

    fun trackProductsViewedAsync(
        list: List<CommonProductContract>, indexesViewed: List<Int>,
        analyticsScreenName: String,listName: String, context: Context
    ) {
        scope.launch {
            checkViewedProducts(list, indexesViewed, analyticsScreenName,listName, context) }
    }

    private fun pushProductEvent(
        analyticsScreenName: String,
        contract: CommonProductContract,
        listName: String,
        context: Context
    ) {
        // Screen name and product id are joined with no separator, so "plp" and "123" give
        // "plp123", which is encoded before sending.
        val localProductCode = analyticsScreenName + contract.productId

        var localListName = listName
        // For example, listName "fruits" becomes "sponsored_listing_pc|fruits"; this value fills
        // both list-name slots of the event.
        if (contract.isSponsored) {localListName = "sponsored_listing_pc|$listName"}

        // Offer name and code
        val offerName: String?
        val offerCode: String
        // Offers: code "offer_bogo" yields name "bogo", and any other code yields a null name.
        // Non-offers swap roles: the offer code goes into the name, and unitType, or "" when null,
        // goes into the code.
        if (contract.isOffer) {
            offerCode = ProductContractUtils.getOfferCode(contract)
            offerName = if (offerCode.isNotEmpty() && offerCode.startsWith("offer_")) offerCode.replace("offer_", "") else null
        } else {
            offerName = ProductContractUtils.getOfferCode(contract)
            offerCode = contract.unitType ?: ""
        }

        val (area, city) = DeliveryHelper.getAreaAndCity()

        // Main analytics event
        AnalyticsTracker.getInstance(context).track(
            FirebaseEvents.selectContentEvent(
                contract.name,
                offerName,
                contract.price?.value ?: 0.0,
                contract.brandName ?: "",
                contract.productType ?: "",
                offerCode,
                contract.price?.currency ?: "",
                CountryConfigManager.loadSelectedCountry(context)?.storeId ?: "",
                analyticsScreenName,
                0,
                StringUtils.encodeId(localProductCode),
                Product.offerTypeString(contract, FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")),
                "",
                Product.offerTypeString(contract, FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")),
                "",
                localListName,
                analyticsTracker.pageIndex.toString(),
                area,
                city,
                ProductImpressionTracker.formatDiscountText(context,contract.price.discountPercentage,contract.price.absoluteDiscount, contract.price.currency),
                contract.productType,
                contract.stock.stockLevelStatus,
                contract.countryOrigin,
                contract.warrantyMessage,
                contract.nature,
                contract.offerId,
                contract.supplier,
                contract.productCategoriesHierarchy,
                contract.productVariants,
                contract.price.isMarketPlaceValue.toString(),
                contract.size,
                contract.isSponsored,
                contract.adId(),
                "",
                localListName,
                contract.isCarrfourExpress,
                null,
            )
        )
        contract.fireClickTracking()
        // Runs after the main event; a null productCode is sent as an empty string.
        productRepository.trackEvent(AnalyticsKeys.eventClick, AnalyticsKeys.pageTypePlp, contract.productCode ?: "")
    }

    // Only the view tracking is sent; the other values are read but not used.
    private fun checkViewedProducts(
        list: List<CommonProductContract>,
        indexesViewed: List<Int>,
        analyticsScreenName: String,
        listName: String,
        context: Context
    ) {
        DeliveryHelper.getAreaAndCity()
        for (index in indexesViewed) {
            // An index outside the list throws here; the handler swallows it, and the remaining
            // indexes get no view tracking.
            val contract = list[index]
            contract.fireViewTracking()

            contract.productId
            if (contract.isOffer) {
                val offerCode = ProductContractUtils.getOfferCode(contract)
                if (offerCode.isNotEmpty() && offerCode.startsWith("offer_")) {
                    offerCode.replace("offer_", "")
                }
                continue
            }
            ProductContractUtils.getOfferCode(contract)
            contract.unitType
        }
    }


    /**
     * Registered under the CoroutineExceptionHandler key so the scope uses it; handleException
     * discards every exception, so nothing reaches the thread's uncaught-exception handler.
     */
    private class TrackingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
    }
}
