/*
 * Turns the products a RecyclerView shows on screen into analytics product-impression events. A
 * visibility pass works out the visible adapter range, rebuilds pendingProducts from the adapter's
 * ContractProvider, drops trackedProducts that have left the screen, and pushes the products not
 * yet tracked into a PublishSubject. That pass runs from bindRecyclerView's visibility hook, from
 * the idle-scroll listener or from direct calls. The stream debounces these emissions, moves them
 * into productBatch, sends a view_item_list event, fires view tracking and builds the impression
 * payload, then marks the batch as tracked so it is not reported again while it stays visible. The
 * builders read the configuration fields when a batch is sent, so setters take effect on the next
 * send; reset removes the scroll listener and empties the subscriptions and lists.
 */
package app.cart2

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FirebaseEvents
import app.analytics3.DeliveryHelper
import app.analytics8.AnalyticsUtils
import app.analytics.tracker.AnalyticsTracker as AnalyticsParamsHelper
import app.country.CountryConfigManager
import app.analytics7.AnalyticsEvent
import app.impression.callWhenVisible
import app.impression.putIfValid
import app.logging.Logger2
import app.picker.toDoubleOrZero
import analytics.AnalyticsTracker
import com.jalladex.carrefouruae.feature.home.widget.WrapContentGridLayoutManager
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.fireViewTrackingForAll
import featureflags.AnalyticsConstants
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * provider supplies the io scheduler that the impression stream subscribes on, and
 * baseSharedPreferences feeds the journey type and the shared analytics parameters merged into
 * every event.
 */
