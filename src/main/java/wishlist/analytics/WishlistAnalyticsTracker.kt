/*
 * Sends wishlist analytics events through an AnalyticsTracker that is fetched lazily.
 * Wishlist-creation events go through buildEvent, which makes a "custom_event" carrying
 * user_engagement defaults plus store, language and currency. Page-view and item-count events
 * instead extend a screen event from AnalyticsHelper.createScreenEvent. trackProductEvent builds
 * one item map of product fields and wraps it in an enhanced_ecommerce event named by the caller's
 * eventName. In both of its maps the base params from buildAnalyticsParams are merged last, so
 * they replace any same keys set before them.
 */
package wishlist.analytics

import android.content.Context
import app.analytics.tracker.AnalyticsTracker as AnalyticsHelper
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import app.cart2.ProductContractUtils
import app.country.CountryConfigManager
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject

class WishlistAnalyticsTracker @Inject constructor(val context: Context, private val sharedPreferences: BaseSharedPreferences) : WishlistAnalytics {

    /**
     * Created on first access, so the instance is looked up from context only when an event is
     * first sent.
     */
    val tracker: AnalyticsTracker by lazy { AnalyticsTracker.getInstance(context) }
    private fun buildEvent(
        eventAction: String,
        eventLabel: String,
        extraParams: HashMap<String, String>? = null,
        screenName: String? = null
    ): AnalyticsEvent {
        // With no country config the market is sent as an empty string.
        val countryConfigData= app.country.CountryConfigManager.getCountryConfig()
        val market = countryConfigData?.getStoreId() ?: ""

        val params = mutableMapOf<String, Any?>(
            "event_category" to "user_engagement",
            "event_action" to eventAction,
            "event_label" to eventLabel,
            "screen_name" to screenName,
            "language" to sharedPreferences.getLanguage(),
            "market" to market,
            "currency" to CountryConfigManager.getDefaultCurrencyCode(),
            "module_name" to "c4_main"
        )
        
        // Extra entries are copied after the defaults, so a key such as screen_name passed here
        // replaces the default value.
        extraParams?.let { extra ->
            extra.forEach { (key, value) ->
                params[key] = value
            }
        }
        
        // The action and label travel in params, while the event name stays "custom_event" for
        // every caller.
        return AnalyticsEvent("custom_event", params)
    }
    private fun createEvent(eventName: String, params: HashMap<String, Any?>): AnalyticsEvent = AnalyticsEvent(eventName, params)
    override fun trackWishlistItemCount(wishlistName: String, itemCount: Int) {
        // If createScreenEvent returns null nothing is tracked; if the event has no params map it
        // is still sent, only without the count.
        AnalyticsHelper.createScreenEvent(WishlistScreenName.screenName())?.apply {
            params?.put("wishlist_item_count", itemCount.toString())
            tracker.trackEvent(this)
        }
    }

