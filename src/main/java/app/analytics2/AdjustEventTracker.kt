/*
 * Builds Adjust events for purchase, add-to-cart, session, market, search-result click and
 * checkout tap, and hands each one to the AnalyticsTracker singleton. Each tracking method creates
 * a fresh AdjustEvent and adds the same four base partner parameters: the app instance id, the
 * user's email passed through AndroidUtils.md5Base64, a fixed hostname, and the snake-cased store
 * id of the current country config. It then submits the event. The two product methods also add
 * item fields and three JSON arrays, built by the private helpers, that each describe the single
 * product passed in. Nothing is cached between calls, so the country config, user session and
 * tracker instance are looked up again on every call.
 */
package app.analytics2

import com.adjust.sdk.AdjustEvent
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.cysanex.base.utils.AndroidUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.AnalyticsTracker
import app.analytics3.DeliveryHelper
import app.country.CountryConfigManager
import app.deeplink.AppUtils
import app.base.AppComponentHolder
import app.analytics8.AnalyticsUtils
import app.logging.Logger

/**
 * Adjust-only event tracking.
 */
internal class AdjustEventTracker {

    /**
     * All members live on the companion object and it holds no fields, so callers use
     * AdjustEventTracker.trackPurchase(...) and the others directly, without creating an instance.
     */
    @Instrumented
    companion object {

        /**
         * Builds a list with one parameter map holding the product id and quantity.
         *
         * @param productContract Product to describe.
         * @param quantityStr String representation of quantity (e.g., "2").
         * @param useQuantityOne If true, always use quantity 1.
         * @return List of parameter maps with id and quantity.
         */
        private fun buildQuantityItems(
            productContract: CommonProductContract?,
            quantityStr: String,
            useQuantityOne: Boolean = false
        ): List<HashMap<String, Any>> {
            // Holds at most one map because only the single product passed in is described; a null
            // product leaves it empty, which serializes to [].
            val quantityList: MutableList<HashMap<String, Any>> = ArrayList()
            try {
                if (productContract != null) {
                    val map = HashMap<String, Any>()
                    map["id"] = productContract.productId
                    // A product sold by weight, or any call with useQuantityOne set, reports the
                    // string "1"; otherwise the caller's string passes through unchanged. For
                    // example, a weighed product with quantityStr "2.5" gives {"id": <productId>,
                    // "quantity": "1"}.
                    if (productContract.soldByWeight || useQuantityOne) {
                        map["quantity"] = "1"
                    } else {
                        map["quantity"] = quantityStr
                    }
                    quantityList.add(map)
                }
            } catch (e: NullPointerException) {
                // A NullPointerException raised while reading the product is logged and swallowed,
                // so the method still returns the list built so far instead of failing the whole
                // event.
                Logger.logError(e.message)
            }
            return quantityList
        }

        /**
         * Builds the list of product IDs used for the sc_items parameter.
         *
         * @param productContract Product to describe.
         * @return List of product IDs.
         */
        private fun buildProductIds(productContract: CommonProductContract?): ArrayList<String> {
            // A plain list of id strings rather than maps; both product events serialize it with
            // AppUtils.toJson for sc_items, so one product with id 123 gives ["123"].
            val productIds = ArrayList<String>()
            try {
                if (productContract != null) {
                    productIds.add(productContract.productId)
                }
            } catch (e: NullPointerException) {
                Logger.logError(e.message)
            }
            return productIds
        }

        /**
         * Builds the list of content_id parameter maps used for the tt_contents parameter.
         *
         * @param productContract Product to describe.
         * @return List of maps with "content_id" key.
         */
        private fun buildContentMaps(productContract: CommonProductContract?): List<HashMap<String, Any>> {
            // Same one-product shape as buildQuantityItems, but keyed content_id and without a
            // quantity; it is empty when the product is null.
            val contentIds: MutableList<HashMap<String, Any>> = ArrayList()
            try {
                if (productContract != null) {
                    val contentMap = HashMap<String, Any>()
                    contentMap["content_id"] = productContract.productId
                    contentIds.add(contentMap)
                }
            } catch (e: NullPointerException) {
                Logger.logError(e.message)
            }
            return contentIds
        }

        /**
         * Retrieves a flag indicating if the user is logged in and has a default address.
         *
         * @return A String representing the flag: "false" if there is an error or the user is not logged in,
         *         otherwise the string representation of the defaultAddress property from the user's cached address data.
         */
        fun getDefaultAddressFlag(): String {
            // Starts as the string "false" and stays so for a logged-out user, a missing cached
            // address, a null defaultAddress, or any exception from the lookup.
            var defaultAddress = "false"
            if (AppComponentHolder.getApplication().getUserSession().isLoggedIn()) {
                try {
                    val userAddressData: Address? =
                        DeliveryHelper.getCachedAddress()
                    if (userAddressData != null && userAddressData.defaultAddress != null) {
                        // Uses the property's toString, so for a Boolean defaultAddress the result
                        // is "true" or "false", matching the fallback's format.
                        defaultAddress = userAddressData.defaultAddress.toString()
                    }
                } catch (e: Exception) {
                    // Any exception from DeliveryHelper is logged here and the method returns the
                    // "false" default instead of throwing.
                    Logger.logException(e)
                }
            }
            return defaultAddress
        }

        /**
         * Track purchase event in Adjust with all required parameters.
         */
        fun trackPurchase(productContract: CommonProductContract, quantity: String) {
            // A new Gson is built per call. The is-Gson checks below route serialization through
            // GsonInstrumentation.toJson, which takes the Gson instance as its first argument; the
            // else branches call gson.toJson directly.
            val gson = GsonBuilder().create()
            // May be null when no country config is loaded; then null is what reaches
            // AnalyticsUtils.toSnakeCase for the market value.
            val config: CountryConfigData? = CountryConfigManager.getCountryConfig()
            
            // Create Adjust event
            val adjustEvent = AdjustEvent("9poeky")
            
            // Add base parameters
            adjustEvent.addPartnerParameter("app_instance_id", AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).getAppInstanceId())
            adjustEvent.addPartnerParameter("hashed_email", AndroidUtils.md5Base64(AppComponentHolder.getApplication().getUserSession().getEmail()))
            adjustEvent.addPartnerParameter("hostname", "adjust.retailer.example")
            // The market value is the current store id, snake-cased the same way in every event
            // this class sends.
            adjustEvent.addPartnerParameter("market", AnalyticsUtils.toSnakeCase(if (config != null) config.storeId else null))
            // The item fields are converted to strings and then passed through toSnakeCase,
            // including the numeric quantity and price strings.
            adjustEvent.addPartnerParameter("item_id", AnalyticsUtils.toSnakeCase(productContract.productId))
            adjustEvent.addPartnerParameter("item_quantity", AnalyticsUtils.toSnakeCase(quantity))
            adjustEvent.addPartnerParameter("item_id", AnalyticsUtils.toSnakeCase(productContract.productId))
            // The price parameter is the toString of the price value; a value of 12.5 gives "12.5"
            // before snake-casing.
            adjustEvent.addPartnerParameter("item_price", AnalyticsUtils.toSnakeCase(productContract.getPrice().value.toString()))
            
            // Add event-specific parameters
            adjustEvent.addPartnerParameter("fb_content_id_2",
                if (gson is Gson) GsonInstrumentation.toJson(
                    gson,
                    buildQuantityItems(productContract, quantity)
                ) else gson.toJson(
                    buildQuantityItems(productContract, quantity)
                )
            )
            // sc_items uses AppUtils.toJson instead of the local Gson, and lists ids only, without
            // quantities.
            adjustEvent.addPartnerParameter("sc_items", AppUtils.toJson(buildProductIds(productContract)))
            // tt_contents holds one {"content_id": <productId>} entry for the product, matching
            // TikTok-style content lists by key name only.
            adjustEvent.addPartnerParameter("tt_contents",
                if (gson is Gson) GsonInstrumentation.toJson(
                    gson,
                    buildContentMaps(productContract)
                ) else gson.toJson(
                    buildContentMaps(productContract)
                )
            )
            // Both product events send the constant "product" as fb_content_type.
            adjustEvent.addPartnerParameter("fb_content_type", "product")
            val price: PriceContract? = productContract.getPrice()
            // The safe call means a null price produces the literal string "null" here rather than
            // an exception, because Kotlin's toString on a null receiver returns "null".
            adjustEvent.addPartnerParameter("value", price?.value.toString())
            val currencyPrice: PriceContract? = productContract.getPrice()
            // Currency goes through toUpperSnakeCase, while the other values in this event go
            // through toSnakeCase.
            adjustEvent.addPartnerParameter("currency", AnalyticsUtils.toUpperSnakeCase(currencyPrice?.currency))
            // Track event
            AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).trackAdjustEvent(adjustEvent)
        }

        /**
         * Track session event in Adjust.
         */
        fun trackSessionEvent() {
            // Sends only the four base parameters; no product data is attached.
            val config: CountryConfigData? = CountryConfigManager.getCountryConfig()
            
            // Create Adjust session event
            val adjustEvent = AdjustEvent("req36i")
            
            // Add base parameters
            adjustEvent.addPartnerParameter("app_instance_id", AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).getAppInstanceId())
            adjustEvent.addPartnerParameter("hashed_email", AndroidUtils.md5Base64(AppComponentHolder.getApplication().getUserSession().getEmail()))
            adjustEvent.addPartnerParameter("hostname", "adjust.retailer.example")
            adjustEvent.addPartnerParameter("market", AnalyticsUtils.toSnakeCase(if (config != null) config.storeId else null))
            
            // Track event
            AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).trackAdjustEvent(adjustEvent)
        }

        /**
         * Track a click on a search result in Adjust: the base parameters only, under the event's
         * name (its dashboard token is not in the app).
         */
        fun trackSearchResultClick() {
            // Builds the same four base parameters as trackSessionEvent; only the identifier
            // passed to AdjustEvent differs.
            val config: CountryConfigData? = CountryConfigManager.getCountryConfig()
            val adjustEvent = AdjustEvent("search_result_click")
            adjustEvent.addPartnerParameter("app_instance_id", AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).getAppInstanceId())
            adjustEvent.addPartnerParameter("hashed_email", AndroidUtils.md5Base64(AppComponentHolder.getApplication().getUserSession().getEmail()))
            adjustEvent.addPartnerParameter("hostname", "adjust.retailer.example")
            adjustEvent.addPartnerParameter("market", AnalyticsUtils.toSnakeCase(if (config != null) config.storeId else null))
            // Submitted through the AnalyticsTracker singleton, which is resolved from the
            // application context on every call, like the other events.
            AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).trackAdjustEvent(adjustEvent)
        }

        /**
         * Track a tap on the checkout button in Adjust: the base parameters only, under the
         * event's name (its dashboard token is not in the app).
         */
        fun trackCheckoutCta() {
            // Same shape as trackSearchResultClick: a base-parameter-only event under its own
            // identifier.
            val config: CountryConfigData? = CountryConfigManager.getCountryConfig()
            val adjustEvent = AdjustEvent("checkout_cta")
            adjustEvent.addPartnerParameter("app_instance_id", AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).getAppInstanceId())
            adjustEvent.addPartnerParameter("hashed_email", AndroidUtils.md5Base64(AppComponentHolder.getApplication().getUserSession().getEmail()))
            adjustEvent.addPartnerParameter("hostname", "adjust.retailer.example")
            adjustEvent.addPartnerParameter("market", AnalyticsUtils.toSnakeCase(if (config != null) config.storeId else null))
            AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).trackAdjustEvent(adjustEvent)
        }

        /**
         * Track market event in Adjust.
         */
        fun trackMarketEvent() {
            // Another base-parameter-only event; its only difference from trackSessionEvent is the
            // identifier.
            val config: CountryConfigData? = CountryConfigManager.getCountryConfig()
            
            // Create Adjust market event
            val adjustEvent = AdjustEvent("h3ptec")
            
            // Add base parameters
            adjustEvent.addPartnerParameter("app_instance_id", AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).getAppInstanceId())
            adjustEvent.addPartnerParameter("hashed_email", AndroidUtils.md5Base64(AppComponentHolder.getApplication().getUserSession().getEmail()))
            adjustEvent.addPartnerParameter("hostname", "adjust.retailer.example")
            adjustEvent.addPartnerParameter("market", AnalyticsUtils.toSnakeCase(if (config != null) config.storeId else null))
            
            // Track event
            AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).trackAdjustEvent(adjustEvent)
        }

        /**
         * Track add_to_cart event in Adjust.
         */
        fun trackAddToCart(productContract: CommonProductContract, quantity: String) {
            // Mirrors trackPurchase except for two things: the quantities sent are fixed at one,
            // and no value or currency parameters are added.
            val gson = GsonBuilder().create()
            val config: CountryConfigData? = CountryConfigManager.getCountryConfig()
            
            // Create Adjust event
            val adjustEvent = AdjustEvent("qtdzwv")
            
            // Add base parameters
            adjustEvent.addPartnerParameter("app_instance_id", AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).getAppInstanceId())
            adjustEvent.addPartnerParameter("hashed_email", AndroidUtils.md5Base64(AppComponentHolder.getApplication().getUserSession().getEmail()))
            adjustEvent.addPartnerParameter("hostname", "adjust.retailer.example")
            adjustEvent.addPartnerParameter("market", AnalyticsUtils.toSnakeCase(if (config != null) config.storeId else null))
            adjustEvent.addPartnerParameter("item_id", AnalyticsUtils.toSnakeCase(productContract.productId))
            // item_quantity is the fixed "1" whatever quantity is passed; buildQuantityItems below
            // is also called with useQuantityOne = true, so fb_content_id_2 reports "1" as well.
            adjustEvent.addPartnerParameter("item_quantity", AnalyticsUtils.toSnakeCase("1"))
            adjustEvent.addPartnerParameter("item_id", AnalyticsUtils.toSnakeCase(productContract.productId))
            adjustEvent.addPartnerParameter("item_price", AnalyticsUtils.toSnakeCase(productContract.getPrice().value.toString()))
            
            // Add event-specific parameters
            adjustEvent.addPartnerParameter("fb_content_id_2",
                if (gson is Gson) GsonInstrumentation.toJson(
                    gson,
                    buildQuantityItems(productContract, quantity, true)
                ) else gson.toJson(
                    buildQuantityItems(productContract, quantity, true)
                )
            )
            // sc_items and tt_contents are built exactly as in trackPurchase, so both events
            // describe the product the same way.
            adjustEvent.addPartnerParameter("sc_items", AppUtils.toJson(buildProductIds(productContract)))
            adjustEvent.addPartnerParameter("tt_contents",
                if (gson is Gson) GsonInstrumentation.toJson(
                    gson,
                    buildContentMaps(productContract)
                ) else gson.toJson(
                    buildContentMaps(productContract)
                )
            )
            // After the constant content type, the event goes to the tracker with no price fields.
            adjustEvent.addPartnerParameter("fb_content_type", "product")
            // Track event
            AnalyticsTracker.getInstance(AppComponentHolder.getApplication().applicationContext).trackAdjustEvent(adjustEvent)
        }
    }

}
