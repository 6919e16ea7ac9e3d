/*
 * Turns product list actions (adding, selecting, removing, bundle adds and order amendment
 * results) into analytics calls for Firebase, Adjust, Braze, Criteo, the recommendation tracker
 * and an optional EventTracker. The public add and select paths go through trackAddToCart, which
 * works out the list identifier and then calls trackEvent to send the Firebase add-to-cart event.
 * sendProductEvents sends the matching remove-from-cart event. The mutable fields listingPath,
 * listId and searchQuery are shared state that trackEvent and sendProductEvents read, so callers
 * set them before tracking, and trackAddToCart rewrites listingPath itself. Category levels come
 * from splitting productCategoriesHierarchy on "/".
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.content.Context
import app.analytics2.AdjustEventTracker
import featureflags.AnalyticsConstants as AdTechConstants
import app.analytics.tracker.AnalyticsTracker
import wf.BrazeEventTracker
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Product
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.sharePrice.SharePriceState
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.fireClickTracking
import com.cysanex.base.utils.fireLoadTracking
import com.cysanex.base.utils.fireUpdateTracking
import app.deeplink.AppUtils
import analytics.criteo.trackAddToCart
import analytics.criteo.CriteoTracker
import app.base.AppComponentHolder
import app.analytics.CampaignData
import app.analytics.FirebaseEvents
import app.analytics.FirebaseItem
import app.analytics.FirebaseScalableProductParams
import app.picker.toBooleanOrFalse
import app.picker.toDoubleOrZero
import app.logging.Logger
import postorder.amend.ui.AddItemsToOrderBottomSheet
import app.cart2.ProductContractUtils
import session.RecommendationTracker
import analytics.AnalyticsTracker as AnalyticsManager
import app.country.CountryConfigManager
import analytics2.EventTracker
import analytics2.AnalyticsKeys

class ProductAnalyticsTracker(context: Context) {
    /**
     * The Context is stored as given and used for the Firebase, Braze and recommendation calls.
     */
    private val appContext: Context = context
    /**
     * Resolved once at construction and used only by the two order amendment methods.
     */
    private val analyticsManager: AnalyticsManager = AnalyticsManager.getInstance(context)
    /**
     * Screen path sent with every add and remove event. trackAddToCart strips "|buy_again" from it
     * and may append "digital_leaflet", and those edits stay on the field for later calls.
     */
    var listingPath: String = ""
    /**
     * Sent as the list id of add and remove events and used for the payment badge label. The
     * same-named parameter of trackProductAdd does not write this field.
     */
    var listId: String = ""
    var searchQuery: String = ""
    var screenType: String = ""
    /**
     * Resolved from the app component on first access, which is the first add, remove or bundle
     * event, then reused to build the common and item-level params.
     */
    val baseSharedPrefs: BaseSharedPreferences by lazy {
        AppComponentHolder.getInstance().getAppComponent().baseSharedPreferences()
    }

    /**
     * Only an exact zero counts, so a value such as 0.001 is treated as a real case quantity.
     */
    private fun isNullOrZero(value: Double?): Boolean = value == null || value == 0.00

    /**
     * Fans one add-to-cart action out to several trackers: the shared add-to-cart path first, then
     * recommendation and sponsored click tracking, then either the fresh-add or the update
     * tracking, depending on orderCaseQty.
     */
    fun trackProductAdd(
        product: CommonProductContract, position: Int, categoryPath: String?,
        categoryName: String?, tag: String, currentLanguage: String,
        listId: String?, listName: String?, searchQuery: String?, analyticsUserProperties: String?,
        productLocalCartMap: HashMap<String, String>?,
        productListEventSource: String?, categoryId: String?, eventTracker: EventTracker?,
        trackingListId: String?, trackingQuery: String?, orderCaseQty: Double?,
        quantity: Double, quantityToAdd: Double,
    ) {
        // Arguments are bound by position: tag fills pageName, currentLanguage fills pageType, and
        // quantityToAdd fills stickyNavBtnType, which is later passed on as the event's
        // quantityToAdd.
        trackAddToCart(
            product, position, categoryPath, categoryName, tag,
            currentLanguage, isProductSelect = false, stickyNavBtnType = quantityToAdd
        )

        // The recommendation tracker hears only about products flagged as recommended, keyed by
        // productId.
        if (product.isRecommendedProduct) {
             appContext.let {
                RecommendationTracker.getInstance().trackAddToCart(product.productId, it)
            }
        }

        if (product.isSponsored.toBooleanOrFalse()) {
            product.fireClickTracking()
        }

        // A null or zero orderCaseQty is handled as a fresh add, so selection, load and Criteo
        // tracking run. For example, 0.0 takes this branch, while 6.0 sends update tracking with
        // quantity and 6.0 instead.
        if (isNullOrZero(orderCaseQty)) {
            // Bound by position, listId fills categoryPath, trackingListId fills listName and
            // trackingQuery fills categoryId of sendProductSelection.
            sendProductSelection(product, listId, eventTracker, trackingListId, trackingQuery)
            product.fireLoadTracking()
            CriteoTracker.trackAddToCart(product)
        } else {
            product.fireUpdateTracking(quantity, orderCaseQty)
        }
    }

    /**
     * Sends an add-to-cart event through the optional EventTracker, so a null tracker makes this a
     * no-op. The page type is PDP when listingPath contains "product_details" in any case,
     * otherwise PLP.
     */
    private fun sendProductSelection(
        baseProduct: CommonProductContract, categoryPath: String?,
        eventTracker: EventTracker?, listName: String?, categoryId: String?,
    ) {
        val type = if (listingPath.contains("product_details", true)) AnalyticsKeys.pageTypePdp
        else AnalyticsKeys.pageTypePlp
        // categoryId is sent as searchQueryId only when listingPath contains "/search/"
        // (case-sensitive) or categoryPath is non-empty. For example, "/category/x" with a null
        // categoryPath sends null.
        val hasSearchQuery = listingPath.contains("/search/") ||
                (!categoryPath.isNullOrEmpty())
        eventTracker?.trackEvent(
            eventType = AnalyticsKeys.eventAtc,
            pageType = type,
            product = baseProduct.productCode,
            searchQueryId = if (hasSearchQuery) categoryId else null,
            sortBy = listName
        )
    }

    /**
     * A null product does nothing. The last flag passed to Braze is isNotSelectedStore only when
     * the product has a mainOffer; without one it is always true.
     */
    fun showOffers(product: CommonProductContract?, isNotSelectedStore: Boolean) {
        product?.let { it ->
            BrazeEventTracker().trackCommonProduct(
                appContext, it, it.mainOffer,
                it.mainOffer?.let { isNotSelectedStore } ?: run { true }
            )
        }
    }

    /**
     * Works out the list identifier for the item from categoryPath, listingPath and sponsorship,
     * then sends the Adjust add-to-cart event and the Firebase event through trackEvent. By
     * position, pageName reaches trackEvent's quantity parameter and stickyNavBtnType reaches its
     * quantityToAdd.
     */
    private fun trackAddToCart(
        product: CommonProductContract,
        productPosition: Int,
        categoryPath: String?,
        categoryName: String?,
        pageName: String,
        pageType: String,
        isProductSelect: Boolean,
        stickyNavBtnType: Double,
        isManualClick: Boolean = false,
    ) {
        // The incoming position is treated as zero-based and reported one-based, so 0 becomes 1.
        val position = productPosition + 1
        val list = categoryPath
        var listIdItemSelection = categoryPath
        // Case-insensitive check. For example, listingPath "/search/milk|buy_again" gives lstName
        // "milk" and listIdItemSelection "buy_again|milk".
        if (listingPath.contains("buy_again", true)) {
            var lstName =
                listingPath.replace("/search/", "").replace("|buy_again", "")
            // The field itself is rewritten, so later events from this tracker no longer carry
            // "|buy_again".
            listingPath = listingPath.replace("|buy_again", "")
            listIdItemSelection = "buy_again|$lstName"
        } else if (listingPath.contains("/category/")) {
            // For category listings whose categoryName equals "e_leaflet" ignoring case,
            // "digital_leaflet" is appended straight onto listingPath. For example, "/category/"
            // becomes "/category/digital_leaflet", and the field keeps the new value.
            if (!categoryName.isNullOrEmpty() && categoryName.equals("e_leaflet", true)) {
                listingPath = "${listingPath}digital_leaflet"
            }
        }

        // For sponsored products this overrides any value chosen above. categoryPath is kept when
        // it contains the ad tech cart placement id; otherwise the id becomes "sponsored_listing|"
        // plus listingPath without "/search/", so "/search/rice" gives "sponsored_listing|rice".
        if(product.isSponsored){
            val lstName =
                list?.contains(AdTechConstants.ADTECH_CART_PLACEMENTID).toBooleanOrFalse()
            // This local categoryName shadows the parameter of the same name and holds the
            // listingPath text, not the category name.
            val categoryName = listingPath.replace("/search/", "")
            listIdItemSelection = if(lstName){
                list
            }else{
                "sponsored_listing|$categoryName"
            }
        }

        // The Adjust add-to-cart fires for every call, before the Firebase event and regardless of
        // sponsorship.
        AdjustEventTracker.trackAddToCart(product, pageName)
        trackEvent(
            product, pageName, listIdItemSelection, pageType, ProductContractUtils.getCartServiceProductId(product),
            position, isProductSelect, stickyNavBtnType, isManualClick
        )
    }

    fun trackEvent(
        product: CommonProductContract?,
        quantity: String,
        listIdItemSelection: String?,
        pageType: String?,
        cartServiceProductId: String?,
        position: Int,
        isProductSelect: Boolean,
        quantityToAdd: Double,
        isManualClick: Boolean,
    ) {
        // For example, "food/dairy/milk" gives levels food, dairy and milk. Missing deeper levels
        // are sent as empty strings through getOrNull.
        val category = product?.productCategoriesHierarchy?.split("/")?.toTypedArray()
        val products = mutableListOf<FirebaseItem>()
        // The item list is filled only for manual clicks; otherwise the event carries an empty
        // list. Missing product fields fall back to empty strings, zero or null.
        if (isManualClick) {
            products.add(
                FirebaseItem(
                    product?.productIdForCartService ?: "",
                    product?.name ?: "",
                    category?.firstOrNull() ?: "",
                    ProductContractUtils.getOfferCode(product),
                    "${product?.productType}_${product?.brandName}",
                    product?.price?.oldValue.toDoubleOrZero(),
                    product?.price?.discountValueForAnalytics().toString(),
                    category?.getOrNull(1) ?: "",
                    product?.price?.currency ?: "",
                    quantity.toDouble(),
                    position.toString(),
                    "non_interaction",
                    product?.stock?.stockLevelStatus ?: "",
                    product?.isSponsored.toBooleanOrFalse(),
                    product?.mainOffer?.code ?: product?.firstOffer?.code ?: "",
                    false,
                    if (product != null && product.soldByWeight) product.minimumQuantityForWeight else null
                )
            )
        }
        // Campaign data is only sent for products listed in the ad tech cart placement
        val adtechCampaignData =
            if (listIdItemSelection?.contains(AdTechConstants.ADTECH_CART_PLACEMENTID).toBooleanOrFalse()) {
                CampaignData(
                    AdTechConstants.SPONSORED_AD_TYPE,
                    listIdItemSelection,
                    "${product?.campaignName}|${product?.campaignId}"
                )
            } else {
                null
            }

        // No Firebase event is sent for a null product, even though the item and campaign data
        // were built above.
        if (product != null) {
            // clubPrice is true for any share state other than NO_SHARE_PRODUCT.
            val clubPrice = product.price.shareState() != SharePriceState.NO_SHARE_PRODUCT
            // Values that AppUtils.isNumeric rejects are reported as 0.0 rather than parsed, which
            // avoids a parse failure on text values.
            val minOrderValue =
                product.minBuyingValue.takeIf { AppUtils.isNumeric(it) }?.toDouble() ?: 0.0
            val premiumMinOrderValue =
                product.discountedMinBuyingValue.takeIf { AppUtils.isNumeric(it) }?.toDouble()
                    ?: 0.0
            // An empty or null list id falls back to the first category level, then to "". For
            // example, "" with "food/dairy" gives "food".
            val listName = listIdItemSelection?.takeIf { it.isNotEmpty() }
                ?: category?.firstOrNull() ?: ""

            // Currency comes from the country default rather than the product price. listId,
            // listingPath and searchQuery come from the fields, and quantityToAdd fills two slots
            // of FirebaseScalableProductParams.
            FirebaseEvents.addToCartEvent(
                appContext,
                AnalyticsTracker.truncateScreenName(product.name),
                product.productIdForCartService,
                product.price.oldValue,
                product.price.value,
                "${product.productType}_${product.brandName}",
                category?.firstOrNull() ?: "",
                ProductContractUtils.getOfferCode(product),
                CountryConfigManager.getDefaultCurrencyCode(),
                quantity.toDouble(),
                Product.offerTypeString(
                    product,
                    FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")
                ),
                CountryConfigManager.getSelectedCountry()?.storeId ?: "",
                listId,
                pageType ?: "",
                product.soldByWeight,
                product.stock?.stockLevelStatus ?: "",
                product.isOffer(),
                cartServiceProductId ?: "",
                position.toString(),
                listingPath,
                listName,
                category?.getOrNull(1) ?: "",
                product.price.discountValueForAnalytics(),
                CountryConfigManager.getSelectedCountry()?.code ?: "",
                FeatureToggleHelperImp.isNewCarrefourNowJourneySupported(),
                "non_interaction",
                false,
                clubPrice,
                product.mainOffer?.code ?: product.firstOffer?.code,
                product.isSponsored,
                searchQuery,
                AnalyticsTracker.getPaymentBadgeLabel(listId, product.payWithBnplIcon),
                isProductSelect,
                products,
                FirebaseScalableProductParams(
                    quantityToAdd,
                    product.quantityIncrementValue,
                    product.minimumQuantityForWeight,
                    minOrderValue,
                    premiumMinOrderValue,
                    quantityToAdd,
                    AnalyticsTracker.buildAnalyticsParams(baseSharedPrefs, false),
                    AnalyticsTracker.buildAnalyticsParams(baseSharedPrefs, true),
                    product.productType,
                    category?.getOrNull(2) ?: "",
                    category?.getOrNull(3) ?: ""
                ),
                adtechCampaignData
            )
        }
    }

    /**
     * Logs the amendment failure as a step-5 interaction event whose status tag is built from the
     * error message and "failure". A null orderId is sent as "".
     */
    fun trackOrderAmendmentFailure(orderId: String?, errorMessage: String?) {
        analyticsManager.logEvent(
            FirebaseEvents.interactionEvent(
                orderId.orEmpty(), AddItemsToOrderBottomSheet.buildStatusTag(errorMessage, "failure"),
                "orderamendment_amendementstatu_step5", CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * Uses the same step name and currency as the failure event; only the status tag, built with
     * "success", differs.
     */
    fun trackOrderAmendmentSuccess(orderId: String?, status: String?) {
        analyticsManager.logEvent(
            FirebaseEvents.interactionEvent(
                orderId.orEmpty(), AddItemsToOrderBottomSheet.buildStatusTag(status, "success"),
                "orderamendment_amendementstatu_step5", CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }

    /**
     * Reuses the add-to-cart path with isProductSelect set to true and a fixed quantityToAdd of
     * 0.0, so the Adjust and Firebase add events fire for selections too.
     */
    fun trackProductSelect(
        product: CommonProductContract, position: Int,
        categoryPath: String?, categoryName: String?, tag: String,
        currentLanguage: String, isManualClick: Boolean,
    ) {
        trackAddToCart(
            product, position, categoryPath, categoryName,
            tag, currentLanguage, true, 0.0, isManualClick
        )
    }

    /**
     * Arguments bind by position to sendProductEvents: productLocalCartQty fills quantityToAdd,
     * orderCaseQty fills the page name, the cart service id fills the page type, quantityToAdd
     * fills quantity, quantity fills localCartQty and isRemoveCart fills isManual. trackingProduct
     * is always true.
     */
    fun trackProductEvent(
        product: CommonProductContract,
        position: Int, categoryPath: String?, quantity: Double, quantityToAdd: Double,
        productLocalCartQty: Double, orderCaseQty: String?, isRemoveCart: Boolean,
    ) {
        sendProductEvents(
            product, productLocalCartQty, orderCaseQty,
            ProductContractUtils.getCartServiceProductId(product), position, categoryPath, quantityToAdd, quantity, true, isRemoveCart
        )
    }

    /**
     * Sends a Firebase remove-from-cart event, then for non-null products runs sponsored click and
     * update tracking. A null product leads to no tracking call at all.
     */
    fun sendProductEvents(
        product: CommonProductContract?, quantityToAdd: Double,
        productListPageName: String?, productListPageType: String?,
        productPosition: Int, categoryId: String?, quantity: Double?,
        localCartQty: Double, trackingProduct: Boolean = false, isManual: Boolean = false,
    ) {
        val category = product?.productCategoriesHierarchy?.split("/")?.toTypedArray()
        val products = mutableListOf<FirebaseItem>()
        // Items are added only when isManual is set, and localCartQty is reported as the item
        // quantity.
        if (isManual) {
            products.add(
                FirebaseItem(
                    product?.productIdForCartService ?: "",
                    product?.name ?: "",
                    category?.firstOrNull() ?: "",
                    ProductContractUtils.getOfferCode(product),
                    "${product?.productType}_${product?.brandName}",
                    product?.price?.oldValue.toDoubleOrZero(),
                    product?.price?.discountValueForAnalytics().toString(),
                    category?.getOrNull(1) ?: "",
                    product?.price?.currency ?: "",
                    localCartQty,
                    productPosition.toString(),
                    "non_interaction",
                    product?.stock?.stockLevelStatus ?: "",
                    product?.isSponsored.toBooleanOrFalse(),
                    product?.mainOffer?.code ?: product?.firstOffer?.code ?: "",
                    false,
                    if (product != null && product.soldByWeight) product.minimumQuantityForWeight else null
                )
            )
        }
        // Campaign data is only sent for products listed in the ad tech cart placement
        val adtechCampaignData =
            if (categoryId?.contains(AdTechConstants.ADTECH_CART_PLACEMENTID).toBooleanOrFalse()) {
                CampaignData(
                    AdTechConstants.SPONSORED_AD_TYPE,
                    categoryId,
                    "${product?.campaignName}|${product?.campaignId}"
                )
            } else {
                null
            }

        // The remove event and both ad-tracking calls below are skipped for a null product.
        if (product != null) {
            val minOrderValue =
                product.minBuyingValue.takeIf { AppUtils.isNumeric(it) }?.toDouble() ?: 0.0
            val premiumMinOrderValue =
                product.discountedMinBuyingValue.takeIf { AppUtils.isNumeric(it) }?.toDouble()
                    ?: 0.0
            val listName = categoryId?.takeIf { it.isNotEmpty() }
                ?: category?.firstOrNull() ?: ""

            // Unlike trackEvent, the currency comes from the product price and can be empty, the
            // payment badge is always "", the first scalable param is fixed at 0.0, and
            // localCartQty fills the later quantity slot.
            FirebaseEvents.removeFromCartEvent(
                appContext,
                AnalyticsTracker.truncateScreenName(product.name),
                product.productIdForCartService,
                product.price.oldValue,
                product.price.value,
                "${product.productType}_${product.brandName}",
                category?.firstOrNull() ?: "",
                ProductContractUtils.getOfferCode(product),
                product.price?.currency ?: "",
                localCartQty,
                Product.offerTypeString(
                    product,
                    FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker")
                ),
                CountryConfigManager.getSelectedCountry()?.storeId ?: "",
                listId,
                productListPageName ?: "",
                product.soldByWeight,
                product.stock?.stockLevelStatus ?: "",
                product.isOffer(),
                productListPageType ?: "",
                productPosition.toString(),
                listingPath,
                listName,
                category?.getOrNull(1) ?: "",
                product.price.discountValueForAnalytics(),
                CountryConfigManager.getSelectedCountry()?.code ?: "",
                FeatureToggleHelperImp.isNewCarrefourNowJourneySupported(),
                "non_interaction",
                false,
                product.isSponsored,
                searchQuery,
                "",
                products,
                trackingProduct,
                FirebaseScalableProductParams(
                    0.0,
                    product.quantityIncrementValue,
                    product.minimumQuantityForWeight,
                    minOrderValue,
                    premiumMinOrderValue,
                    localCartQty,
                    AnalyticsTracker.buildAnalyticsParams(baseSharedPrefs, false),
                    AnalyticsTracker.buildAnalyticsParams(baseSharedPrefs, true),
                    product.productType,
                    category?.getOrNull(2) ?: "",
                    category?.getOrNull(3) ?: ""
                ),
                adtechCampaignData
            )

            // Sponsored click tracking runs after the Firebase event and before update tracking.
            if (product.isSponsored.toBooleanOrFalse()) {
                product.fireClickTracking()
            }
            // The update tracking receives quantityToAdd and the possibly null quantity in that
            // order.
            product.fireUpdateTracking(quantityToAdd, quantity)
        }
    }

    /**
     * Sends one combined Firebase add-to-cart event for a frequently-bought-together bundle and
     * one Adjust add-to-cart per product. Bundle products are not tied to the shared listingPath
     * or listId fields.
     */
    fun trackFbtProducts(
        bundleProducts: List<SingleSourceContract>?,
        category: DeliveryTypeCategory?,
        analyticsScreenName: String,
        analyticsScreenType: String,
        listName: String,
        currentLanguage: String,
    ) {
        val products = mutableListOf<FirebaseItem>()
        // The country default currency is used for every item, whatever each product's own price
        // currency is.
        val productCurrency = CountryConfigManager.getDefaultCurrencyCode()
        val emptyValue = 0.0
        // A null bundle list sends nothing. index is zero-based here, unlike the one-based
        // position in trackAddToCart.
        bundleProducts?.forEachIndexed { index, product ->
            if (!product.soldByWeight) {
                products.add(
                    FirebaseItem(
                        product.productIdForCartService,
                        product.name,
                        product.category?.firstOrNull()?.name ?: "",
                        ProductContractUtils.getOfferCode(product),
                        "${product.productType}_${product.brandName}",
                        product.price.oldValue,
                        product.price.discountValueForAnalytics().toString(),
                        product.category?.getOrNull(1)?.name ?: "",
                        productCurrency,
                        1.0,
                        index.toString(),
                        "non_interaction",
                        product.stock?.stockLevelStatus ?: "",
                        product.isSponsored,
                        product.mainOffer?.code ?: product.firstOffer?.code ?: "",
                        false
                    )
                )
                // Adjust is called once per bundle product with the fixed string "1.0".
                AdjustEventTracker.trackAddToCart(product, "1.0")
            } else {
                // Weighted items report a per-step price derived from the minimum buying values.
                // Values rejected by AppUtils.isNumeric count as 0.0.
                val minValue =
                    product.minBuyingValue.takeIf { AppUtils.isNumeric(it) }?.toDouble() ?: 0.0
                val discMinValue =
                    product.discountedMinBuyingValue.takeIf { AppUtils.isNumeric(it) }?.toDouble()
                        ?: 0.0
                // Uses Double division. For example, a 0.5 minimum weight with a 0.25 increment
                // gives quantity 2.0; a zero increment yields Infinity or NaN rather than
                // throwing.
                val quantity = (product.minimumQuantityForWeight / product.quantityIncrementValue)
                // Continuing the example, minValue 10.0 over quantity 2.0 gives itemPrice 5.0.
                val itemPrice = (minValue / quantity)
                // A discount is reported only when a discounted minimum exists. For example, 10.0
                // and 8.0 over quantity 2.0 give 1.0, while 0.0 gives no discount.
                val itemDiscount = if (discMinValue > 0) ((minValue - discMinValue) / quantity) else 0.0
                val item = FirebaseItem(
                    product.productIdForCartService,
                    product.name,
                    product.category?.firstOrNull()?.name ?: "",
                    ProductContractUtils.getOfferCode(product),
                    "${product.productType}_${product.brandName}",
                    itemPrice,
                    itemDiscount.toString(),
                    product.category?.getOrNull(1)?.name ?: "",
                    productCurrency,
                    quantity,
                    index.toString(),
                    "non_interaction",
                    product.stock?.stockLevelStatus ?: "",
                    product.isSponsored,
                    product.mainOffer?.code ?: product.firstOffer?.code ?: "",
                    false,
                    product.minimumQuantityForWeight,
                    product.productType,
                    product.category?.getOrNull(2)?.name ?: "",
                    product.category?.getOrNull(3)?.name ?: ""
                )
                Logger.log("Adding product to FBT add to cart event : $item")
                AdjustEventTracker.trackAddToCart(product, "1.0")
                products.add(item)
            }
        }
        // The event is sent only when at least one item was collected, so an empty bundle sends no
        // Firebase event.
        if (products.isNotEmpty()) {
            // Product-level fields are blank or 0.0 because the details travel in the item list.
            // The screen type, language, screen name and list name fill the listing slots, and the
            // scalable params carry only the common and item-level shared params.
            FirebaseEvents.addToCartEvent(
                appContext,
                "",
                "",
                emptyValue,
                emptyValue,
                "",
                "",
                "",
                productCurrency,
                emptyValue,
                "",
                CountryConfigManager.getSelectedCountry()?.storeId ?: "",
                analyticsScreenType,
                currentLanguage,
                false,
                "",
                false,
                "",
                "",
                analyticsScreenName,
                listName,
                "",
                emptyValue,
                CountryConfigManager.getSelectedCountry()?.code ?: "",
                FeatureToggleHelperImp.isNewCarrefourNowJourneySupported(),
                "non_interaction",
                false,
                false,
                "",
                false,
                "",
                "",
                false,
                products,
                FirebaseScalableProductParams(
                    commonEventParams = AnalyticsTracker.buildAnalyticsParams(baseSharedPrefs, false),
                    itemLevelCommonEventParams = AnalyticsTracker.buildAnalyticsParams(baseSharedPrefs, true)
                ),
                null
            )
        }
    }

}
