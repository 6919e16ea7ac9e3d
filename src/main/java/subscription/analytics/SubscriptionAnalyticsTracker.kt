/*
 * Implements subscription analytics by turning each call into a single "custom_event". Its action
 * names the interaction, its pipe-separated label carries the values, and it also sends a fixed
 * category and the "SubscribeAndSave" screen type. Every such event goes through trackEvent, which
 * merges optional extra params such as subscription_id into the base map. Screen views take a
 * separate path, where buildEventParams assembles session, market and user context and sends an
 * "open_screen" event. Country configuration is read once at construction and reused for every
 * screen view.
 */
package subscription.analytics

import android.content.Context
import app.country.CountryConfigManager
import app.analytics7.AnalyticsEvent
import com.jalladex.carrefouruae.api.model.sns.Frequency
import com.jalladex.carrefouruae.api.model.sns.Products
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import java.util.Locale
import javax.inject.Inject
import app.logging.Logger2
import analytics.AnalyticsTracker
import userproperties.AnalyticsUserProperties

class SubscriptionAnalyticsTracker @Inject constructor(
    private val context: Context,
    private val baseSharedPreferences: BaseSharedPreferences
) : SubscriptionAnalytics {

    private var analyticsTracker: AnalyticsTracker? = null
    /**
     * Captured when the tracker is created, so later screen views reuse this snapshot rather than
     * asking CountryConfigManager again.
     */
    private var countryConfig: CountryConfigData? = CountryConfigManager.getCountryConfig()
    private val addressAndPaymentLabel = "add_address_&_payment"
    private val addressLabel = "add_address"
    private val paymentLabel = "add_payment"
    private val screenTypeValue = "SubscribeAndSave"

    init {
        analyticsTracker = AnalyticsTracker.getInstance(context)
    }

    /**
     * Only screen views use this map, while custom events carry just the keys set in trackEvent.
     * The email is sent as an MD5 Base64 hash, and the nullable country fields can put null values
     * into the map.
     */
    private fun buildEventParams(screenName: String): Map<String, *> {
        return hashMapOf<String, Any?>(
            "logged_in_status" to baseSharedPreferences.getLoggedInStatus(),
            "market" to countryConfig?.storeId,
            "language" to baseSharedPreferences.getCurrentLanguage(),
            "currency" to baseSharedPreferences.getCurrency(),
            "hashed_email" to AndroidUtils.md5Base64(baseSharedPreferences.getEmail()),
            "delivery_area_code" to countryConfig?.defaultAreaCode,
            "delivery_city" to countryConfig?.defaultCity,
            "myclub_member_id" to baseSharedPreferences.getMyClubMemberId(),
            "screen_type" to screenTypeValue,
            "screen_name" to screenName
        ).apply {
            // Refreshes the user properties as a side effect each time screen-view params are
            // built, before the event is sent.
            AnalyticsUserProperties.update(baseSharedPreferences)
        }
    }

    override fun trackCancelSubscription(cancel: Boolean, screenName: String) {
        trackEvent(
            "cancel_subscription",
            if (cancel) "Yes, Cancel" else "No, Don’t Cancel",
            screenName = screenName
        )
    }

    override fun trackProductsInSubscription(productList:  List<Products>, screenName: String) {
        var txt = ""
        productList.forEach { product->
            txt += "${product.id} | "
        }
        // Example: ids 12 and 34 build "12 | 34 | ", which is trimmed to "12 | 34", with the
        // action "product_in_subscription | 2". An empty list gives an empty label and a count of
        // 0.
        txt = txt.removeSuffix(" | ")
        trackEvent(
            "product_in_subscription | ${productList.size}",
            txt,
            screenName = screenName
        )
    }

    override fun trackScreenView(screenName: String) {
        AnalyticsTracker.getInstance(context).track(AnalyticsEvent("open_screen", buildEventParams(screenName)))
    }

    override fun trackRemoveProduct(productId: String, screenName: String) {
        trackEvent("edit_subscription", "$productId | Removed", screenName = screenName)
    }

    override fun trackSubscribeImpression(productId: String, screenName: String) {
        trackEvent("subscribe_impression", productId, screenName = screenName)
    }

    override fun trackAddToSubscription(
        productId: String,
        quantity: String,
        amount: String,
        id: String,
        frequency: String,
        screenName: String
    ) {
        // Locale.ENGLISH keeps the lowercase form independent of the device locale, so the label
        // text is the same in every language.
        val lowercaseFrequency = frequency.lowercase(Locale.ENGLISH)
        // The label packs product, quantity, amount and "frequency - id", and the id is also sent
        // on its own as subscription_id.
        trackEvent(
            "add_to_subscription",
            "$productId | $quantity | $amount | $lowercaseFrequency - $id",
            hashMapOf<String, Any>("subscription_id" to id),
            screenName
        )
    }

    override fun trackQuantityChange(
        productId: String,
        oldQuantity: Double,
        newQuantity: Double,
        screenName: String
    ) {
        // Equal old and new quantities are reported as "Removed", because only a strict increase
        // counts as "Added".
        trackEvent(
            "subscription_quantity",
            "$productId | ${if(oldQuantity<newQuantity) "Added" else "Removed"} | $newQuantity",
            screenName = screenName
        )
    }

    override fun trackViewSubscription(productId: String, screenName: String) {
        trackEvent("view_subscription", productId, screenName = screenName)
    }

    override fun trackEditQuantity(
        productId: String,
        quantity: String,
        updatedQuantity: String,
        screenName: String
    ) {
        // Numeric quantities are compared as numbers, anything else as text
        val quantityValue = quantity.toDoubleOrNull()
        val updatedQuantityValue = updatedQuantity.toDoubleOrNull()
        // Example: going from "2" to "10" compares 10.0 > 2.0 and gives Added. Comparing the text
        // instead would have put "10" before "2" and given Removed.
        val added = if (quantityValue != null && updatedQuantityValue != null) {
            updatedQuantityValue > quantityValue
        } else {
            updatedQuantity.compareTo(quantity) > 0
        }
        trackEvent(
            "edit_subscription",
            "$productId | ${if(added) "Added" else "Removed"} | $updatedQuantity",
            screenName = screenName
        )
    }

    override fun trackAddPaymentAddress(addressAdded: Boolean, paymentAdded: Boolean) {
        // With neither flag set, the chain falls through to the payment label. No screen name is
        // passed, so the event's screen_name is empty.
        trackEvent(
            "SnS-add_payment_address",
            if (addressAdded && paymentAdded) addressAndPaymentLabel
            else if (addressAdded) addressLabel
            else paymentLabel
        )
    }

    override fun trackEditSubscription(
        productId: String,
        newQuantity: Int,
        oldQuantity: Int,
        frequency: String,
        screenName: String
    ) {
        var quantityFormatted = ""
        var newQuantityFormatted = ""
        // Monthly subscriptions report the raw numbers, and other frequencies treat them as day
        // numbers and report day names. The label lists the new value first, then the old one.
        if(frequency==Frequency.Monthly.value){
            quantityFormatted = newQuantity.toString()
            newQuantityFormatted = oldQuantity.toString()
        }else {
            try {
                quantityFormatted = dayName(newQuantity)
                newQuantityFormatted = dayName(oldQuantity)
            } catch (e: Exception) {
                Logger2.d(e)
            }
        }
        trackEvent(
            "subscription_edit",
            "$productId | $quantityFormatted | $newQuantityFormatted",
            screenName = screenName
        )
    }

    override fun trackSubscribed(
        productId: String,
        offer: String,
        subscriptionPrice: String,
        screenName: String
    ) {
        trackEvent(
            "product_subscribed",
            "$productId | $offer | $subscriptionPrice",
            screenName = screenName
        )
    }

    override fun trackFrequencyChange(productId: String, frequency: String, screenName: String) {
        val lowercaseFrequency = frequency.lowercase(Locale.ENGLISH)
        trackEvent(
            "subscription_frequencyChange",
            "$productId | $lowercaseFrequency subscription",
            screenName = screenName
        )
    }

    override fun trackStartSubscription(
        productId: String,
        quantity: String,
        amount: String,
        id: String,
        frequency: String,
        screenName: String
    ) {
        val lowercaseFrequency = frequency.lowercase(Locale.ENGLISH)
        trackEvent(
            "start_subscription",
            "$productId | $quantity | $amount | $lowercaseFrequency - $id",
            hashMapOf<String, Any>("subscription_id" to id),
            screenName
        )
    }

    // Day 1 is Monday, day 7 is Sunday
    fun dayName(dayOfWeek:Int):String {
        // Values outside 1 to 7 throw instead of returning a name, so callers must catch the
        // exception or check the value first.
        if (dayOfWeek < 1 || dayOfWeek > 7) {
            throw Exception( "illegal day of week: $dayOfWeek" )
        }
        return when(dayOfWeek){
            1->{
                "Monday"
            }
            2->{
                "Tuesday"
            }
            3->{
                "Wednesday"
            }
            4->{
                "Thursday"
            }
            5->{
                "Friday"
            }
            6->{
                "Saturday"
            }
            7->{
                "Sunday"
            }
            else->{
                ""
            }
        }
    }

    /**
     * Builds the base payload and sends it as a "custom_event". additionalParams are applied last,
     * so any key there overrides the same base key, such as screen_name. screenName defaults to
     * empty for events that have no screen.
     */
    fun trackEvent(action: String, label: String, additionalParams: Map<String, Any>? = null, screenName: String = "") {
        val eventParam = hashMapOf<String, Any>(
            "event_action" to action,
            "event_label" to label,
            "event_category" to "user_engagement",
            "screen_name" to screenName,
            "screen_type" to screenTypeValue
        )
        additionalParams?.let { eventParam.putAll(it) }
        AnalyticsTracker.getInstance(context).track(AnalyticsEvent("custom_event", eventParam))

    }

}
