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

/**
 * Contract for reading remote feature flags and config values, either through typed members or by
 * key.
 */
interface FeatureToggleHelper {

    val whitelistedDeliveryServices: List<String>

    val thirdPartyServiceConfigList: List<ThirdPartyServiceConfig>

    val driverTips: List<String>

    val searchSuggestionComponentsList: List<SearchSuggestionComponentItem>

    val bmpTelemetryUrls: List<String>

    val isCategoryV2Supported: Boolean

    val isMadaCardSupported: Boolean

    val inStoreTestUsersList: List<InStoreTestUsers>

    val isFBCSupported: Boolean

    val inStoreSupportedFeaturesList: List<String>

    val isNewCarrefourNowJourneySupported: Boolean

    val isNewCarrefourNowCoachMarkSupported: Boolean

    val isPlacesPerRequestEnabled: Boolean

    val isChildCategoryCirclesSupported: Boolean

    /**
     * Holds a String, not a Boolean, despite the is- prefix; don't test it as a flag.
     */
    val isEssadCardEnabled: String

    val fendetraCardMoreMenuImage: String

    val nowTabVersion: String

    val allTabVersion: String

    val isHomeRevampEnabled: Boolean

    val isSSPRevampEnabled:Boolean

    val isPDPRevampEnabled: Boolean

    val remoteLocalizationMap: Map<String, String>?

    fun pdpFastestAndCheapestDelivery(): String

    fun searchServiceAbValues(): SearchExperimentModel

    fun showRamadanDealsIcon(): Boolean

    fun showSplashVideo(): Boolean

    fun sharePriceText(): String

    fun saveWithShareText(): String

    fun joinShareText(): String
    /**
     * Both map getters take a config key and return string-keyed maps with untyped values that
     * callers must cast.
     */
    fun getJSONValueFromConfig(key: String): Map<String, Any>

    fun getMapValueFromConfig(key: String): Map<String, Any>

    fun getAbtastyBooleanExperiment(key: String): BooleanExperiment

    fun rootedDeviceCheckEnabled(): Boolean

    val myClubMilestone: MyClubMilestoneResponse

    val shareCardMilestone: ShareMilestoneResponse

    fun isAddressesWithMapSupported(context: Context): Boolean

    val isShareSupported: Boolean

    val isRegistrationAPIV4Supported: Boolean

    val isQcommPropositionEnabledForV3Cart: Boolean

    val isHomeOnboardingEnabled: Boolean

    val cartSponsoredPlacementId: List<AdtechComponent>

    val registrationConsentAgreement: RegistrationConsentAgreement

    fun shouldShowCheckoutDeliveryNote(): Boolean

    val tradeInConfig: TradeInCategories

    val componentPlacementIdList: List<AdtechComponent>

    val isProductQuantityPersistency: Boolean

    /**
     * Dynamic Page Structure
     */
    val dynamicPageStructure: DynamicPageStructure

    val lottieFiles: LottieFiles

    fun buyAgainBadgeConfig():BuyAgainBadgeModel

    /**
     * These option lists are plain strings; their meaning is defined by the remote config, not
     * here.
     */
    val mFTGDashboardOptionsList: List<String>
    val sCNGDashboardOptionsList: List<String>

    fun fbcIconUrl(): String

    fun discountBadgePercentageThreshold(): String

    /**
     * Nullable result, so callers must handle a config that yields no T.
     */
    fun <T> getFeatureConfigDataModel(classType: Class<T>, customer: String?): T?

    fun isFeatureNotSupported(staticFeature: String): Boolean

    /**
     * An overload below also takes a defaultValue.
     */
    fun isFeatureSupported(staticFeature: String): Boolean

    fun getFeatureAsString(key: String): String

    /**
     * This is the only numeric getter with a nullable result; getIntValueFromConfig returns a
     * plain Int.
     */
    fun getLongValueFromConfig(key: String): Long?

    fun getIntValueFromConfig(key: String): Int

    fun getStringValueFromConfig(key: String): String

    fun getListOfStringFromConfig(key: String): List<String>

    fun getListOfObjectsFromConfig(key: String): List<Map<String, Any>>

    fun isFeatureSupported(staticFeature: String, defaultValue: Boolean): Boolean
}
