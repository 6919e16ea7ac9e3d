/*
 * Answers feature-flag and remote-config questions for the whole app from one shared object,
 * reading from the features object held by a FeatureToggleViewModel. Every getter follows the same
 * path: call getfeatures() on the stored view model, look up one key with feature(key), pass the
 * result to a GrowthBookHelper reader (boolean, int, string or typed JSON) and fall back to a
 * fixed value when any step yields null. setFeatureViewModel must run before reads return
 * configured values. Until then each getter returns its fallback value or null. A separate
 * callback list lets other code register listeners that setFeatureFlagsDirty fires together.
 */
package com.cysanex.base.feature.featuretoggle

import android.content.Context
import app.picker.toIntOrZero
import com.jalladex.persistence.data.switchcountry.InStoreTestUsers
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.LottieFiles
import com.cysanex.base.feature.featuretoggle.model.AdtechComponent
import com.cysanex.base.feature.featuretoggle.model.BooleanExperiment
import com.cysanex.base.feature.featuretoggle.model.CarrefourNowJourney
import com.cysanex.base.feature.featuretoggle.model.CarrefourSharePriceData
import com.cysanex.base.feature.featuretoggle.model.CartDriverTip
import com.cysanex.base.feature.featuretoggle.model.DynamicPageStructure
import com.cysanex.base.feature.featuretoggle.model.FbcModel
import com.cysanex.base.feature.featuretoggle.model.PaymentCampaignGB
import com.cysanex.base.feature.featuretoggle.model.PaymentCardIcons
import com.cysanex.base.feature.featuretoggle.model.SearchSuggestionComponentItem
import com.cysanex.base.feature.featuretoggle.model.ThirdPartyServiceConfig
import com.cysanex.base.feature.featuretoggle.model.TradeInCategories
import com.cysanex.base.feature.search.mapper.SearchAlgoExperimentMapper
import com.cysanex.base.feature.search.model.BuyAgainBadgeModel
import com.cysanex.base.feature.search.model.SearchExperimentModel
import com.cysanex.base.feature.search.model.SearchSuggestionComponents
import com.cysanex.base.utils.ProductCategories
import com.google.gson.reflect.TypeToken

object FeatureToggleHelperImp : FeatureToggleHelper {

    /**
     * Single source for every lookup below. It stays null until setFeatureViewModel runs, and each
     * later call replaces it for all subsequent reads.
     */
    private var featureToggleViewModel: FeatureToggleViewModel? = null
    /**
     * Callbacks are kept in registration order. Nothing in this object removes them, so a callback
     * registered twice is run twice.
     */
    private val featureFlagsDirtyListeners = arrayListOf<() -> Unit>()

    override fun shouldShowCheckoutDeliveryNote(): Boolean {
        // Falls back to true, not false. With no view model, no features object or no such key,
        // the delivery note is shown.
        return featureToggleViewModel?.getfeatures()?.feature("checkout-express-free-delievery-msg")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: true
    }

