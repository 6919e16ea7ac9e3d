/*
 * Builds flat string-keyed maps of app state for consumers that take generic maps. Checkout
 * settings come from the selected country's configuration, feature flags come from the toggle
 * helper, and request parameters come from shared preferences and the session. Each method reads
 * its sources afresh on every call and keeps no state of its own. The methods do not call one
 * another, so they can be called in any order.
 */
package app.config

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.LinkedHashMap
import app.country.CountryConfigManager
import session.SessionManager

object ConfigPayloadBuilder {

    /**
     * Returns an empty map when no country configuration is loaded. Otherwise every key below is
     * present, but its value may be null, for example countryCode when no country is selected.
     */
    fun checkoutConfig(base: BaseSharedPreferences): Map<String, Any?> {
        val cfg = CountryConfigManager.getCountryConfig() ?: return emptyMap()
        val tabbyMap = cfg.countryConfigCheckoutOptions?.tabby?.let {
            // Each checkout option object is serialised to JSON and parsed back into a
            // LinkedHashMap, so the result holds only maps, lists, strings, booleans and numbers
            // in JSON field order. Gson parses untyped numbers as Double, so an integer field of 3
            // comes back as 3.0. The map is null when the option itself is absent.
            Gson().fromJson<LinkedHashMap<String, Any>>(
                Gson().toJson(cfg.countryConfigCheckoutOptions?.tabby),
                object : TypeToken<LinkedHashMap<String, Any>>() {}.type
            )
        }
        // Uses the same JSON round trip as the map above, applied to the second checkout option.
        val valuMap = cfg.countryConfigCheckoutOptions?.valu?.let {
            Gson().fromJson<LinkedHashMap<String, Any>>(
                Gson().toJson(cfg.countryConfigCheckoutOptions?.valu),
                object : TypeToken<LinkedHashMap<String, Any>>() {}.type
            )
        }
        return mapOf(
            "bnplTabbyConfigs" to tabbyMap,
            "bnplValuConfigs" to valuMap,
            "isAddItemSupported" to cfg.isAddItemSupported,
            "countryCode" to CountryConfigManager.getSelectedCountry()?.code,
            "areaCode" to base.areaCode,
            "isGiftCardSupported" to CountryConfigManager.isGiftCardSupported(),
            "defaultArea" to cfg.defaultArea,
            "defaultAreaCode" to cfg.defaultAreaCode,
            "defaultCity" to cfg.defaultCity,
            "defaultLatitude" to cfg.defaultLatitude,
            "defaultLongitude" to cfg.defaultLongitude
        )
    }

