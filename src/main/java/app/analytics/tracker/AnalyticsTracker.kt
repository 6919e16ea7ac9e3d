package app.analytics.tracker

import android.content.Context

import app.analytics.FirebaseEvents
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import app.base.AppComponentHolder
import app.country.CountryConfigManager

import com.adjust.sdk.AdjustEvent
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences

/**
 * Builds and sends analytics events enriched with the current delivery journey context.
 */
object AnalyticsTracker {
    /** The name under which Java and some Kotlin callers reach this object. */
    @JvmField
    val instance = this

    /**
     * Helper function to build analytics parameters with feature-toggle support.
     *
     * @param sharedPreferences The SharedPreferences to retrieve service/product/journey values from
     * @param useItemLevelPrefix If true, uses "item_level_*" prefixed keys instead of unprefixed keys
     * @return MutableMap with service_type, product_type, and journey_selection (or item_level_* variants)
     */
    fun buildAnalyticsParams(
        sharedPreferences: BaseSharedPreferences,
        useItemLevelPrefix: Boolean = false
    ): MutableMap<String, String> {
        // A new map on every call, so callers can add to it freely.
        val params = mutableMapOf<String, String>()
        // Use item_level_ prefix for events that include item-level data
        // Use unprefixed for session-level events like page_view
        val serviceTypeKey = if (useItemLevelPrefix) "item_level_service_type" else "service_type"
        val productTypeKey = if (useItemLevelPrefix) "item_level_product_type" else "product_type"
        val journeySelectionKey =
            if (useItemLevelPrefix) "item_level_journey_selection" else "journey_selection"

        val serviceType = sharedPreferences.getServiceType().toString()
        val productType = sharedPreferences.getProductType().toString()

        // Check feature flag first, then derive journey
        val isDynamicPageStructureEnabled =
            FeatureToggleHelperImp.getDynamicPageStructure().isSupported()

        // Example: service "Express" and product "Food" give "express_food". If either is empty,
        // the journey is "dynamicjourney_unknown".
        if (isDynamicPageStructureEnabled) {
            // If enabled: Derive journey from service_type + product_type
            val journeySelection = if (serviceType.isNotEmpty() && productType.isNotEmpty()) {
                "${serviceType}_${productType}"
            } else {
                "dynamicJourney_unknown"
            }
            params[serviceTypeKey] = serviceType.lowercase()
            params[productTypeKey] = productType.lowercase()
            params[journeySelectionKey] = journeySelection.lowercase()
        } else {
            // If disabled: Use legacy journey_selection mapping
            val journeySelection =
                getItemsTag(sharedPreferences.getJourneySelection())
            // A null or unrecognised journey becomes an empty string, so the journey key is always
            // present.
            params[journeySelectionKey] = journeySelection ?: ""
            // Note: service_type and product_type are NOT added when feature flag is false
        }

        return params
    }

    /**
     * Matches on the enum name, so only STANDARD and NOW give a tag. Null and every other value
     * give null.
     */
    fun getItemsTag(deliveryType: DeliveryTypeCategory?): String? {
        return when {
            deliveryType?.name == "STANDARD" -> "all_items"
            deliveryType?.name == "NOW" -> "now_items"
            else -> null
        }
    }

    fun getDeliveryTypeTag(deliveryType: DeliveryTypeCategory?): String? {
        return when {
            deliveryType?.name == "STANDARD" -> "standard_delivery"
            deliveryType?.name == "NOW" -> "now_delivery"
            else -> null
        }
    }

    fun getTabsShownLabel(bothTabsShown: Boolean) =
        if (bothTabsShown) "both_tabs_shown" else "not_shown"

    /**
     * A config value of 0 falls back to 100 characters.
     */
    fun getLabelMaxLength() =
        FeatureToggleHelperImp.getIntValueFromConfig("analytics.label_max_length.config")
            .takeIf { it != 0 } ?: 100