    override fun trackProductEvent(
        eventName: String,
        commonProductContract: CommonProductContract,
        screenName: String,
        language: String,
        screenType: String
    ) {
        val params = HashMap<String, Any?>()
        
        // ============================================================================
        // BUILD ITEM OBJECT
        // Strategy: Create the item object first, then add all item-related params
        // ============================================================================
        val item = HashMap<String, Any?>()
        
        // Item Identification
        val item_id = if (commonProductContract.isSponsored) {
            // Sponsored products are keyed by ad id and others by product id, each followed by the
            // selected country code: ad id A1 in country ae gives A1_ae, and with no selected
            // country the suffix becomes the text null.
            commonProductContract.adId() + "_" + CountryConfigManager.getSelectedCountry()?.getCode()
        } else {
            commonProductContract.getProductId() + "_" + CountryConfigManager.getSelectedCountry()?.getCode()
        }
        item.put("item_id", item_id)
        item.put("is_sponsored", commonProductContract.isSponsored.toString())
        item.put("item_name", AnalyticsHelper.truncateScreenName(commonProductContract.getName()))
        val item_list_name = AnalyticsUtils.buildPairKey(
            "",
            AnalyticsHelper.truncateScreenName(commonProductContract.getName())
        )
        item.put("item_list_name", item_list_name)
        // Pairs the screen name with the product id to form the list id.
        val item_list_id = AnalyticsUtils.buildPairKey(screenName, commonProductContract.getProductId())
        item.put("item_list_id", item_list_id)
        
        // Item Categories
        item.put("item_category", AnalyticsUtils.convertSnackCase(commonProductContract.getProductType()))
        
        
        // Item Variants and Brand
        item.put("item_variant", AnalyticsUtils.convertSnackCase(commonProductContract.getProductVariants()))
        item.put("item_brand", AnalyticsUtils.convertSnackCase(commonProductContract.getBrandName()))
        
        // Pricing Information
        item.put("price", commonProductContract.getPrice().oldValue)
        item.put("currency", CountryConfigManager.getDefaultCurrencyCode())
        item.put("quantity", 1.0)
        
        // Additional Item Metadata
        item.put("item_category5", commonProductContract.getProductType()) 
        // The discount is the price's analytics discount value passed through roundUp.
        val discount = AnalyticsUtils.roundUp(commonProductContract.getPrice().discountValueForAnalytics())
        item.put("discount", discount)
        item.put("stock_status",commonProductContract.getStock().stockLevelStatus.toString() )
        
        // Item Weight (scalable weights for weight-based products)
        if (commonProductContract.getSoldByWeight()) {
            // The label is built from a fixed 1.0, not from the product's own weight.
            val itemWeightInGrams = AnalyticsUtils.gramsLabel(1.0)
            item.put("scalable_weights", itemWeightInGrams)
        } else {
            item.put("scalable_weights", "not_applicable")
        }
        
        // Promotion Tag
        val promotion_tag = if (commonProductContract.isBundledProductItem()) "bundle_deal" else ""
        item.put("promotion_tag", promotion_tag)

        // Holds the same value as promotion_tag: bundle_deal for bundle items, otherwise empty.
        item.put("discount_type", promotion_tag)
        item.put("is_bundle_deal", commonProductContract.isBundledProductItem())

        val productVarient=ProductContractUtils.getExpressSponsoredTag(commonProductContract)
        // Replaces the snake-cased variant put earlier, so item_variant carries the express or
        // sponsored tag.
        item.put("item_variant", productVarient)
        
        // Add base analytics params to item
        item.putAll(AnalyticsHelper.buildAnalyticsParams(sharedPreferences,true))

        // ============================================================================
        // BUILD PARAMS OBJECT
        // Strategy: Create the params object, add all event-level params including
        // items array, then add base analytics params
        // ============================================================================
        
        // Event Information
        params.put("event_action", eventName)
        // Product id and truncated name joined by a pipe, so id P9 named Milk gives P9|Milk.
        val event_label = commonProductContract.getProductId() + "|" + AnalyticsHelper.truncateScreenName(commonProductContract.getName())
        params.put("event_label", event_label)
        
        // Transaction Information
        params.put("currency", commonProductContract.getPrice().currency)
        // The event value uses price.value while the item's price field uses oldValue, so the two
        // can differ.
        params.put("value", commonProductContract.getPrice().value)
        
        // Items Array
        params.put("items", listOf(item))
        
        // Screen/Module Information
        params.put("screen_type", screenType)
        params.put("screen_name", screenName)
        params.put("module_name", "c4_main")
        
        // Event Categories
        params.put("event_category", "enhanced_ecommerce")
        params.put("ga4", "true")
        params.put("language", language)
        
        // Add base analytics params
        params.putAll(AnalyticsHelper.buildAnalyticsParams(sharedPreferences))
        
        // Unlike buildEvent, this uses the caller's eventName as the event name itself.
        tracker.trackEvent(createEvent(eventName, params))
    }
    
    override fun trackWishlistPageView(count: Int) {
        AnalyticsHelper.createScreenEvent("wishlist")?.apply {
            // The wishlist_created key carries the given count, not a creation flag.
            this.params?.putAll(mapOf("wishlist_pageview" to "1","wishlist_created" to count.toString()))
            tracker.trackEvent(this)
        }
    }

    override fun trackWishlistCreated(name: String, default: Boolean, option: String) {
        // The label joins the three arguments with pipes, so Groceries, true and opt1 give
        // Groceries|true|opt1.
        tracker.trackEvent(buildEvent("wishlist_created",
            "$name|$default|$option",
            screenName = "wishlist"))
    }

    override fun trackCreateWishlistStarted() {
        tracker.trackEvent(buildEvent("create_a_wishlist",
            "step_started",
            screenName = "wishlist"))
    }
}