    /**
     * Each entry queries one toggle or config key at call time, so the result reflects the flags
     * in force when it is called. Values are booleans, string lists, experiment values or JSON
     * config objects, depending on the helper method used.
     */
    fun featureToggles(): Map<String, Any?> = mapOf(
        "enableTokenRefresh" to FeatureToggleHelperImp.isFeatureSupported("login.token_refresh.enabled"),
        "excludedUrlsTokenRefresh" to FeatureToggleHelperImp.getListOfStringFromConfig("login.token_refresh_excluded_urls.config"),
        "authorizationKeyStrings" to FeatureToggleHelperImp.getListOfStringFromConfig("login.authorization_key_strings.config"),
        "isOldPromoBadgesSupported" to FeatureToggleHelperImp.isFeatureSupported("old_promo_badges"),
        "isNowBadgeSupported" to FeatureToggleHelperImp.isFeatureSupported("carrefour_now_sticker"),
        "isTabbyBadgeSupported" to FeatureToggleHelperImp.getExperimentValue("productcard.tabby.experiment"),
        "isValuBadgeSupported" to FeatureToggleHelperImp.getExperimentValue("productcard.valu.experiment"),
        "discountBadgePercentThreshold" to (FeatureToggleHelperImp.discountBadgePercentageThreshold() ?: ""),
        "fbcConfigs" to FeatureToggleHelperImp.getJSONValueFromConfig("fbc"),
        "productCardBNPLConfig" to FeatureToggleHelperImp.getListOfObjectsFromConfig("product_card.bnpl_config"),
        "isFlutterSSPEnabled" to FeatureToggleHelperImp.isFeatureSupported("flutter.search_suggestion_page.enabled"),
        "isFlutterListingPageEnabled" to FeatureToggleHelperImp.isFeatureSupported("flutter.listing_page.enabled"),
        "shouldShowChucker" to FeatureToggleHelperImp.isFeatureSupported("flutter.show_chucker.enabled"),
        "adTechListingComponent" to FeatureToggleHelperImp.isFeatureSupported("revamp.listing_page_adtech.enabled"),
        "isShareSupportedCountry" to FeatureToggleHelperImp.isFeatureSupported("mshare"),
        "bannerDiscountPercentage" to FeatureToggleHelperImp.isFeatureSupported("banner_discount_percentage"),
        "sharePriceConfig" to FeatureToggleHelperImp.getJSONValueFromConfig("share_price_label"),
        "buyAgainBadgeConfig" to FeatureToggleHelperImp.getJSONValueFromConfig("buy_again_badge_config"),
        "isSingleUsePackagingOpted" to FeatureToggleHelperImp.isFeatureSupported(
            "cart.single_use_bags_default_selection.config",
            true
        ),
        "isCartV5EnabledForPreCart" to FeatureToggleHelperImp.isFeatureSupported("cart.api_v5_for_pre_cart.enabled"),
        "crossSellCarousel" to FeatureToggleHelperImp.isFeatureSupported("cross_cta.enabled"),
        "commonFfStoreInfoServicesEnabled" to FeatureToggleHelperImp.isFeatureSupported("common.store_close_services.enabled"),
        "isHomeRevampEnabled" to FeatureToggleHelperImp.isFeatureSupported("revamp.home.enabled"),
        "revampHomeOnboardingEnabled" to FeatureToggleHelperImp.isFeatureSupported("revamp.home_onboarding.enabled")
    )

    /**
     * Starts from fixed session and user fields, then merges in product parameters. Empty strings
     * replace a null address id or login type.
     */
    fun buildRequestParams(base: BaseSharedPreferences): Map<String, Any?> {
        var map = mutableMapOf(
            "appVersion" to "25.7.2",
            "userGender" to base.userGender,
            "loyaltyCardNumber" to base.loyaltyCardNumber,
            "selectedCurrency" to base.selectedCurrency,
            "userAgentHeader" to AndroidUtils.getUserAgent(),
            "uniqueDeviceId" to base.uniqueDeviceId,
            "rrSessionId" to base.rrSessionId,
            "isSingleUsePackagingOpted" to base.isSingleUsePackagingOpted,
            "mafSessionId" to SessionManager.getSessionId(),
            "customerId" to base.customerId,
            "addressId" to (base.address?.id ?: ""),
            "authRefreshToken" to AuthTokenStore(base).refreshToken,
            "loginType" to (base.loginType ?: ""),
            "addressId" to (base.address?.id ?: ""),
            "mafEnvHeader" to base.mafEnvHeader,
            "mafFeatureHeader" to base.mafFeatureHeader
        )

        // The explicit route is taken only when both intent and product type are non-empty. Both
        // values are then upper-cased, so an intent of "buy" is sent as "BUY". If either value is
        // null or empty, the parameters come from the delivery category and the offline-hours flag
        // instead.
        val productParams: Map<String, String> =
            if (!base.getIntent().isNullOrEmpty() && !base.productType.isNullOrEmpty()) {
                val params = HashMap<String, String>()
                base.productType?.let { params["productType"] = it.uppercase() }
                base.getIntent()?.let { params["intent"] = it.uppercase() }
                params
            } else {
                // Derive params from the delivery type and offline-hours state
                ProductPriceHelper.buildDeliveryParams(
                    base.deliveryTypeCategory,
                    base.isNowOfflineHours
                )
            }
        // putAll overwrites any base key that has the same name as a product parameter.
        if (productParams.isNotEmpty()) {
            map.putAll(productParams)
        }
        // Returns a read-only copy, so later changes to the working map are not seen by callers.
        return map.toMap()
    }
}