    /**
     * A label is given only on the category and productsearch screens. Any other screen or badge
     * drawable gives an empty string.
     */
    fun getPaymentBadgeLabel(screenName: String?, paymentBadge: Int): String {
        var paymentLabel = ""
        when (screenName) {
            "category", "productsearch" -> {
                paymentLabel = when (paymentBadge) {
                    R.drawable.tabby_badge -> "pay_with_tabby"
                    R.drawable.ic_valu_payment -> "pay_with_valu"
                    else -> {
                        ""
                    }
                }
            }
        }
        return paymentLabel
    }

    /**
     * Builds a screen event with analytics context parameters, without sending it.
     *
     * @param screenName The screen name; the part before "|" is used as the screen
     */
    /** The screen event of [buildScreenEvent], under the name the trackers call. */
    fun createScreenEvent(screenName: String): AnalyticsEvent? = buildScreenEvent(screenName)

    fun buildScreenEvent(screenName: String): AnalyticsEvent {
        val sharedPreferences = AppComponentHolder.getApp().getPreferences()

        // Create screen event
        val screenOnly = screenName.substringBefore("|")
        // Example: "plp|dairy" gives the screen "plp". A name with no "|" is used whole.
        val event = FirebaseEvents.screenLoadedEvent(screenName, screenOnly)

        // Add analytics context parameters (service_type, product_type, journey_selection)
        event.params?.putAll(buildAnalyticsParams(sharedPreferences))

        // Returned unsent. The caller must track it.
        return event
    }

    /**
     * Tracks screen view with analytics context parameters.
     *
     * Also sends the Adjust session event, even when no screen name is given.
     *
     * @param context The context for analytics tracking
     * @param screenName The screen name to track
     * @param refresh Unused
     */
    fun trackScreen(context: Context, screenName: String?, refresh: Boolean = false) {
        // Sent before the null check, so the Adjust event goes out even when screenName is null.
        sendAdjustEvent()
        screenName?.let { name ->
            val sharedPreferences = AppComponentHolder.getApp().getPreferences()

            // Create screen event
            val screenOnly = screenName.substringBefore("|")
            val event = FirebaseEvents.screenLoadedEvent(name, screenOnly)

            // Add analytics context parameters (service_type, product_type, journey_selection)
            event.params?.putAll(buildAnalyticsParams(sharedPreferences))

            analytics.AnalyticsTracker.getInstance(context).track(event)
        }
    }

    /**
     * Tracks screen view with custom SharedPreferences.
     * This variant allows specifying which SharedPreferences instance to use for analytics parameters.
     *
     * @param context The context for analytics tracking
     * @param screenName The screen name to track
     * @param sharedPreferences The SharedPreferences instance to use for analytics context
     */
    fun trackScreenWithPreferences(
        context: Context,
        screenName: String?,
        sharedPreferences: BaseSharedPreferences
    ) {

        // Unlike trackScreen, this sends no Adjust event.
        screenName?.let { name ->
            // Create screen event
            val screenOnly = screenName.substringBefore("|")
            val event = FirebaseEvents.screenLoadedEvent(name, screenOnly)

            // Add analytics context parameters (service_type, product_type, journey_selection)
            event.params?.putAll(buildAnalyticsParams(sharedPreferences))

            analytics.AnalyticsTracker.getInstance(context).track(event)
        }
    }

    /**
     * Tracks a user identity event on the "home" page with the user's country configuration.
     *
     * @param context The context for analytics tracking
     * @param action The action performed
     * @param label The label of the action
     */
    fun trackAction(context: Context, action: String, label: String) {
        // The page is always "home". Country values fall back to empty strings when no config is
        // loaded.
        val sharedPreferences = AppComponentHolder.getApp().getPreferences()
        val countryConfigData = CountryConfigManager.getCountryConfig()

        // Create action event with basic parameters
        val event = FirebaseEvents.hashedEmailEvent(
            "home",
            sharedPreferences.isLoggedIn().toString(),
            AndroidUtils.md5Base64(sharedPreferences.getUserEmail()),
            countryConfigData?.defaultCurrency ?: "",
            countryConfigData?.defaultAreaCode ?: "",
            countryConfigData?.defaultCity ?: "",
            sharedPreferences.getCurrentLanguage(),
            countryConfigData?.storeId ?: "",
            action,
            label
        )

        analytics.AnalyticsTracker.getInstance(context).track(event)
    }