    override fun pdpFastestAndCheapestDelivery(): String {
        // The flag's JSON is parsed into CompetitiveAttribute and reduced to
        // getCompetitiveAttributes(). An empty string stands for a missing flag, a null parse or a
        // null attribute string.
        return featureToggleViewModel?.getfeatures()?.feature("pdp_faster_cheaper_delivery")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, CompetitiveAttribute::class.java)?.getCompetitiveAttributes() } ?: ""
    }

    override fun isPlacesPerRequestEnabled(): Boolean {
        // Like the delivery-note check, this falls back to true, so per-request places lookups
        // stay on while flags are unavailable.
        return featureToggleViewModel?.getfeatures()?.feature("google_places_per_request")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: true
    }

    override fun rootedDeviceCheckEnabled(): Boolean {
        // Falls back to true, so the rooted-device check runs whenever the flag cannot be read.
        return featureToggleViewModel?.getfeatures()?.feature("rooted_device_check")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: true
    }

    override fun getLongValueFromConfig(key: String): Long? {
        // Returns null only when there is no view model or no features object. Once they exist,
        // feature(key) is passed on even when null, and the Int from getIntValue is widened; for
        // example, 30 becomes 30L.
        return featureToggleViewModel?.getfeatures()?.let { GrowthBookHelper.getIntValue(it.feature(key)).toLong() }
    }

    override fun getStringValueFromConfig(key: String): String {
        // feature(key) is not null-checked here; the lookup result goes straight to
        // getStringValue. The empty string covers a missing view model or features object, or a
        // null from getStringValue.
        return featureToggleViewModel?.getfeatures()?.let { GrowthBookHelper.getStringValue(it.feature(key)) } ?: ""
    }

    override fun getListOfStringFromConfig(growthBookKey: String): List<String> {
        return featureToggleViewModel?.getfeatures()?.feature(growthBookKey)?.let {
            // The anonymous TypeToken subclass carries the full List<String> type at runtime,
            // which an erased List class could not express. A missing key or null parse gives an
            // empty list.
            GrowthBookHelper.getFeatureDataFromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        } ?: emptyList()
    }

    override fun getIntValueFromConfig(key: String): Int {
        // The whole chain, including the null from a missing view model or features object, is
        // passed through toIntOrZero to produce a non-null Int.
        return featureToggleViewModel?.getfeatures()?.let { GrowthBookHelper.getIntValue(it.feature(key)) }.toIntOrZero()
    }

    override fun getMapValueFromConfig(key: String): Map<String, Any> {
        // Any exception thrown while looking up or parsing is printed and turned into an empty
        // map, so a malformed config does not reach the caller as an exception.
        return try {
            featureToggleViewModel?.getfeatures()?.let {
                // The values are typed Any, so callers must check each value's runtime type before
                // using it.
                GrowthBookHelper.getFeatureDataFromJson<Map<String, Any>>(
                    it.feature(key),
                    object : TypeToken<Map<String, Any>>() {}.type
                )
            } ?: mapOf()
        } catch (ex: Exception) {
            ex.printStackTrace()
            mapOf()
        }
    }

    override fun getJSONValueFromConfig(key: String): Map<String, Any> {
        // This uses the same lookup, TypeToken and exception handling as getMapValueFromConfig, so
        // for the same key both return equal results.
        return try {
            featureToggleViewModel?.getfeatures()?.let {
                GrowthBookHelper.getFeatureDataFromJson<Map<String, Any>>(
                    it.feature(key),
                    object : TypeToken<Map<String, Any>>() {}.type
                )
            } ?: mapOf()
        } catch (ex: Exception) {
            ex.printStackTrace()
            mapOf()
        }
    }

    override fun getListOfObjectsFromConfig(key: String): List<Map<String, Any>> {
        // Each element of the JSON array becomes one map. A missing key or null parse yields an
        // empty list, but unlike the two map getters this call has no try/catch around parsing.
        return featureToggleViewModel?.getfeatures()?.feature(key)?.let {
            GrowthBookHelper.getFeatureDataFromJson<List<Map<String, Any>>>(
                it,
                object : TypeToken<List<Map<String, Any>>>() {}.type
            )
        } ?: emptyList()
    }

    /**
     * When the flag is missing or parses to null, this falls back to
     * ProductCategories.categories instead of an empty list.
     */
    override fun getWhitelistedDeliveryServices(): List<String> {
        return featureToggleViewModel?.getfeatures()
            ?.feature("common.whitelisted_service_type.config")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            } ?: ProductCategories.categories
    }

    override fun isCategoryV2Supported(): Boolean {
        // Falls back to false, so category v2 stays off until the flag is readable and set.
        return featureToggleViewModel?.getfeatures()?.feature("category_v2")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) }
            ?: false
    }

    override fun isChildCategoryCirclesSupported(): Boolean {
        // Child category circles are off unless the child_categories flag reads true.
        return featureToggleViewModel?.getfeatures()?.feature("child_categories")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) }
            ?: false
    }

    override fun isAddressesWithMapSupported(context: Context): Boolean {
        return true
    }

    override fun isHomeRevampEnabled(): Boolean {
        // The home revamp is off by default; it turns on only when the revamp.home.enabled flag
        // reads true.
        return featureToggleViewModel?.getfeatures()?.feature("revamp.home.enabled")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun isPDPRevampEnabled(): Boolean {
        return featureToggleViewModel?.getfeatures()?.feature("revamp.pdp.enabled")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun isShareSupported(): Boolean {
        // Delegates with default false, so sharing stays off until a features object is available.
        return isFeatureSupported("mshare")
    }

    override fun isFeatureSupported(key: String, default: Boolean): Boolean {
        // The default is kept only when there is no view model or no features object. Once
        // features exist, the result comes from getFeatureBoolean on feature(key), even when that
        // key is absent. For example, isFeatureSupported("x", true) called before
        // setFeatureViewModel returns true.
        var isSupported = default
        featureToggleViewModel?.getfeatures()?.let { growthBookSDK ->
            isSupported = GrowthBookHelper.getFeatureBoolean(growthBookSDK.feature(key))
        }
        return isSupported
    }

    /**
     * Pins the default to false for callers that do not pass one.
     */
    override fun isFeatureSupported(key: String): Boolean {
        return isFeatureSupported(key, false)
    }

    override fun isFeatureNotSupported(key: String): Boolean {
        // Starts as true and flips only when a features object exists and the key resolves. A
        // missing key therefore counts as not supported, and the result equals the negation of
        // getFeatureBoolean only for keys that exist.
        var isNotSupported = true
        featureToggleViewModel?.getfeatures()?.let { growthBookSDK ->
            growthBookSDK.feature(key)?.let {
              isNotSupported = !GrowthBookHelper.getFeatureBoolean(it)
            }
        }
        return isNotSupported
    }

    override fun showRamadanDealsIcon(): Boolean {
        return featureToggleViewModel?.getfeatures()?.feature("should_show_ramadan_deals_icon")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun showSplashVideo(): Boolean {
        return featureToggleViewModel?.getfeatures()?.feature("splash_intro_video")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun getAllTabVersion(): String? {
        // The key new_carrefour_journey is shared with getNowTabVersion and
        // isNewCarrefourNowJourneySupported. Each call parses the JSON into CarrefourNowJourney
        // again and keeps one field.
        return featureToggleViewModel?.getfeatures()?.feature("new_carrefour_journey")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, CarrefourNowJourney::class.java)?.shopAllTabsPageVersion }
    }

    override fun getNowTabVersion(): String? {
        return featureToggleViewModel?.getfeatures()?.feature("new_carrefour_journey")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, CarrefourNowJourney::class.java)?.shopNowTabsPageVersion }
    }

    override fun isFBCSupported(): Boolean {
        // enabled here and iconUrl in fbcIconUrl come from the same fbc JSON, parsed separately
        // per call. The result is false when the flag, the parse or the enabled field is missing.
        return featureToggleViewModel?.getfeatures()?.feature("fbc")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, FbcModel::class.java)?.enabled } ?: false
    }

    override fun fbcIconUrl(): String? {
        return featureToggleViewModel?.getfeatures()?.feature("fbc")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, FbcModel::class.java)?.iconUrl }
    }

    /**
     * The caller chooses the class the launcher alias JSON is parsed into. It gets null when any
     * step of the chain is missing.
     */
    fun <T> getLauncherAlias(clazz: Class<T>): T? {
        return featureToggleViewModel?.getfeatures()?.feature("common.launcher_alias.config")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, clazz) }
    }

    /**
     * Reads a JSON array of campaign entries; the TypeToken keeps PaymentCampaignGB as the element
     * type. An absent key or null parse gives an empty list.
     */
    fun getListOfPaymentCampaign(): List<PaymentCampaignGB> {
        return featureToggleViewModel?.getfeatures()
            ?.feature("checkout.bnpl_widget_data.config")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<PaymentCampaignGB>>(
                    it,
                    object : TypeToken<List<PaymentCampaignGB>>() {}.type
                )
            } ?: emptyList()
    }

    override fun isQcommPropositionEnabledForV3Cart(): Boolean {
        // The qcomm proposition for the v3 cart is shown only when this flag reads true; otherwise
        // it falls back to false.
        return featureToggleViewModel?.getfeatures()
            ?.feature("cart.qcomm_service_proposition.enabled")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) }
            ?: false
    }

    /**
     * "fendetra_card" is also read by getEssadCardDiscount. Both parse EssadCardData independently.
     */
    override fun getFendetraCardMoreMenuImage(): String? {
        return featureToggleViewModel?.getfeatures()
            ?.feature("fendetra_card")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, EssadCardData::class.java)?.moreMenuBannerIamge }
    }

    override fun isRegistrationAPIV4Supported(): Boolean {
        // Registration v4 is used only when registration_flow_v4 reads true.
        return featureToggleViewModel?.getfeatures()?.feature("registration_flow_v4")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun isHomeOnboardingEnabled(): Boolean {
        return featureToggleViewModel?.getfeatures()?.feature("revamp.home_onboarding.enabled")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun getRegistrationConsentAgreement(): RegistrationConsentAgreement? {
        // Returns the parsed consent object as is, or null when the flag is absent or does not
        // parse.
        return  featureToggleViewModel?.getfeatures()
            ?.feature("registration_consent_agreement")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, RegistrationConsentAgreement::class.java) }
    }

    override fun getInStoreSupportedFeaturesList(): List<String> {
        // Falls back to a new ArrayList rather than the shared empty list used by other list
        // getters.
        return featureToggleViewModel?.getfeatures()
                ?.feature("instore.features_list.config")
                ?.let {
                    GrowthBookHelper.getFeatureDataFromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
                } ?: ArrayList()
    }

    override fun isMadaCardSupported(): Boolean {
        // True only when the payment_card_icons JSON parses and its hasMadaIcon field is true.
        return featureToggleViewModel?.getfeatures()?.feature("payment_card_icons")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, PaymentCardIcons::class.java)?.hasMadaIcon } ?: false
    }

    fun getExperimentValue(growthBookKey: String): Boolean {
        // false covers three cases: no flag, JSON that does not parse to BooleanExperiment, and a
        // null value field.
        return getAbtastyBooleanExperiment(growthBookKey)?.value ?: false
    }

    override fun getAbtastyBooleanExperiment(growthBookKey: String): BooleanExperiment? {
        return featureToggleViewModel?.getfeatures()
            ?.feature(growthBookKey)
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, BooleanExperiment::class.java) }
    }

    @Deprecated("Deprecated")
    override fun getFeatureAsString(key: String): String {
        // Parses the flag through getFeatureDataFromJson with String as the target class. Any null
        // along the chain gives an empty string.
        return featureToggleViewModel?.getfeatures()
            ?.feature(key)
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, String::class.java) } ?: ""
    }

    override fun <T : Any> getFeatureConfigDataModel(classType: Class<T>, featureKey: String): T? {
        // Generic form of the typed getters above: the caller supplies both the key and the target
        // class, and gets null on any missing step.
        return featureToggleViewModel?.getfeatures()
            ?.feature(featureKey)
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, classType) }
    }

    override fun isNewCarrefourNowJourneySupported(): Boolean {
        // A third reader of new_carrefour_journey. newJourney must parse as true for this to
        // return true.
        return featureToggleViewModel?.getfeatures()?.feature("new_carrefour_journey")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, CarrefourNowJourney::class.java)?.newJourney } ?: false
    }

    override fun isNewCarrefourNowCoachMarkSupported(): Boolean {
        return featureToggleViewModel?.getfeatures()?.feature("should_show_new_journey_coachmark")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun buyAgainBadgeConfig(): BuyAgainBadgeModel? {
        // Returns null when buy_again_badge_config is absent or does not parse into
        // BuyAgainBadgeModel.
        return featureToggleViewModel?.getfeatures()?.feature("buy_again_badge_config")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, BuyAgainBadgeModel::class.java) }
    }

    override fun searchServiceAbValues(): SearchExperimentModel? {
        // Hands the raw feature result to SearchAlgoExperimentMapper instead of parsing JSON here,
        // so the mapper decides how the result becomes a SearchExperimentModel.
        return featureToggleViewModel?.getfeatures()?.feature("search_service_change")
            ?.let { SearchAlgoExperimentMapper.map(gbFeatureResult = it) }
    }

    override fun discountBadgePercentageThreshold(): String? {
        // Skips GrowthBookHelper and reads value directly, converting whatever object it holds
        // with toString(). A null value or missing flag gives null.
        return featureToggleViewModel?.getfeatures()?.feature("discount_badge_percentage_threshold")
            ?.value?.toString()
    }

    override fun getDriverTips(): List<String>? {
        // Returns the tips list from CartDriverTip, or null, not an empty list, when the flag, the
        // parse or the tips field is missing.
        return featureToggleViewModel?.getfeatures()?.feature("cart_driver_tip")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, CartDriverTip::class.java)?.tips }
    }

    override fun sharePriceText(): String {
        // sharePriceText, saveWithShareText and joinShareText each parse share_price_label into
        // CarrefourSharePriceData separately and keep one field. Each uses an empty string on any
        // null.
        return (featureToggleViewModel?.getfeatures()?.feature("share_price_label")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, CarrefourSharePriceData::class.java)?.sharePrice }) ?: ""
    }

    override fun saveWithShareText(): String {
        return (featureToggleViewModel?.getfeatures()?.feature("share_price_label")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, CarrefourSharePriceData::class.java)?.saveShareBadgeText }) ?: ""
    }

    override fun joinShareText(): String {
        return (featureToggleViewModel?.getfeatures()?.feature("share_price_label")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, CarrefourSharePriceData::class.java)?.joinShare }) ?: ""
    }

    override fun isProductQuantityPersistency(): Boolean {
        return featureToggleViewModel?.getfeatures()?.feature("product_quantity_persistent")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun getSCNGDashboardOptionsList(): List<String> {
        // The SCNG and MFTG dashboard options use separate keys with the same list parsing and an
        // empty-list fallback.
        return featureToggleViewModel?.getfeatures()
            ?.feature("scng.dashboard_options.config")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            } ?: listOf()
    }

    override fun getMFTGDashboardOptionsList(): List<String> {
        return featureToggleViewModel?.getfeatures()
            ?.feature("mftg.dashboard_options.config")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            } ?: listOf()
    }

    override  fun  getLottieFiles(): LottieFiles?{
        // Returns null when lottie_files is absent or does not parse into LottieFiles.
        return featureToggleViewModel?.getfeatures()
            ?.feature("lottie_files")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, LottieFiles::class.java) }
    }

    override fun getInStoreTestUsersList(): List<InStoreTestUsers> {
        // Each array element is parsed into InStoreTestUsers. A missing key gives an empty list.
        return featureToggleViewModel?.getfeatures()
            ?.feature("instore.test_users.config")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<InStoreTestUsers>>(
                    it,
                    object : TypeToken<List<InStoreTestUsers>>() {}.type
                )
            } ?: listOf()
    }

    override fun isSSPRevampEnabled(): Boolean {
        return featureToggleViewModel?.getfeatures()?.feature("flutter.search_suggestion_page.enabled")
            ?.let { GrowthBookHelper.getFeatureBoolean(it) } ?: false
    }

    override fun getSearchSuggestionComponentsList(): List<SearchSuggestionComponentItem> {
        // The fallback list appears twice. Inside let it covers a flag whose JSON parses to null;
        // after let it covers a missing view model, features object or flag. Both cases yield
        // SearchSuggestionComponents.getFallbackComponentsList().
        return featureToggleViewModel?.getfeatures()
            ?.feature("ssp.ui_placements.config")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<SearchSuggestionComponentItem>>(
                    it,
                    object : TypeToken<List<SearchSuggestionComponentItem>>() {}.type
                ) ?: SearchSuggestionComponents.getFallbackComponentsList()
            }
            ?: SearchSuggestionComponents.getFallbackComponentsList()
    }

    override fun getComponentPlacementIdList(): List<AdtechComponent> {
        // PDP placements live under pdp.adtech_placements.config and cart placements under
        // cart.adtech_placements.config. Both parse into AdtechComponent lists with an empty-list
        // fallback.
        return featureToggleViewModel?.getfeatures()
            ?.feature("pdp.adtech_placements.config")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<AdtechComponent>>(
                    it,
                    object : TypeToken<List<AdtechComponent>>() {}.type
                )
            } ?: listOf()
    }

    override fun getCartSponsoredPlacementId(): List<AdtechComponent> {
        return featureToggleViewModel?.getfeatures()
            ?.feature("cart.adtech_placements.config")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<AdtechComponent>>(
                    it,
                    object : TypeToken<List<AdtechComponent>>() {}.type
                )
            } ?: listOf()
    }

    override fun getDynamicPageStructure(): DynamicPageStructure? {
        // Returns null when the dynamic page structure experiment is absent or does not parse.
        return featureToggleViewModel?.getfeatures()?.feature("dynamic_page_structure.experiment")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, DynamicPageStructure::class.java) }
    }

    override fun getThirdPartyServiceConfigList(): List<ThirdPartyServiceConfig> {
        // Each array element becomes a ThirdPartyServiceConfig. A missing key or null parse gives
        // an empty list.
        return featureToggleViewModel?.getfeatures()?.feature("common.third_party_urls.config")
                ?.let {
                    GrowthBookHelper.getFeatureDataFromJson<List<ThirdPartyServiceConfig>>(
                        it,
                        object : TypeToken<List<ThirdPartyServiceConfig>>() {}.type
                    )
                }
                ?: listOf()
    }

    override fun getMyClubMilestone(): MyClubMilestoneResponse? {
        // The two milestone getters read different keys, milestone_myclub and milestone_share,
        // into separate response types, and each returns null on any missing step.
        return featureToggleViewModel?.getfeatures()?.feature("milestone_myclub")
                ?.let { GrowthBookHelper.getFeatureDataFromJson(it, MyClubMilestoneResponse::class.java) }
    }

    override fun getShareCardMilestone(): ShareMilestoneResponse? {
        return featureToggleViewModel?.getfeatures()?.feature("milestone_share")
                ?.let { GrowthBookHelper.getFeatureDataFromJson(it, ShareMilestoneResponse::class.java) }
    }

    /**
     * The essadCardDiscount string, or null.
     */
    override fun getEssadCardDiscount(): String? {
        return featureToggleViewModel?.getfeatures()
                ?.feature("fendetra_card")
                ?.let { GrowthBookHelper.getFeatureDataFromJson(it, EssadCardData::class.java)?.essadCardDiscount }
    }

    override fun getRemoteLocalizationMap(): Map<String, String>? {
        // The try wraps the whole chain. An exception is printed and the method falls through to
        // return null, the same result as a missing flag, so callers cannot tell the two apart.
        try {
            return featureToggleViewModel?.getfeatures()?.feature("common.remote_localization.config")
                ?.let {
                    GrowthBookHelper.getFeatureDataFromJson<Map<String, String>>(
                        it,
                        object : TypeToken<Map<String, String>>() {}.type
                    )
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    override fun getTradeInConfig(): TradeInCategories? {
        // Returns null when pdp.tradein.config is absent or does not parse into TradeInCategories.
        return featureToggleViewModel?.getfeatures()
            ?.feature("pdp.tradein.config")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, TradeInCategories::class.java) }
    }

    override fun getBmpTelemetryUrls(): List<String> {
        // Telemetry URLs are read as a plain string list. A missing key or null parse gives an
        // empty list.
        return featureToggleViewModel?.getfeatures()?.feature("bmp_telemetry_urls")
            ?.let {
                GrowthBookHelper.getFeatureDataFromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            } ?: emptyList()
    }

    fun <T> getKafkaConfig(clazz: Class<T>): T? {
        // Like getLauncherAlias, the caller picks the target class for the Kafka analytics JSON.
        return featureToggleViewModel?.getfeatures()?.feature("common.kafka_analytics.config")
            ?.let { GrowthBookHelper.getFeatureDataFromJson(it, clazz) }
    }

    fun setFeatureViewModel(featureToggleViewModel: FeatureToggleViewModel) {
        // Must run before any getter can return configured values. Later calls swap the source for
        // every subsequent read but do not fire the dirty listeners.
        this.featureToggleViewModel = featureToggleViewModel
    }

    fun registerFlagsDirtyListener(flagDirtyListener: () -> Unit) {
        // Adds without checking for duplicates. The lambda stays referenced for the lifetime of
        // this object.
        featureFlagsDirtyListeners.add(flagDirtyListener)
    }

    fun setFeatureFlagsDirty() {
        // Runs every registered callback synchronously on the calling thread, in registration
        // order. An exception from one callback stops the rest from running.
        featureFlagsDirtyListeners.forEach { it.invoke() }
    }
}
