/*
 * Declares how the rest of the app reads feature toggles and remote configuration. Named getters
 * cover specific features, and generic key-based readers cover everything else. The return types
 * differ in how absence shows up: some getters are nullable, others return lists, Booleans or
 * Strings, so callers must check each declaration before assuming a default. Several members take
 * a string feature key rather than naming the feature, which means a typo in the key is not caught
 * at compile time.
 */
package com.cysanex.base.feature.featuretoggle

import android.content.Context
import com.jalladex.persistence.data.switchcountry.InStoreTestUsers
import com.cysanex.base.feature.featuretoggle.lottiefiles.model.LottieFiles
import com.cysanex.base.feature.featuretoggle.model.AdtechComponent
import com.cysanex.base.feature.featuretoggle.model.BooleanExperiment
import com.cysanex.base.feature.featuretoggle.model.DynamicPageStructure
import com.cysanex.base.feature.featuretoggle.model.SearchSuggestionComponentItem
import com.cysanex.base.feature.featuretoggle.model.ThirdPartyServiceConfig
import com.cysanex.base.feature.featuretoggle.model.TradeInCategories
import com.cysanex.base.feature.search.model.BuyAgainBadgeModel
import com.cysanex.base.feature.search.model.SearchExperimentModel

interface FeatureToggleHelper {

    fun getWhitelistedDeliveryServices(): List<String>

    fun getThirdPartyServiceConfigList(): List<ThirdPartyServiceConfig>

    /**
     * Nullable, unlike the other list getters here, so callers must handle null as well as an
     * empty list.
     */
    fun getDriverTips(): List<String>?

    fun getSearchSuggestionComponentsList(): List<SearchSuggestionComponentItem>

    fun getBmpTelemetryUrls(): List<String>

    fun isCategoryV2Supported(): Boolean

    fun isMadaCardSupported(): Boolean

    fun getInStoreTestUsersList(): List<InStoreTestUsers>

    fun isFBCSupported(): Boolean

    fun getInStoreSupportedFeaturesList(): List<String>

    fun isNewCarrefourNowJourneySupported(): Boolean

    fun isNewCarrefourNowCoachMarkSupported(): Boolean

    fun isPlacesPerRequestEnabled(): Boolean

    fun isChildCategoryCirclesSupported(): Boolean

    /**
     * Nullable string, so the discount is passed on as text and any numeric parsing is left to the
     * caller.
     */
    fun getEssadCardDiscount(): String?

    fun getFendetraCardMoreMenuImage(): String?

    fun getNowTabVersion(): String?

    fun getAllTabVersion(): String?

    fun isHomeRevampEnabled(): Boolean

    fun isSSPRevampEnabled(): Boolean

    fun isPDPRevampEnabled(): Boolean

    fun getRemoteLocalizationMap(): Map<String, String>?

    fun pdpFastestAndCheapestDelivery(): String

    fun searchServiceAbValues(): SearchExperimentModel?

    fun showRamadanDealsIcon(): Boolean

    fun showSplashVideo(): Boolean

    fun sharePriceText(): String

    fun saveWithShareText(): String

    fun joinShareText(): String
    /**
     * Takes a raw key and returns an untyped map, so callers must cast each value themselves.
     */
    fun getJSONValueFromConfig(key: String): Map<String, Any>

    fun getMapValueFromConfig(key: String): Map<String, Any>

    /**
     * Looks up an experiment by key; a null result must be handled before any value is read from
     * it.
     */
    fun getAbtastyBooleanExperiment(key: String): BooleanExperiment?

    fun rootedDeviceCheckEnabled(): Boolean

    fun getMyClubMilestone(): MyClubMilestoneResponse?

    fun getShareCardMilestone(): ShareMilestoneResponse?

    fun isAddressesWithMapSupported(context: Context): Boolean

    fun isShareSupported(): Boolean

    fun isRegistrationAPIV4Supported(): Boolean

    fun isQcommPropositionEnabledForV3Cart(): Boolean

    fun isHomeOnboardingEnabled(): Boolean

    /**
     * Returns adtech components for cart placements, as a list rather than a nullable value.
     */
    fun getCartSponsoredPlacementId(): List<AdtechComponent>

    fun getRegistrationConsentAgreement(): RegistrationConsentAgreement?

    fun shouldShowCheckoutDeliveryNote(): Boolean

    fun getTradeInConfig(): TradeInCategories?

    fun getComponentPlacementIdList(): List<AdtechComponent>

    fun isProductQuantityPersistency(): Boolean

    /**
     * Dynamic Page Structure
     */
    fun getDynamicPageStructure(): DynamicPageStructure?

    fun getLottieFiles(): LottieFiles?

    fun buyAgainBadgeConfig():BuyAgainBadgeModel?

    fun getMFTGDashboardOptionsList(): List<String>
    fun getSCNGDashboardOptionsList(): List<String>

    fun fbcIconUrl(): String?

    fun discountBadgePercentageThreshold(): String?

    fun <T : Any> getFeatureConfigDataModel(classType: Class<T>, featureKey: String): T?

    fun isFeatureNotSupported(staticFeature: String): Boolean

    /**
     * Counterpart of isFeatureNotSupported; the overload at the end adds a caller-supplied default
     * value.
     */
    fun isFeatureSupported(staticFeature: String): Boolean

    fun getFeatureAsString(key: String): String

    /**
     * Long is nullable here while the Int and String readers are not, so only this reader can
     * signal absence directly.
     */
    fun getLongValueFromConfig(key: String): Long?

    fun getIntValueFromConfig(key: String): Int

    fun getStringValueFromConfig(key: String): String

    fun getListOfStringFromConfig(key: String): List<String>

    /**
     * Each element is an untyped map, so callers need their own mapping into models.
     */
    fun getListOfObjectsFromConfig(key: String): List<Map<String, Any>>

    /**
     * Same name as the single-argument form; the extra Boolean is the default passed by the
     * caller.
     */
    fun isFeatureSupported(staticFeature: String, defaultValue: Boolean): Boolean
}