    /**
     * Tracks a UI engagement event with analytics context parameters.
     *
     * Automatically includes service_type, product_type, and journey_selection based on feature flag.
     *
     * @param context The context for analytics tracking
     * @param action The action performed
     * @param fallbackJourneySelection Fallback value used when dynamicPageStructure is disabled
     * @param eventType The event type
     * @param screenName The screen name
     * @param label Optional label for the action; the screen name is used when absent
     */
    fun trackEvent(
        context: Context,
        action: String,
        fallbackJourneySelection: String?,
        eventType: String,
        screenName: String,
        label: String? = null
    ) {
        val isDynamicPageStructureEnabled =
            FeatureToggleHelperImp.getDynamicPageStructure().isSupported()

        val sharedPreferences = AppComponentHolder.getApp().getPreferences()
        // Unlike buildAnalyticsParams, this page value is not lowercased and has no unknown
        // fallback. Both parts are interpolated as they come.
        val journeySelection = if (isDynamicPageStructureEnabled) {
            "${sharedPreferences.getServiceType()}_${sharedPreferences.getProductType()}"
        } else {
            // A null fallback becomes an empty page value.
            fallbackJourneySelection.orEmpty()
        }
        val countryConfigData = CountryConfigManager.getCountryConfig()

        // Create event with basic parameters
        val event = FirebaseEvents.productEngagementEvent(
            screenName,
            sharedPreferences.isLoggedIn().toString(),
            AndroidUtils.md5Base64(sharedPreferences.getUserEmail()),
            countryConfigData?.defaultCurrency ?: "",
            sharedPreferences.getCurrentLanguage(),
            countryConfigData?.storeId ?: "",
            action,
            label ?: screenName,
            eventType,
            journeySelection
        )

        // Add analytics context parameters using feature-toggle aware helper
        event.params?.putAll(buildAnalyticsParams(sharedPreferences))
        // The context parameters are merged after construction, so they replace any same-named
        // keys. If the event has no params map, they are dropped.
        analytics.AnalyticsTracker.getInstance(context).track(event)
    }

    fun sendAdjustEvent() {
        val countryConfigData = CountryConfigManager.getCountryConfig()
        val event = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
        event.addPartnerParameter(
            "app_instance_id",
            analytics.AnalyticsTracker.getInstance(AppComponentHolder.getApp().applicationContext)
                .getAppInstanceId()
        )
        // The email is sent only as an MD5 Base64 hash.
        event.addPartnerParameter(
            "hashed_email",
            AndroidUtils.md5Base64(AppComponentHolder.getApp().getPreferences().getUserEmail())
        )
        event.addPartnerParameter("hostname", "adjust.shop.example")
        event.addPartnerParameter(
            "market",
            AnalyticsUtils.convertSnackCase(countryConfigData?.storeId)
        )
        event.addPartnerParameter(
            "delivery_city",
            AnalyticsUtils.convertSnackCase(CountryConfigManager.getCountryConfig()?.defaultCity)
        )
        event.addPartnerParameter(
            "delivery_area_code",
            AnalyticsUtils.convertSnackCase(CountryConfigManager.getCountryConfig()?.defaultAreaCode)
        )
        analytics.AnalyticsTracker.getInstance(AppComponentHolder.getApp().applicationContext)
            .trackAdjustEvent(event)
    }
    /**
     * Cuts the name to the configured maximum length before case conversion. For example, with the
     * default of 100, a 150-character name keeps its first 100. A null name stays null.
     */
    fun truncateScreenName(screenName: String?): String =
        AnalyticsUtils.convertSnackCase(screenName?.take(getLabelMaxLength()))

}