class ProductImpressionTracker(
    private val provider: DataSourceProvider,
    private val context: Context,
    private val baseSharedPreferences: BaseSharedPreferences
) {

    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Only the first bindRecyclerView call creates this listener, and scrollListenerOwner
     * remembers the view it was added to so reset removes it from that same view.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var scrollListenerOwner: RecyclerView? = null

    /**
     * Every event built here goes out through this singleton via postAnalyticsEvent.
     */
    private var eventBus: AnalyticsTracker = AnalyticsTracker.getInstance(context)

    /**
     * Holds the candidates from the latest visibility pass; it is cleared and refilled on each
     * pass, and every access outside the stream's first filter locks on the list itself.
     */
    private val pendingProducts = ArrayList<SingleSourceContract>()
    /**
     * Holds the batch the stream is sending; while it is non-empty the stream's second filter
     * drops new emissions.
     */
    private val productBatch = ArrayList<SingleSourceContract>()
    /**
     * Holds products already reported that are still visible; filterNewProducts excludes them, and
     * trackVisibleProducts removes them once they scroll out of view so a later return is reported
     * again.
     */
    private val trackedProducts = ArrayList<SingleSourceContract>()
    private val disposables = CompositeDisposable()

    /**
     * Each emission is the pending list minus tracked products; hasObservers decides whether
     * trackProductImpression must start the stream.
     */
    private var productSubject: PublishSubject<List<SingleSourceContract>> = PublishSubject.create()

    /**
     * With a 400 ms debounce, a burst of visibility passes only sends the last emission, and only
     * once 400 ms pass with no newer one.
     */
    private val debounceMillis = 400L
    private val itemsKey = "items"

    private var listName = ""
    private var screenName = ""
    private var screenType: String? = null
    private var componentId = ""
    private var searchQuery: String? = null
    private var language: String? = null
    private var pageId: String? = null
    private var isSpecialList = false
    private var isSysaRix = false
    private var journeySelection: String? = null
    private var isFbt = false
    /**
     * Read once at construction, so a later toggle change does not affect this instance.
     */
    private var isNewJourneySupported: Boolean = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()

    private fun addPendingProduct(contract: SingleSourceContract) {
        synchronized(pendingProducts) { pendingProducts.add(contract) }
    }

    /**
     * Builds the batch-level map for the legacy impression payload. buildImpressionPayload passes
     * the screen name as listName and the search query as componentId, so search_keyword carries
     * the query while component_ID comes from the componentId field.
     */
    private fun buildBatchEventParams(
        items: ArrayList<HashMap<String, Any?>>,
        impressionTag: String,
        listName: String,
        componentId: String?
    ): Map<String, Any?> {
        DeliveryHelper.getAreaAndCity()
        val params = HashMap<String, Any?>()
        params[itemsKey] = items
        params["item_list"] = AnalyticsUtils.buildPairKey(screenType ?: listName, impressionTag)
        putIfValid(params, "search_keyword", componentId)
        putIfValid(params, "component_ID", AnalyticsUtils.normalizeOrEmpty(this@ProductImpressionTracker.componentId))

        // A clp key is added only for a non-empty pageId other than home_page, as clp_ followed by
        // the normalized page slug.
        if (!TextUtils.isEmpty(pageId) && pageId != "home_page") {
            params["clp"] = "clp_" + AnalyticsUtils.normalizeSlug(pageId)
        }

        // Leaflet lists ignore the list and page values and report fixed category and
        // digital_leaflet screen values.
        if (isSysaRix) {
            params["screen_name"] = CATEGORY_SCREEN + "/" + "digital_leaflet"
            params["screen_type"] = "digital_leaflet"
            params["list"] = CATEGORY_SCREEN + "|" + "e_leaflet"
        } else {
            // screen_name prefers the page slug, then the impression tag, then no_name; for
            // example, a listName of search with no pageId and tag deals gives search|deals.
            val slug = AnalyticsUtils.normalizeSlug(pageId)?.takeIf { it.isNotEmpty() }
            val fallbackTag = impressionTag.takeIf { it.isNotEmpty() }
            val screenNameValue = when {
                slug != null -> "$listName|$slug"
                fallbackTag != null -> "$listName|$fallbackTag"
                else -> "$listName|no_name"
            }
            params["screen_name"] = screenNameValue
            params["screen_type"] = screenType ?: listName
        }

        if (isNewJourneySupported) {
            params["event_type"] = "non_interaction"
            // If updateJourneySelection was never called, journey_selection is sent as an empty
            // string.
            params["journey_selection"] = journeySelection ?: ""
        }
        params["event_category"] = "enhanced_ecommerce"
        params["event_label"] = AnalyticsUtils.buildPairKey(listName, impressionTag)
        params["event_action"] = "product_impressions"
        params["language"] = language
        params["module_name"] = "c4_main"
        return params
    }

    companion object {
        private const val MALL_STORES_SCREEN = "mall_stores"

        private const val SEARCH_SCREEN = "search"
        private const val HERO_BANNER_LIST = "hero_banner"
        private const val BUY_AGAIN_LIST = "BuyAgain"
        private const val NOW_PATH = "now/"
        private const val ONLINE_DEALS_LIST = "online_deals"
        private const val EXPLORE_AND_SHOP_LIST = "explore_and_shop"
        private const val BULK_SAVINGS_LIST = "bulk_savings"
        private const val DEALS_LIST = "deals"
        private const val HOME_PATH = "home/"
        private const val CATEGORY_SCREEN = "category"
        private const val CAROUSEL_PREFIX = "carousel|"

        fun getExploreAndShopList(): String = EXPLORE_AND_SHOP_LIST

        /**
         * Delegates directly to formatDiscountText.
         */
        fun formatDiscount(context: Context, discountPercentage: Double?, absoluteDiscount: Double?, currencyISOCodeSymbol: String?): String =
            formatDiscountText(context, discountPercentage, absoluteDiscount, currencyISOCodeSymbol)

        /**
         * A non-zero percentage wins over an absolute amount, zero counts as no discount and the
         * sign is dropped. For example, -15.0 percent formats 15.0 into the percentage string; 0.0
         * percent with 5.0 absolute uses the absolute string with the currency; both null or zero
         * give an empty string.
         */
        fun formatDiscountText(context: Context, discountPct: Double?, absoluteDiscount: Double?, currency: String?): String {
            return when {
                discountPct != null && discountPct != 0.0 ->
                    context.getString(R.string.discount_percentage, Math.abs(discountPct))

                absoluteDiscount != null && absoluteDiscount != 0.0 ->
                    context.getString(R.string.analytics_discount_value, Math.abs(absoluteDiscount), currency)

                else -> ""
            }
        }
    }

    /**
     * Builds a view_item_list event with one item map per product that has a non-null productId;
     * the rest are skipped without logging.
     */
    private fun sendItemListView(
        products: ArrayList<SingleSourceContract>,
        listName: String,
        screenName: String
    ) {
        val params = HashMap<String, Any?>()

        val validProducts = products.filter { it.productId != null }
        val itemsPayload = ArrayList<HashMap<String, Any?>>()

        validProducts.forEach { product ->
            val item = HashMap<String, Any?>()

            val skuProductId = product.getProductIdForCartService()
            // The hierarchy is split on /, and levels 0 to 3 fill item_category through
            // item_category4. For example, Food/Dairy/Milk leaves item_category4 empty, because
            // getOrNull gives null and orEmpty turns it into an empty string.
            val categories = product.productCategoriesHierarchy?.split("/")

            // Sponsored products with a non-empty ad id use that id, and all others use the
            // cart-service id; either way it is suffixed with an underscore and the selected
            // country's code.
            val adId = if (product.isSponsored) product.adId() else null
            if (!adId.isNullOrEmpty()) {
                item["item_id"] = adId + "_" + CountryConfigManager.getSelectedCountry()?.code
            } else {
                item["item_id"] =skuProductId  + "_" + CountryConfigManager.getSelectedCountry()?.code
            }

            item["is_sponsored"] = ""+product.isSponsored

            // Bundle items get bundle_deal in both promotion_tag and discount_type; all other
            // items get empty strings.
            val promoTag = if (product.isBundledProductItem) "bundle_deal" else ""
            item["promotion_tag"] = promoTag
            item["discount_type"] = promoTag
            item["is_bundle_deal"] = product.isBundledProductItem

            item["item_name"] = AnalyticsParamsHelper.truncateScreenName(product.name)

            // The brand is an empty string only when both productType and brandName are null;
            // otherwise the two are joined with an underscore and then snake-cased.
            val brand = if (product.brandName == null && product.productType == null) {
                ""
            } else {
                product.productType.toString() + "_" + product.brandName.toString()
            }

            item["item_brand"] = AnalyticsUtils.toSnakeCase(brand.orEmpty())

            val category0 = categories?.firstOrNull().orEmpty()
            item["item_category"] = AnalyticsUtils.normalizeSlug(category0)

            // For buy_again the list name is suffixed with the second category's name, so
            // categories [A, B] give buy_again|B, and fewer than two categories leave the suffix
            // empty.
            if (listName == "buy_again") {
                val categoryNames = product.category
                val brandName = if (categoryNames != null) {
                    if (categoryNames.size >= 2) categoryNames[1].name else ""
                } else {
                    null
                }
                item["item_list_name"] = "$listName|"+brandName
                item["item_list_id"] = "$listName|"+brandName
            } else if (listName.contains(AnalyticsConstants.ADTECH_CART_PLACEMENTID)) {
                item["item_list_name"] = "$screenName|$listName"
                item["item_list_id"] = "$screenName|$listName"
                item["sponsored_ad_type"] = AnalyticsConstants.SPONSORED_AD_TYPE
                item["sponsored_ad_info"] = listName
                item["sponsored_campaign_info"] = product.campaignName+"|"+product.campaignId}
             else {
                item["item_list_name"] = AnalyticsUtils.normalizeSlug(listName)
                item["item_list_id"] = AnalyticsUtils.normalizeSlug(listName)
            }

            val category1 = categories?.getOrNull(1).orEmpty()
            item["item_category2"] = AnalyticsUtils.normalizeSlug(category1)

            val category2 = categories?.getOrNull(2).orEmpty()
            item["item_category3"] = AnalyticsUtils.normalizeSlug(category2)

            val category3 = categories?.getOrNull(3).orEmpty()
            item["item_category4"] = AnalyticsUtils.normalizeSlug(category3)

            item["item_variant"] = getExpressSponsoredTag(product)

            item["price"] = product.price?.oldValue.toDoubleOrZero()
            item["value"] = product.price?.value.toDoubleOrZero()
            item["quantity"] = "${product.minimumQuantity}"
            item["discount"] = product.price.discountValueForAnalytics()
            item["stock_status"] = product.stock.stockLevelStatus?.lowercase()
            item["item_category5"] = product.productType?.lowercase()
            item["is_fbt"] = isFbt

            // Products sold by weight report their minimum weight quantity; all others report
            // not_applicable.
            if (product.soldByWeight) {
                item["scalable_weights"] = product.minimumQuantityForWeight
            } else {
                item["scalable_weights"] =
                    "not_applicable"
            }

            // Offer products use their cart-service id as affiliation; all others use a fixed
            // retailer string.
            val affiliation = if (product.isOffer()) product.getProductIdForCartService() else "Example Retail"
            item["affiliation"] = affiliation

            // ab_test_tag is only added when the payment badge label for this screen is non-empty.
            val abTestTag = AnalyticsParamsHelper.getPaymentBadgeLabel(screenName, product.payWithBnplIcon)
            if (abTestTag.isNotEmpty()) {
                item["ab_test_tag"] = abTestTag
            }

            // This event's index is one-based, so indexInList 2 is sent as 3;
            // buildImpressionPayload sends the raw zero-based value.
            item["index"] = "${product.indexInList + 1}"

            // HashMap.putAll overwrites, so any shared parameter with the same key as an item
            // field above replaces it.
            item.putAll(
                AnalyticsParamsHelper.buildAnalyticsParams(
                    baseSharedPreferences,
                    true
                )
            )

            itemsPayload.add(item)
        }

        params[itemsKey] = itemsPayload
        if (isNewJourneySupported) {
            params["event_type"] = "non_interaction"
        }

        params["currency"] = CountryConfigManager.getDefaultCurrencyCode()
        params["event_category"] = "enhanced_ecommerce"
        // Keeps only the text before the first | of the pair key, or the whole key when it has
        // none.
        params["event_label"] = AnalyticsUtils.buildPairKey(screenName, listName)?.substringBefore("|")
        params["event_action"] = "product_impressions"
        params["module_name"] = "c4_main"
        params["ga4"] = "true"
        params["language"] = language

        if (isSysaRix) {
            params["screen_name"] =
                "$screenType/digital_leaflet"
            params["screen_type"] =
                "$screenType/digital_leaflet"
            params["screen_type"] =
                "digital_leaflet"
            params["list"] = ("category" + "|" + "e_leaflet")
        } else {
            // The home screen sends its bare name. Other screens append the page slug, then the
            // search query, then no_name; for example, screen search with query milk and no pageId
            // gives search|milk.
            if (screenName == "home") {
                params["screen_name"] = screenName
            } else {
                val slug = AnalyticsUtils.normalizeSlug(pageId)?.takeIf { it.isNotEmpty() }
                val query = searchQuery?.takeIf { it.isNotEmpty() }
                val screenNameValue =
                    if (slug != null) "${screenName}|$slug" else if (query != null) "$screenName|$query" else "$screenName|no_name"
                params["screen_name"] = screenNameValue
            }
            params["screen_type"] = screenType ?: screenName
        }

        val country = CountryConfigManager.getSelectedCountry()
        // If no country is selected, market is sent as an empty string.
        params["market"] = country?.storeId ?: ""
        params.putAll(AnalyticsParamsHelper.buildAnalyticsParams(baseSharedPreferences))

        postAnalyticsEvent("view_item_list", params)
    }

    /**
     * Builds one dimension map per product and wraps them with buildBatchEventParams. A product
     * that throws a NullPointerException while being mapped is logged and left out, and the loop
     * goes on with the rest.
     */
    private fun buildImpressionPayload(
        items: ArrayList<SingleSourceContract>,
        listName: String,
        screenName: String,
        componentId: String
    ): Map<String, Any?> {
        val payload = ArrayList<HashMap<String, Any?>>()
        // Starts as the list name. The first sponsored product switches it to the sponsored
        // listing label, and the label then stays for the whole batch, because the variable lives
        // outside the loop.
        var impressionTag = listName

        Logger2.log("Logging : ----------------------------")

        for (product in items) {
            try {
                val productItem = HashMap<String, Any?>()
                val skuProductId = product.getProductIdForCartService()

                if (!product.isSponsored) {
                    productItem["item_id"] = skuProductId
                } else {
                    impressionTag =
                        FirebaseEvents.sponsoredListingLabel(listName, "search")
                    productItem["item_id"] = skuProductId
                }

                productItem["item_name"] = AnalyticsParamsHelper.truncateScreenName(product.name)
                productItem["item_category"] = product.productCategoriesHierarchy

                // Offers report their offer code as the variant, and other products report their
                // unit type, or an empty string when it is missing.
                val variant = if (product.isOffer()) {
                    getOfferCode(product)
                } else {
                    product.unitType ?: ""
                }
                productItem["item_variant"] = AnalyticsUtils.toSnakeCase(variant)

                productItem["item_brand"] = AnalyticsUtils.toSnakeCase(product.brandName ?: "")
                productItem["price"] = product.price?.value.toDoubleOrZero()
                productItem["value"] = product.price?.value
                productItem["currency"] = if (product.price != null) product.price.currency else ""
                // Zero-based here, unlike the one-based index in sendItemListView.
                productItem["index"] = "${product.indexInList}"

                if (!TextUtils.isEmpty(searchQuery)) {
                    productItem["dimension81"] = searchQuery
                }

                productItem["dimension7"] = AnalyticsUtils.normalizeOrEmpty(product.productType)
                productItem["dimension14"] = AnalyticsUtils.toSnakeCase(product.stock?.stockLevelStatus ?: "")
                productItem["dimension53"] = AnalyticsUtils.normalizeOrEmpty(product.supplier)
                putIfValid(productItem, "dimension54", AnalyticsUtils.normalizeOrEmpty(product.offerId))

                // dimension52 is set to true only for a non-empty shop name; otherwise the key is
                // absent.
                if (product.shopName != null && product.shopName.length > 0) {
                    productItem["dimension52"] = true.toString()
                }

                putIfValid(productItem, "dimension80", AnalyticsUtils.normalizeOrEmpty(componentId))

                val discountText = product.price?.let {
                    formatDiscountText(
                        context,
                        it.discountPercentage,
                        it.absoluteDiscount,
                        it.currency
                    )
                } ?: ""

                // dimension23 becomes true or false depending on whether formatDiscountText
                // produced any text, and dimension51 carries that text.
                val discountAvailable = !StringUtils.isNullOrEmpty(discountText)
                productItem["dimension23"] = discountAvailable.toString()
                productItem["dimension51"] = discountText
                productItem["dimension93"] = skuProductId
                productItem["dimension108"] = "${product.isCarrfourExpress}"


                if (!TextUtils.isEmpty(listName)) {
                    productItem["dimension103"] = AnalyticsUtils.normalizeOrEmpty(listName)
                }

                payload.add(productItem)
            } catch (e: NullPointerException) {
                Logger2.logError(e.message)
            }
        }

        return buildBatchEventParams(payload, impressionTag, screenName, searchQuery)
    }

    private fun clearPendingProducts() {
        synchronized(pendingProducts) { pendingProducts.clear() }
    }

    /**
     * Keeps the products whose analytics id matches no tracked product. Duplicates inside the
     * input are not collapsed, and the lock on products is the same monitor addPendingProduct uses
     * when callers pass pendingProducts.
     */
    private fun filterNewProducts(products: List<SingleSourceContract>): List<SingleSourceContract> {
        val uniqueProducts = ArrayList<SingleSourceContract>()
        synchronized(products) {
            products.forEach { product ->
                val alreadyTracked = synchronized(trackedProducts) {
                    trackedProducts.any { it.getProductIdForAnalytics() == product.getProductIdForAnalytics() }
                }
                if (!alreadyTracked) uniqueProducts.add(product)
            }
        }
        return uniqueProducts
    }

    /**
     * Each call adds another subscription to disposables. The filters drop an emission when
     * pendingProducts is empty at that moment or when a previous batch is still in productBatch;
     * note that they check the fields, not the emitted list.
     */
    private fun startImpressionStream() {
        disposables.add(
            productSubject
                .subscribeOn(provider.io())
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .filter { pendingProducts.isNotEmpty() }
                .filter { productBatch.isEmpty() }
                .map { items ->
                    synchronized(productBatch) {
                        // The emitted list is copied into productBatch, and pendingProducts is
                        // cleared so the same candidates are not emitted again.
                        productBatch.clear()
                        productBatch.addAll(items)
                        clearPendingProducts()
                        productBatch
                    }
                }
                .filter { productBatch.isNotEmpty() }
                .map { items ->
                    synchronized(items) {
                        // The event, the view tracking and the payload are produced in this order
                        // on the io scheduler while holding the batch's lock.
                        sendItemListView(items, listName, screenName)
                        saveProductsToStore(items)
                        buildImpressionPayload(items, listName, screenName, componentId)
                    }
                }
                .doOnNext {
                    // Moving the batch into trackedProducts makes filterNewProducts skip these
                    // products, and clearing productBatch lets the next emission through the gate.
                    synchronized(trackedProducts) { trackedProducts.addAll(productBatch) }
                    synchronized(productBatch) { productBatch.clear() }
                }
                .subscribe(NoOpMapConsumer, ErrorLogConsumer)
        )
    }

    private fun postAnalyticsEvent(eventName: String, params: Map<String, Any?>) {
        eventBus.logEvent(AnalyticsEvent(eventName, params))
    }

    private fun saveProductsToStore(products: ArrayList<SingleSourceContract>) {
        products.fireViewTrackingForAll()
    }

    // ------------------------------------------------------------------
    // Public configuration
    // ------------------------------------------------------------------
    fun setPageId(pageId: String?) {
        this.pageId = pageId
    }

    fun setComponentId(componentId: String) {
        this.componentId = componentId
    }

    fun setFbt(isFbt: Boolean) {
        this.isFbt = isFbt
    }

    fun setSpecialList(special: Boolean) {
        this.isSpecialList = special
    }

    fun updateJourneySelection() {
        // Reads the journey type now, so a later change in preferences needs another call; the
        // value is only sent when isNewJourneySupported is true.
        journeySelection = AnalyticsParamsHelper.getItemsTag(baseSharedPreferences.getJourneyType())
    }

    fun setLanguage(language: String?) {
        this.language = language
    }

    fun setListName(listName: String) {
        this.listName = listName
    }

    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    fun setScreenType(screenType: String?) {
        this.screenType = screenType
    }

    fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
    }

    // ------------------------------------------------------------------
    // Tracking API
    // ------------------------------------------------------------------
    fun trackProductImpression(product: SingleSourceContract) {
        // Adds the product, then emits every pending product that is not tracked, not just this
        // one.
        addPendingProduct(product)
        // There are no observers before the first start and after reset or an error ends the
        // subscription, so the stream is restarted in those cases.
        if (!productSubject.hasObservers()) {
            startImpressionStream()
        }
        productSubject.onNext(filterNewProducts(pendingProducts))
    }

    /**
     * Tracks product impressions based on visible items in a RecyclerView.
     *
     * @param recyclerView        The RecyclerView being observed
     * @param firstVisibleItem    Adapter position of the first visible item
     * @param lastVisibleItem     Adapter position of the last visible item
     * @param sequenceNumber      Adapter position of the first completely visible item
     * @param rowNumber           Adapter position of the last completely visible item
     * @param firstChild          Optional view for the first visible item
     * @param lastChild           Optional view for the last visible item
     * @param forceTrack          If true, bypasses debounce and immediately tracks data
     */
    fun trackVisibleProducts(
        recyclerView: RecyclerView,
        firstVisibleItem: Int,
        lastVisibleItem: Int,
        sequenceNumber: Int,
        rowNumber: Int,
        firstChild: View?,
        lastChild: View?,
        forceTrack: Boolean
    ) {
        // The completely visible range is the default; the checks below may widen it to partly
        // visible edge items.
        var startIndex = sequenceNumber
        var endIndex = rowNumber

        // Adjust start index for first child visibility
        if (firstVisibleItem > startIndex && firstChild != null) {
            val width = firstChild.measuredWidth
            val height = firstChild.measuredHeight
            val location = IntArray(2)
            firstChild.getLocationOnScreen(location)
            // The width clause reduces to a non-zero horizontal offset of at most a third of the
            // width. For example, with width 300, an offset of 100 passes and 101 fails.
            if (width != 0 && abs(location[0]) != 0 && width - abs(location[0]) >= width - width / 3 &&
                height != 0 && abs(location[0]) != 0 && height - abs(location[0]) >= height - height / 3
            ) {
                startIndex = firstVisibleItem
            }
        }

        // Adjust end index for last child visibility
        if (lastVisibleItem > endIndex && lastChild != null) {
            val width = lastChild.measuredWidth
            val height = lastChild.measuredHeight
            val location = IntArray(2)
            lastChild.getLocationOnScreen(location)
            val recyclerWidth = recyclerView.measuredWidth
            val recyclerHeight = recyclerView.measuredHeight
            // The width clause needs recyclerWidth minus the offset to be at least two thirds of
            // the child's width. For example, with recyclerWidth 1080 and width 300, offsets up to
            // 880 pass.
            if (width != 0 && abs(location[0]) != 0 && recyclerWidth > 0 && recyclerWidth - abs(location[0]) >= width - width / 3 &&
                height != 0 && abs(location[0]) != 0 && recyclerHeight > 0 && recyclerHeight - abs(location[0]) >= height - height / 3
            ) {
                endIndex = lastVisibleItem
            }
        }

        // -1 means the layout manager found no such position, so the pass ends before
        // pendingProducts is touched.
        if (endIndex == -1 || startIndex == -1) return

        // The pending list is rebuilt from the visible range on every call. The adapter must
        // implement ContractProvider, or the cast in the loop below throws.
        clearPendingProducts()
        val visibleProductCodes = ArrayList<String>()
        // The pre-N branch walks this snapshot so it can remove items from trackedProducts without
        // iterating the list it is changing.
        val trackedCopy = synchronized(trackedProducts) { ArrayList(trackedProducts) }

        // Collect visible products
        for (position in startIndex..endIndex) {
            (recyclerView.adapter as ContractProvider).getContractAt(position)?.apply {
                // The adapter position becomes the index both payloads report.
                indexInList = position
                addPendingProduct(this)
                productCode?.let { visibleProductCodes.add(it) }
            }
        }

        // Remove tracked products not in the visible set
        if (visibleProductCodes.isNotEmpty()) {
            synchronized(trackedProducts) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // removeIf needs API 24, hence the version check.
                        trackedProducts.removeIf { product ->
                            !visibleProductCodes.contains(product.productCode ?: "")
                        }
                    } else {
                        for (product in trackedCopy) {
                            if (!visibleProductCodes.contains(product.productCode ?: "")) {
                                trackedProducts.remove(product)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger2.logThrowable(e)
                }
            }
        }

        // Handle force-track or standard debounced tracking
        if (forceTrack) {
            // Sends synchronously on the caller's thread, skipping the debounce and the stream.
            // These products are not added to trackedProducts, so filterNewProducts still treats
            // them as new afterward.
            synchronized(pendingProducts) {
                sendItemListView(pendingProducts, listName, screenName)
                saveProductsToStore(pendingProducts)
                buildImpressionPayload(pendingProducts, listName, screenName, componentId)
            }
            return
        }

        productSubject.onNext(filterNewProducts(pendingProducts))
    }

    fun trackRecyclerViewVisibility(recyclerView: RecyclerView?, forceTrack: Boolean = false) {
        // Returns without tracking when there is no view or no layout manager.
        if (recyclerView == null || recyclerView.layoutManager == null) return

        // Get the layout manager (assuming a linear or grid layout)
        val layoutManager = if (recyclerView.layoutManager is WrapContentGridLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so both branches use the same find
            // methods; any other layout manager type makes the cast throw ClassCastException.
            recyclerView.layoutManager as GridLayoutManager
        } else {
            recyclerView.layoutManager as LinearLayoutManager
        }

        // Calculate the visible range of the RecyclerView
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // Positions of the first and last completely visible items
        val startItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val endItem = layoutManager.findLastCompletelyVisibleItemPosition()

        // Get the view holder for the first and last visible items
        val firstViewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisibleItem)
        val firstView = firstViewHolder?.itemView

        val lastViewHolder = recyclerView.findViewHolderForAdapterPosition(lastVisibleItem)
        val lastView = lastViewHolder?.itemView
        trackVisibleProducts(
            recyclerView,
            firstVisibleItem,
            lastVisibleItem,
            startItem,
            endItem,
            firstView,
            lastView,
            forceTrack
        )
    }

    fun bindRecyclerView(
        recyclerView: RecyclerView,
        adapter: ContractProvider,
        listName: String,
        isSysaRix: Boolean,
        query: String? = null
    ) {
        // Schedules a first visibility pass through callWhenVisible, so items shown before any
        // scroll are also tracked.
        recyclerView.callWhenVisible {
            trackRecyclerViewVisibility(recyclerView)
        }

        // Configure tracker state (listName, digital leaflet, search query)
        this.listName = listName
        this.isSysaRix = isSysaRix
        // Overwrites any earlier setSearchQuery value, including with null when query is omitted.
        this.searchQuery = query

        // SCROLL TRACK THE VISIBLITY
        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the idle state triggers a pass, so a fling produces one pass when it
                    // stops rather than one per frame.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    trackRecyclerViewVisibility(recyclerView)
                }
            }
            recyclerView.addOnScrollListener(scrollListener!!)
            scrollListenerOwner = recyclerView
        }

        // Called on every bind, so each bind adds another subscription to the same subject.
        startImpressionStream()
    }

    /**
     * Drops this tracker's references and removes the scroll listener from its RecyclerView.
     */
    fun reset() {
        Logger2.log("Clear()")
        preDrawListener = null
        scrollListener?.let { scrollListenerOwner?.removeOnScrollListener(it) }
        scrollListenerOwner = null
        scrollListener = null
        // CompositeDisposable.clear disposes the current subscriptions but leaves the container
        // usable, so a later bind or trackProductImpression can start the stream again.
        disposables.clear()
        synchronized(pendingProducts) { pendingProducts.clear() }
        synchronized(trackedProducts) { trackedProducts.clear() }
    }

    /**
     * Arbitrates touches between this horizontal list and an enclosing products_grid RecyclerView.
     */
    class ProductTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        private var downX: Float = 0f
        private var downY: Float = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN) {
                // On touch down the parent chain is asked not to intercept, so this list gets the
                // gesture by default.
                rv.parent.requestDisallowInterceptTouchEvent(true)
                downX = e.rawX
                downY = e.rawY
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dX = abs(e.rawX - downX)
                val dY = abs(e.rawY - downY)
                // A mostly vertical drag (for example dX 5, dY 20) walks up the ancestors to the
                // products_grid RecyclerView and lets it intercept again, and returning false
                // keeps this list from claiming the gesture.
                if (dY > dX) {
                    var parent = rv.parent
                    while (parent != null) {
                        if (parent is RecyclerView && parent.id == com.jalladex.carrefouruae.R.id.products_grid) {
                            parent.requestDisallowInterceptTouchEvent(false)
                            break
                        }
                        parent = parent.parent
                    }
                    return false
                }
            }
            return super.onInterceptTouchEvent(rv, e)
        }
    }

    /**
     * The impression payload the stream produces is discarded here.
     */
    private object NoOpMapConsumer : Consumer<Map<String, Any?>> {
        override fun accept(value: Map<String, Any?>) = Unit
    }

    /**
     * Errors are logged; under RxJava rules an error also ends the subscription.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger2.logThrowable(t)
        }
    }

    fun attachTouchListener(recyclerView: RecyclerView) {
        // Each call adds a new listener instance, so repeated calls stack listeners.
        recyclerView.addOnItemTouchListener(ProductTouchListener())
    }

    fun setTrackingListName(listName: String) {
        // Same effect as setListName.
        this.listName = listName
    }
}
