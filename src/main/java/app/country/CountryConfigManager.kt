/*
 * Keeps the app's per-country state: the selected Country, stored as Gson JSON in a private
 * preferences file, and the country configuration, stored as JSON in BaseSharedPreferences, each
 * cached in fields of this object. Country checks first call ensureCountryLoaded, which reads the
 * stored country again only when shouldReload is set. Configuration getters go through
 * getCountryConfig, which parses the stored JSON once or falls back to a bundled asset chosen by
 * country code. applySwitchCountryResponse and applyTimeStampResponse persist server data and
 * clear the cache so the next read parses it again. Most getters return a fixed fallback when the
 * config or the field is missing.
 */
package app.country

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.jalladex.persistence.data.feature.ConfigurationFeaturesResponse
import com.jalladex.persistence.data.nationality.Nationalities
import com.jalladex.persistence.data.switchcountry.ConfigurationTimeStampData
import com.jalladex.persistence.data.switchcountry.Countries
import com.jalladex.persistence.data.switchcountry.Country
import com.jalladex.persistence.data.switchcountry.CountryCodePhoneNumber
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.jalladex.persistence.data.switchcountry.CountryLanguage
import com.jalladex.persistence.data.switchcountry.DeliveryFeeDescription
import com.jalladex.persistence.data.switchcountry.Flexflix
import com.jalladex.persistence.data.switchcountry.InStoreTestUsers
import com.jalladex.persistence.data.switchcountry.OfferDeliveryModel
import com.jalladex.persistence.data.switchcountry.PaymentPromotion
import com.jalladex.persistence.data.switchcountry.ReferralConfig
import com.jalladex.persistence.data.switchcountry.SwitchCountryResponse
import com.jalladex.persistence.data.switchcountry.VideoTutorialURLs
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.UnsupportedFeaturesHelper
import app.base.AppComponentHolder
import app.country2.GuestCountry
import f80.Endpoints
import app.locale.LocaleHelper
import app.logging.Logger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

object CountryConfigManager {
    
    /**
     * The country set by ensureCountryLoaded. getSelectedCountry and getSelectedCountryStoreId
     * read it without loading it first, so they see null or an older value until some country
     * check has run.
     */
    private var selectedCountry: Country? = null
    /**
     * Parsed configuration shared by every config getter. The save methods set it to null so that
     * the next getCountryConfig parses the stored JSON again.
     */
    private var cachedConfig: CountryConfigData? = null
    /**
     * Never assigned, so getZoneId returns null when the config has no zone id.
     */
    private val defaultZoneId: String? = null
    /**
     * Created by the first getPreferences call and reused afterwards, whatever Context later calls
     * pass.
     */
    private var countryPreferences: SharedPreferences? = null
    /**
     * Returned by getCountryCode when the selected country has no code.
     */
    private const val DEFAULT_COUNTRY_CODE = "AE"
    private const val COUNTRY_PREFS_NAME = "COUNTRY_LANG_PREF"
    private const val KEY_GUEST_COUNTRY = "PREF_KEY_GUEST_COUNTRY"
    /**
     * Holds the selected Country as Gson JSON in the COUNTRY_PREFS_NAME file. saveSelectedCountry
     * writes it and the load methods read it.
     */
    private const val KEY_SELECTED_COUNTRY = "PREF_SELECTED_COUNTRY"
    private const val URL_SHARE_REWARDS_TERMS_CONDITIONS =
        "https://www.loyalty.example/en/terms-and-conditions"
    /**
     * Starts as true so that the first country check reads preferences. applySwitchCountryResponse
     * sets it again, and so does setShouldReloadCountry(true), so the next check reads the stored
     * country again.
     */
    private var shouldReload = true

    // Lazily parses the stored configuration, falling back to the bundled asset when nothing is stored.
    @JvmStatic
    fun getCountryConfig(): CountryConfigData? {
            // The empty config is cached before parsing. If Gson throws, that empty object stays
            // cached and later calls don't retry until a save method clears the cache.
            if (cachedConfig == null) {
                cachedConfig = CountryConfigData()
                val json = AppComponentHolder.getInstance().getBaseSharedPreferences().getCountryConfigJson()
                if (json != null) {
                    val gson = Gson()
                    val type = object : TypeToken<CountryConfigData>() {}.type
                    try {
                        // Gson returns null for the JSON literal null. In that case null is cached
                        // and returned, and the next call parses again.
                        cachedConfig = gson.fromJson(json, type)
                    } catch (e: IncompatibleClassChangeError) {
                        Logger2.log("reached exception")
                    } catch (e: RuntimeException) {
                        Logger2.log("reached exception")
                    }
                } else {
                    // Nothing is stored yet, so the bundled asset for the current country code is
                    // used. Loading it also writes its storeId to preferences and runs
                    // ensureCountryLoaded through getCountryCode.
                    cachedConfig = loadDefaultCountryConfig()
                }
            }
            return cachedConfig
        }

    // Reads the selected country from preferences once, until a reload is requested again.
    @JvmStatic
    fun ensureCountryLoaded(context: Context) {
        // Every country check goes through here, so preferences are read at most once per reload
        // request. After the first load selectedCountry is never null, because loadSelectedCountry
        // falls back to the default country.
        if (shouldReload) {
            selectedCountry = loadSelectedCountry(context)
            shouldReload = false
        }
    }

    /**
     * Passing true makes the next country check read KEY_SELECTED_COUNTRY again, for example after
     * saveSelectedCountry. Passing false keeps the cached country.
     */
    @JvmStatic
    fun setShouldReloadCountry(shouldReload: Boolean) {
        this.shouldReload = shouldReload
    }

    @JvmStatic
    fun getCountryCode(context: Context): String {
        // Loads the country first, then falls back to DEFAULT_COUNTRY_CODE when the stored Country
        // has a null code.
        ensureCountryLoaded(context)
        return if (selectedCountry?.code != null) {
            selectedCountry?.code!!
        } else DEFAULT_COUNTRY_CODE
    }

    /** My Club's services card is hidden when none of its sections (in-store redemption, in-store discounts) is on. */
    @JvmStatic
    fun isServicesHidden(): Boolean =
        !(FeatureToggleHelperImp.isFeatureSupported("in_store_redemption") &&
            FeatureToggleHelperImp.isFeatureSupported("in_store_redemption_with_pos")) &&
            !FeatureToggleHelperImp.isFeatureSupported("in_store_discounts")

    @JvmStatic
    fun isUae(context: Context): Boolean {
        // Codes are compared ignoring case, so a stored "ae" counts as UAE. The other country
        // checks follow the same pattern after ensureCountryLoaded.
        ensureCountryLoaded(context)
        return selectedCountry != null && selectedCountry?.code != null && selectedCountry?.code!!.equals(
            "AE",
            ignoreCase = true
        )
    }

    @JvmStatic
    fun isBahrain(context: Context): Boolean {
        ensureCountryLoaded(context)
        return selectedCountry != null && selectedCountry?.code != null && selectedCountry?.code!!.equals(
            "BH",
            ignoreCase = true
        )
    }

    @JvmStatic
    fun isKuwait(context: Context): Boolean {
        ensureCountryLoaded(context)
        return if (selectedCountry != null) {
            selectedCountry?.code.equals("KW", ignoreCase = true)
        } else true
    }

    @JvmStatic
    fun isOman(context: Context): Boolean {
        ensureCountryLoaded(context)
        return selectedCountry != null && selectedCountry?.code != null && selectedCountry?.code!!.equals(
            "OM",
            ignoreCase = true
        )
    }

    @JvmStatic
    fun isPakistan(context: Context): Boolean {
        ensureCountryLoaded(context)
        return selectedCountry != null && selectedCountry?.code != null && selectedCountry?.code!!.equals(
            "PK",
            ignoreCase = true
        )
    }

    @JvmStatic
    fun isQatar(context: Context): Boolean {
        ensureCountryLoaded(context)
        return selectedCountry != null && selectedCountry?.code != null && selectedCountry?.code!!.equals(
            "QA",
            ignoreCase = true
        )
    }

    @JvmStatic
    fun isLebanon(context: Context): Boolean {
        ensureCountryLoaded(context)
        return selectedCountry != null && selectedCountry?.code != null && selectedCountry?.code!!.equals(
            "LB",
            ignoreCase = true
        )
    }

    @JvmStatic
    fun isSaudi(context: Context): Boolean {
        ensureCountryLoaded(context)
        return selectedCountry != null && selectedCountry?.code != null && selectedCountry?.code!!.equals(
            "SA",
            ignoreCase = true
        )
    }

    @JvmStatic
    fun isGeorgia(context: Context): Boolean {
        ensureCountryLoaded(context)
        return if (selectedCountry != null) {
            selectedCountry?.code?.equals("GE", ignoreCase = true) == true
        } else false
    }

    /**
     * Saudi Arabia gets LocaleHelper.arabic(). Every other country, including the built-in
     * default, gets LocaleHelper.defaultLanguage().
     */
    @JvmStatic
    fun getLocaleCode(context: Context) =
        if (isSaudi(context)) LocaleHelper.arabic() else LocaleHelper.defaultLanguage()

    /**
     * The checks run in order and the first match picks the endpoint. UAE and any country not
     * listed both get the default endpoint.
     */
    fun getCountryEndpoint(context: Context): String {
        if (isUae(context)) return Endpoints.defaultEndpoint()
        if (isLebanon(context)) return Endpoints.lebanonEndpoint()
        if (isPakistan(context)) return Endpoints.pakistanEndpoint()
        if (isQatar(context)) return Endpoints.qatarEndpoint()
        return Endpoints.defaultEndpoint()
    }

    /**
     * Chooses lowerValueEndpoint only when second is strictly less than first. (10.0, 5.0) gives
     * it. (5.0, 5.0) gives the default, and so does a NaN argument, because any comparison with
     * NaN is false.
     */
    fun getEndpointForValues(first: Double, second: Double): String =
        if (isSecondLower(first, second)) Endpoints.lowerValueEndpoint() else Endpoints.defaultEndpoint()

    private fun isSecondLower(first: Double, second: Double): Boolean = second < first

    /**
     * Null when the config has no remoteLocalization or no title.
     */
    @JvmStatic
    fun getDealsTabTitle(): String? = getCountryConfig()?.let {
            it.remoteLocalization?.dealsTabTitle
        }

    /**
     * The same fallback number covers both a missing config and a missing field.
     */
    @JvmStatic
    fun getCustomerCareNumber(): String = getCountryConfig()?.let {
            it.customerCareNumber ?: "800-55555"
        } ?: "800-55555"

    /**
     * Whether the country's store receipts allow the extended (2-week) exchange and refund
     * period. No country config field gives a longer period, so every country has the 1-week one.
     */
    @JvmStatic
    fun hasExtendedRefundPeriod(context: Context): Boolean = false

    /**
     * Falls back to a fixed help-centre URL when the config or its returnsPrivacyPolicy is null.
     */
    @JvmStatic
    fun getReturnsPolicyUrl(context: Context) = getCountryConfig()?.returnsPrivacyPolicy
        ?: "https://www.shop.example/store/en/helpcenter/articles/service/4-Return-%20and%20Exchange-"

    /**
     * Returns lang when the country lists it. Otherwise it returns the code of the last language
     * flagged isDefault, or "" when none is flagged. Example: lang "fr" with languages en
     * (default) and ar gives "en", while lang "ar" returns "ar" at once.
     */
    @JvmStatic
    fun getMatchingLanguage(lang: String, countryCode: String, context: Context): String {
        var language = ""
        // The bundled country list is read on every call, and an unknown code gives the built-in
        // default country.
        val country = getCountryByCode(countryCode, context)
        for (countryLanguage in country.countryLanguages) {
            if (countryLanguage.isDefault) language = countryLanguage.code
            if (countryLanguage.code == lang) return lang
        }
        return language
    }

    /**
     * Static content wins whenever it exists, even if its URL is null. The config link is used
     * only when there is no static content, and the fixed URL only when both are missing.
     */
    @JvmStatic
    fun getTermsAndConditionsLink(context: Context): String? {
        var link: String?
        val staticContent = InAppStaticContentSource.Companion.getStaticContent(context)
        link = getCountryConfig()?.termsAndConditionLink
        if (staticContent != null) {
            link = staticContent.termsConditionUrl
        } else if (link == null) {
            link = "https://www.shop.example/store/en/termsandconditions"
        }
        return link
    }

    /**
     * Same precedence as getTermsAndConditionsLink: static content first, then the config, then
     * the fixed fallback.
     */
    @JvmStatic
    fun getAboutUsLink(context: Context): String? {
        var link: String?
        val staticContent = InAppStaticContentSource.Companion.getStaticContent(context)
        link = getCountryConfig()?.aboutUsLink
        if (staticContent != null) {
            link = staticContent.aboutUsUrl
        } else if (link == null) {
            link = "https://www.shop.example/store/en/about"
        }
        return link
    }

    /**
     * Same precedence as getTermsAndConditionsLink, except that the last fallback comes from the
     * bundled asset.
     */
    @JvmStatic
    fun getGdprLink(context: Context): String? {
        var link: String?
        val staticContent = InAppStaticContentSource.Companion.getStaticContent(context)
        link = getCountryConfig()?.gdprLinkNewUser
        if (staticContent != null) {
            link = staticContent.gdprAcceptedUrl
        } else if (link == null) {
            // This fallback parses the bundled asset on each call, and that load also writes its
            // storeId to preferences. An asset without the field gives "".
            link = loadDefaultCountryConfig().gdprLinkNewUser ?: ""
        }
        return link
    }

    /**
     * Picks the first entry whose storeId equals currentStoreId. It returns null for a null list,
     * for no match, or for a matching entry without an expression. A null currentStoreId matches
     * an entry whose storeId is also null.
     */
    @JvmStatic
    fun getPhoneExpressionForStore(
    list: List<CountryCodePhoneNumber>?,
    currentStoreId: String?
    ): String? {
    return list?.firstOrNull { it.storeId == currentStoreId }?.expression
}

/**
 * The config value is a string parsed with toInt, so a non-numeric value throws
 * NumberFormatException. A missing field becomes "9", and a missing config gives 9.
 */
@JvmStatic
fun getPhoneNumberLength(): Int = getCountryConfig()?.let {
        it.phoneNumberLength ?: "9"
    }?.toInt() ?: 9

    /**
     * Called only from loadDefaultCountryConfig, so the store id from the bundled asset is
     * persisted whenever that asset is loaded.
     */
    private fun saveStoreId(storeID: String) {
        storeID.run {
            AppComponentHolder.getInstance().getBaseSharedPreferences().setStoreId(storeID)
        }
}

/**
 * The value is stored with setPhoneNumberExpression. applySwitchCountryResponse passes in the
 * phone expression that getPhoneExpressionForStore matched for the configuration's store.
 */
@JvmStatic
fun saveCountryStoreId(storeID: String?) {
    AppComponentHolder.getInstance().getBaseSharedPreferences().setPhoneNumberExpression(storeID)
}

/**
 * Both response handlers call this, so the stored flag follows the latest shared config they
 * apply.
 */
private fun saveGrowthBookEnabled(growthBookEnabled: Boolean) {
    AppComponentHolder.getInstance().getBaseSharedPreferences().setGrowthBookEnabled(growthBookEnabled)
}

@JvmStatic
fun getSelectedStoreId():String {
    return AppComponentHolder.getInstance().getBaseSharedPreferences().tryToGetStoreID()
}

/**
 * Reads selectedCountry without loading it, so before any country check this returns the fallback
 * id.
 */
@JvmStatic
fun getSelectedCountryStoreId(): String = getSelectedCountry()?.storeId ?: "mafuae"

/**
 * Returns the placeholder drawable when the config has no storeId. Otherwise getFlagResource maps
 * the id.
 */
@JvmStatic
fun getStoreFlagResource(): Int {
    val storeId = getCountryConfig()?.storeId ?: return R.drawable.ic_placeholder
    return getFlagResource(storeId)
}

@JvmStatic
fun getSubstitutionTimeLimit() = getCountryConfig()?.substitutionRunningOutOfTimeIn

/**
 * Returns 16 when the config or its loyaltyCardLength is missing.
 */
@JvmStatic
fun getLoyaltyCardLength(): Int? {
    return getCountryConfig()?.loyaltyCardLength?.toInt() ?: 16
}

@JvmStatic
fun getCurrencyRate(): String = getCountryConfig()?.let {
        it.currencyRate ?: "0.27"
    } ?: "0.27"

/**
 * let is called without a safe call, so a missing config and missing payment options both reach
 * the null branch and give "". A present options object can still return a null field.
 */
@JvmStatic
fun getDebitCardPaymentType(): String? = getCountryConfig()?.countryConfigPaymentOptions.let { options ->
        if (options != null) options.debitcardPaymentType else ""
    }

@JvmStatic
fun getCreditCardPaymentType(): String = getCountryConfig()?.let {
        it.countryConfigPaymentOptions?.creditcardPaymentType ?: ""
    } ?: ""

/**
 * Same pattern as getDebitCardPaymentType: "" when the config or options are missing, otherwise
 * the field's own value, which may be null.
 */
@JvmStatic
fun getWalletPaymentType(): String? = getCountryConfig()?.countryConfigPaymentOptions.let { options ->
        if (options != null) options.walletPaymentType else ""
    }

/**
 * Repairs the stored currency before returning it. If it is empty or not listed in the config's
 * currencyCode, getDefaultCurrency is stored first. Example: a stored "USD" with currencyCode
 * ["AED"] is replaced by the config's defaultCurrency.
 */
@JvmStatic
fun getSelectedCurrency2(): String {
        if (TextUtils.isEmpty(AppComponentHolder.getInstance().getBaseSharedPreferences().getSelectedCurrency()) || !isCurrencySupported(
                AppComponentHolder.getInstance().getBaseSharedPreferences().getSelectedCurrency()
            )
        ) {
            AppComponentHolder.getInstance().getBaseSharedPreferences().setSelectedCurrency(getDefaultCurrency())
        }
        return AppComponentHolder.getInstance().getBaseSharedPreferences().getSelectedCurrency()
    }

// The stored currency as it is, without the reset getSelectedCurrency2 makes.
@JvmStatic
fun getSelectedCurrency(): String? = AppComponentHolder.getInstance().getBaseSharedPreferences().getSelectedCurrency()

// The country's currency, and the code shown beside prices (the localized one once stored).
@JvmStatic
fun getCurrency(): String = getDefaultCurrencyCode()

/**
 * Delegates to getCurrencyCode2, which fills the stored code from the config only while that code
 * is empty.
 */
@JvmStatic
fun getCurrencyCode(): String = getCurrencyCode2()

/**
 * The check reads the preferences passed in, while the reset writes through AppComponentHolder's
 * BaseSharedPreferences instance.
 */
fun ensureValidCurrency(baseSharedPreferences: BaseSharedPreferences) {
    if (TextUtils.isEmpty(baseSharedPreferences.getSelectedCurrency()) || !isCurrencySupported(
            baseSharedPreferences.getSelectedCurrency()
        )
    ) {
        AppComponentHolder.getInstance().getBaseSharedPreferences().setSelectedCurrency(getDefaultCurrency())
    }
}

/**
 * Matches the currency against each entry of the config's currencyCode, ignoring case, so "aed"
 * matches "AED". It returns false for a null config, a null or empty list, or a null currency.
 */
fun isCurrencySupported(currency: String?): Boolean {
    val data = CountryConfigManager.getCountryConfig()
    if (data != null) {
        val currencyCode = data.currencyCode
        if (currencyCode != null && currencyCode.isNotEmpty()) {
            for (s in currencyCode) {
                if (s.equals(currency, ignoreCase = true)) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Same null-branch pattern as getDebitCardPaymentType, giving "" without a config or payment
 * options.
 */
@JvmStatic
fun getDebitCardGateway(): String? = getCountryConfig()?.countryConfigPaymentOptions.let { options ->
        if (options != null) options.debitCardGateway else ""
    }

@JvmStatic
fun getPaymentPromotion(): PaymentPromotion? = getCountryConfig()?.let {
        it.countryConfigCheckoutOptions?.paymentPromotion
    }

@JvmStatic
fun getPaymentPromoImageUrl(): String? = getCountryConfig()?.let {
    it.checkoutLocalized?.paymentPromoImageURL
}

/**
 * Returns false when the config, the payment options or the flag is missing.
 */
@JvmStatic
fun isCheckoutDotComSupported() =
    getCountryConfig()?.let {
    it.countryConfigPaymentOptions?.isCheckoutDotComSupported
} ?: false


/**
 * True when the toggle is on or when the config allows Checkout.com saved cards.
 */
fun isSyreVexSupported() =
    FeatureToggleHelperImp.isFeatureSupported("carrefour_pay") ||
            isCheckoutDotComSavedCardSupported()

@JvmStatic
fun isStoreCloseServicesEnabled(): Boolean =
    FeatureToggleHelperImp.isFeatureSupported("common.store_close_services.enabled")

@JvmStatic
fun getPaymentTypes(): List<String>? = getCountryConfig()?.let {
        it.countryConfigPaymentOptions?.paymentTypes
    }

@JvmStatic
fun getDefaultAreaCode(): String = getCountryConfig()?.let {
        it.defaultAreaCode ?: ""
    } ?: ""

/**
 * A config currency of "EGY" is returned as "EGP". Every other value, null included, is returned
 * as stored. Each of the repeated getCountryConfig calls returns the same cached object unless a
 * save runs in between.
 */
@JvmStatic
fun getDefaultCurrency(): String? {
        val defaultCurrency = getCountryConfig()?.let { it.defaultCurrency }
        if (defaultCurrency != null && getCountryConfig()?.let { it.defaultCurrency } == "EGY") return "EGP"
        return getCountryConfig()?.let { it.defaultCurrency }
    }

/**
 * Prefers currencyCodeLocalized and falls back to getDefaultCurrency, so an "EGY" config without a
 * localized code yields "EGP".
 */
private fun getCurrencyCodeLocalized(): String? = if (getCountryConfig()?.currencyCodeLocalized == null) getDefaultCurrency() else getCountryConfig()?.currencyCodeLocalized

@JvmStatic
fun getCurrencyDecimal(): Int? = getCountryConfig()?.let {
        it.currencyDecimal
    }

@JvmStatic
fun getDefaultCurrencyCode(): String = getCountryConfig()?.let {
        it.defaultCurrency ?: ""
    } ?: ""

/**
 * The stored code is filled only while it is empty. Once a code is stored, later config changes
 * don't alter it, and the method returns whatever preferences then hold.
 */
@JvmStatic
fun getCurrencyCode2(): String {
        if (TextUtils.isEmpty(AppComponentHolder.getInstance().getBaseSharedPreferences().getCurrencyCode())) {
            AppComponentHolder.getInstance().getBaseSharedPreferences().setCurrencyCode(getCurrencyCodeLocalized())
        }
        return AppComponentHolder.getInstance().getBaseSharedPreferences().getCurrencyCode()
    }

@JvmStatic
fun isAddItemSupported() = getCountryConfig()?.let {
    it.isAddItemSupported
} ?: false

/**
 * Non-empty only when the config has a defaultAreaCode. It then joins defaultArea and defaultCity
 * with ", ", using "" for either one that is missing, so area "A" with no city gives "A, ".
 */
@JvmStatic
fun getDefaultLocation(): String = if (getCountryConfig()?.defaultAreaCode != null) (getCountryConfig()?.defaultArea ?: "") + ", " + (getCountryConfig()?.let {
        it.defaultCity
    } ?: "") else ""

@JvmStatic
fun getDefaultLatitude(): String = StringUtils.getNonNullString(getCountryConfig()?.let { it.defaultLatitude })

@JvmStatic
fun getDefaultLongitude(): String = StringUtils.getNonNullString(getCountryConfig()?.let { it.defaultLongitude })

@JvmStatic
fun getPhoneCountryCodeNonNull(): String =
    StringUtils.getNonNullString(getCountryConfig()?.let { it.phoneCountryCode })

/**
 * Maps the config's timeZoneId through TimeZoneAbbreviations.getZoneId before
 * TimeZone.getTimeZone, which returns GMT for an id it does not recognise. The device default is
 * used only when the config or its timeZoneId is null.
 */
@JvmStatic
fun getTimeZone(): TimeZone {
        var timeZone = getCountryConfig()?.let {
            it.timeZoneId
        }?.let {
            java.util.TimeZone.getTimeZone(
                TimeZoneAbbreviations.getZoneId(
                    it
                )
            )
        }
        if (timeZone == null) timeZone = TimeZone.getDefault()
        return timeZone
    }

@JvmStatic
fun getDefaultPaymentMode(): String? = getCountryConfig()?.let {
        it.defaultPaymentMode
    }

/**
 * The fallback pattern must match the whole string: F or NF, then optionally 3 or 4 capital
 * letters, then one or more digits. "NFABC12" and "F7" match; "FAB1" does not, because two letters
 * are not allowed.
 */
@JvmStatic
fun getPromotionalExpression(): String = getCountryConfig()?.let {
    it.promotionalExpression
} ?: "(^(F|NF)(|[A-Z]{3,4})(\\d{1,})$)"

/**
 * Returns the Arabic name when the current language equals LocaleHelper.arabic(), ignoring case.
 * Every other language gets the English name.
 */
@JvmStatic
fun getCountryName(): String? {
    val isArabic = AppComponentHolder.getInstance().getBaseSharedPreferences().getCurrentLanguage()
        .equals(LocaleHelper.arabic(), ignoreCase = true)
    return if (isArabic) getCountryConfig()?.countryNameAr else getCountryConfig()?.countryNameEn
}

@JvmStatic
fun isNonEcommerceEnabled(): Boolean = getCountryConfig()?.let {
        it.isNonEcommerceEnabled
    } ?: false

fun isSubscriptionSupported(): Boolean = getCountryConfig()?.let {
        it.subscriptionOptions?.isSubscriptionSupported
    } ?: false

/**
 * Returns false when the config or its umsConfig is missing. The return inside let leaves the
 * function directly.
 */
fun isAvailableOnHomePageForGuest(): Boolean {
    getCountryConfig()?.let {
        it.umsConfig?.let {
            return it.isAvailableOnHomePageForGuest
        }
    }
    return false
}
/**
 * Both a missing value and an explicit 0 become 9, so this never returns 0.
 */
@JvmStatic
fun getTopCategory404Count(): Int {
        val topCategory404Count = getCountryConfig()?.let {
            it.topCategory404Count
        } ?: 0
        return if (topCategory404Count == 0) 9 else topCategory404Count
    }
@JvmStatic
fun getTopCategory404Id(): String? = getCountryConfig()?.let { it.topCategory404Id }
/**
 * Returns the config's defaultFoodPOS only when it is non-null and not empty, since matching an
 * empty regex means the value is empty. Otherwise it returns "072".
 */
@JvmStatic
fun getDefaultFoodPos(): String? {
        getCountryConfig()?.apply {
            if (richRelevanceConfig?.defaultFoodPOS != null && getCountryConfig()?.let {
                    it.richRelevanceConfig?.defaultFoodPOS?.matches(
                        ("").toRegex()
                    )?.not()
                } == true) {
                return getCountryConfig()?.let {
                    it.richRelevanceConfig?.defaultFoodPOS
                }
            }
        }
        return "072"
    }
/**
 * Same rule as getDefaultFoodPos: a non-empty nonFoodRegionName is returned, and anything else
 * gives "072".
 */
@JvmStatic
fun getNonFoodRegionCode(): String {
        getCountryConfig()?.nonFoodRegionName?.let { nonFoodRegionName ->
            if (!nonFoodRegionName.matches(("").toRegex())) return nonFoodRegionName
        }
        return "072"
    }
/**
 * Same null-branch pattern as getDebitCardPaymentType, giving "" without a config or
 * richRelevanceConfig.
 */
@JvmStatic
fun getRichRelevanceClientId(): String? = getCountryConfig()?.richRelevanceConfig.let { config ->
        if (config != null) config.clientId else ""
    }
/**
 * Same as getRichRelevanceClientId, but for the API key.
 */
@JvmStatic
fun getRichRelevanceApiKey(): String? = getCountryConfig()?.richRelevanceConfig.let { config ->
        if (config != null) config.apiKey else ""
    }
fun getSingleUseBagsChargesDesc(): String = getCountryConfig()?.let {
        it.singleUseBagsChargesDesc ?: ""
    } ?: ""
fun isSingleUseBagsCacheSupported(): Boolean = getCountryConfig()?.let {
        it.cartCountryConfigOptions?.isSingleUseBagsCacheSupported
    } ?: false

fun isSingleUseBagsHomeSupported(): Boolean = getCountryConfig()?.let {
        it.cartCountryConfigOptions?.isSingleUseBagsHomeSupported
    } ?: false

fun isSingleUseBagsSupported(): Boolean = getCountryConfig()?.let {
    it.cartCountryConfigOptions?.isSingleUseBagsSupported
} ?: false

@JvmStatic
fun getNicotinePdp(): String? = getCountryConfig()?.let { it.nicotinePdp }
/**
 * Returns the flag when cartCountryConfigOptions exists and false otherwise. The return inside
 * apply leaves the function.
 */
@JvmStatic
fun isBinSupported(): Boolean {
    getCountryConfig()?.apply {
        cartCountryConfigOptions?.apply {
            return isBinSupported
        }
    }
    return false
}

fun isAsyncAddToCartSupported(): Boolean = getCountryConfig()?.let {
    it.cartCountryConfigOptions?.isAsyncAddToCartSupported
} ?: false

/**
 * Unlike the nearby cart flags, a missing config or missing cart options gives true.
 */
fun isExpressCheckoutSupported(): Boolean = getCountryConfig()?.let {
    it.cartCountryConfigOptions?.isExpressCheckoutSupported
} ?: true

/**
 * Clears the cache before writing, so the next getCountryConfig parses the new JSON instead of
 * returning the old object.
 */
@JvmStatic
fun saveCountryConfig(countryData: CountryConfigData?) {
    cachedConfig = null
    val gson = Gson()
    val json: String = gson.toJson(countryData)
    AppComponentHolder.getInstance().getBaseSharedPreferences().setCountryConfigJson(json)
}

fun isPreOrderSubstitutionSupported(): Boolean {
    val countryConfigData = getCountryConfig()
    return countryConfigData?.cartCountryConfigOptions?.isPreOrderSubstitutionSupported ?: false
}

fun isPreOrderSubstitutionSupportedOnCartScreen() = getCountryConfig()?.let {
    it.cartCountryConfigOptions?.isPreOrderSubstitutionSupportedOnCartScreen
} ?: false

/**
 * Cards can be saved where the country has payment options: they are saved with Checkout.com
 * where isCheckoutDotComSavedCardSupported, else with CyberSource.
 */
@JvmStatic
fun isSaveCardSupported(): Boolean = getCountryConfig()?.countryConfigPaymentOptions != null

@JvmStatic
fun isCheckoutDotComSavedCardSupported(): Boolean =
    getCountryConfig()?.let {
        it.countryConfigPaymentOptions?.isCheckoutDotComSavedCardSupported
    } ?: false

fun isAmexSupported(): Boolean = getCountryConfig()?.let {
    it.countryConfigPaymentOptions?.isAMEXSupported
} ?: false

fun isSyreVexWalletSupported(): Boolean = getCountryConfig()?.let {
    it.countryConfigPaymentOptions?.isSyreVexWalletSupported
} ?: false

fun getCheckStatusFrequency(): Int = getCountryConfig()?.let {
    it.countryConfigPaymentOptions?.checkStatusFrequency
} ?: 0

fun shouldShowAutoRefundState(): Boolean = getCountryConfig()?.let {
    it.countryConfigPaymentOptions?.showAutoRefundState
} ?: false

fun isSurchargeSupported(): Boolean = getCountryConfig()?.let {
    it.countryConfigCheckoutOptions?.isSurchargeSupported
} ?: false

/**
 * Returns null, not false, when the config or its checkout options are missing.
 * isGiftCardSupported behaves the same way.
 */
fun isDynamicDeliverySupported(): Boolean? = getCountryConfig()?.let {
    it.countryConfigCheckoutOptions?.isDynamicDeliverySupported
}

fun getOfferDeliveryModel(): OfferDeliveryModel? = getCountryConfig()?.let { it.offerDelivery }

fun getOfferDeliveryStatus(): String = getOfferDeliveryModel()?.let { it.deliveryStatus } ?: ""

/**
 * Returns false for a null shopId, a missing offer model or a missing seller list.
 */
fun isOfferSeller(shopId: String?) =
    shopId != null && getOfferDeliveryModel()?.let { it.offerSellerIds }?.contains(shopId) ?: false

fun getServicePageLayout()= getCountryConfig()?.let {
    it.servicePageLayout ?: "UAE_SERVICES_PAGE"
} ?: "UAE_SERVICES_PAGE"

fun isNowWidgetV2Supported(): Boolean =
    getCountryConfig()?.let {
        it.postOrderConfig?.isNowWidgetV2Supported
    } ?: false

fun isBuyAgainSupported(): Boolean = getCountryConfig()?.let {
    it.postOrderConfig?.isBuyAgainSupported
} ?: false

fun isNewOrderListSupported(): Boolean = getCountryConfig()?.let {
    it.postOrderConfig?.isNewOrderListSupported
} ?: false

fun isNewReturnsSupported(): Boolean = getCountryConfig()?.let {
    it.postOrderConfig?.isNewReturnsSupported
} ?: false

/**
 * Returns false when the list is missing. Otherwise it is a plain contains check, so case matters.
 */
fun isNewFeature(feature: String?): Boolean =
    getCountryConfig()?.newFeaturesList != null && getCountryConfig()?.newFeaturesList?.contains(feature) == true

/**
 * Compares the stored delivery type with NOW. applyExpressAvailability writes this value.
 */
fun isDeliveryNow() = AppComponentHolder.getInstance().getBaseSharedPreferences().getSelectedDeliveryType() === DeliveryTypeCategory.NOW

@JvmStatic
fun getDonationProducts() = getCountryConfig()?.let {
    it.donationProducts
}

/**
 * Returns 0 when the config, androidConfigData or the frequency is missing.
 */
@JvmStatic
fun getInAppPopupFrequency(): Int {
    getCountryConfig()?.apply {
        androidConfigData?.apply {
            return inAppPopupFrequency?:0
        }
    }
    return 0
}

@JvmStatic
fun getVatPercentage(): String? = getCountryConfig()?.let {
        it.vatPercentage
    }

@JvmStatic
fun getMinLoyaltyRedeem(): Double {
        val minRedeem = getCountryConfig()?.let {
            it.minLoyaltyRedeem
        }
        return if (minRedeem != null) {
            minRedeem.toDoubleOrNull() ?: 1.0
        } else 1.0
    }

/**
 * A non-empty value is parsed with toLong, so non-numeric text throws NumberFormatException. A
 * missing or empty value gives 432000.
 */
@JvmStatic
fun getOfferEndTimeDayLimit(): Long {
    val offerEndTimeDayLimit = getCountryConfig()?.let { it.offerEndTimeDayLimit }
    if (offerEndTimeDayLimit != null && offerEndTimeDayLimit.isNotEmpty()) {
        return offerEndTimeDayLimit.toLong()
    }
    return 432000L
}

fun getReferralOnboardingImages() = getCountryConfig()?.let {
    it.referralConfig?.referralOnboardingImages
}

fun getRemoteLocalization() = getCountryConfig()?.let {
    it.remoteLocalization
}

fun getDowntimeMessage() = getRemoteLocalization()?.downtime_message

/**
 * Same null-branch pattern as getDebitCardPaymentType, giving "" without a remoteLocalization.
 */
fun getIxmeTroTitle(): String? = getCountryConfig()?.remoteLocalization.let { localization ->
    if (localization != null) localization.ixmeTroTitle else ""
}

fun getMyClubLabel(): String = getRemoteLocalization()?.myClubLabel ?: ""

@JvmStatic
fun getPhoneCountryCode(): String {
        return getCountryConfig()?.let {
            // Falls back to "971", while getPhoneCountryCodeNonNull falls back to "" for the same
            // missing field.
            it.phoneCountryCode
        } ?: "971"
    }

/**
 * Returns the cached field without calling ensureCountryLoaded.
 */
@JvmStatic
fun getSelectedCountry(): Country? {
    return selectedCountry
}

@JvmStatic
fun getSharePrivacyPolicyUrl(): String = getCountryConfig()?.let {
        it.sharePrivacyPolicyURL ?: ""
    } ?: ""
@JvmStatic
fun getShareMinPointsToTransfer(): String? = getCountryConfig()?.let {
        it.shareMinPointsToTransfer
    }
@JvmStatic
fun getReferralConfig(): ReferralConfig? = getCountryConfig()?.let {
        it.referralConfig
    }

/**
 * Returns the map only when it has at least one entry. A missing or empty map gives null.
 */
fun getSearchRedirectMap(): Map<String,String>? {
    getCountryConfig()?.apply {
        searchRedirect?.apply {
            if (searchRedirect?.isNotEmpty()==true) {
                return getCountryConfig()?.searchRedirect
            }
        }
    }
    return null
}

/**
 * Empty or missing deliveryDays gives "2-4".
 */
fun getDeliveryDays(): String = if (TextUtils.isEmpty(getCountryConfig()?.deliveryDays)) "2-4" else getCountryConfig()?.let { it.deliveryDays }
        ?: "2-4"
fun getDeliveryFeeDescription(): DeliveryFeeDescription? = getCountryConfig()?.let { it.checkoutLocalized?.deliveryFeeDesc }

fun getCheckoutTermsAndConditions(): String? = getCountryConfig()?.let {
    it.checkoutLocalized?.termsAndConditions
}

/**
 * Same steps as saveCountryConfig. applyTimeStampResponse uses this one.
 */
@JvmStatic
fun saveConfig(countryData: CountryConfigData?) {
    cachedConfig = null
    val gson = Gson()
    val json: String = gson.toJson(countryData)
    AppComponentHolder.getInstance().getBaseSharedPreferences().setCountryConfigJson(json)
}

/**
 * The cache is cleared even when response.data is null, so the next read parses the unchanged
 * stored JSON again.
 */
@JvmStatic
fun saveFeaturesResponse(response: ConfigurationFeaturesResponse) {
    cachedConfig = null
    val gson = Gson()
    if (response.data != null) {
        AppComponentHolder.getInstance().getBaseSharedPreferences().setCountryConfigJson(gson.toJson(response.data))
    }
}

@JvmStatic
fun getPageNotFoundDetail(): String? = getCountryConfig()?.let { it.pageNotFoundDetail }
@JvmStatic
fun getPageNotFoundTitle(): String? = getCountryConfig()?.let { it.pageNotFoundTitle }

@JvmStatic
fun getCodText(): String = getCountryConfig()?.let { it.countryConfigPaymentMethodsLocalized?.codText } ?: ""

/**
 * True when the localized COD text is non-empty. A missing config or missing text gives "", so
 * this returns false.
 */
@JvmStatic
fun hasPaymentCodText(): Boolean = getCodText().length > 0

@JvmStatic
fun getSavedFeatures(): List<String> {
    return AppComponentHolder.getInstance().getBaseSharedPreferences().getSavedFeatures()
}

/**
 * Uses the config's zoneId when it is non-empty, otherwise defaultZoneId.
 */
@JvmStatic
fun getZoneId(): String? = if (!TextUtils.isEmpty(getCountryConfig()?.let { it.zoneId })) getCountryConfig()?.let { it.zoneId } else defaultZoneId
@JvmStatic
fun getFlexflix(): Flexflix? = getCountryConfig()?.let {
        it.flexflix
    }
fun getVideoTutorials(): VideoTutorialURLs? = AppComponentHolder.getInstance().getBaseSharedPreferences().getVideoTutorials()

/**
 * A null argument leaves the stored tutorials unchanged.
 */
@JvmStatic
fun saveVideoTutorials(videoTutorials: VideoTutorialURLs?) {
    if(videoTutorials!=null){
        AppComponentHolder.getInstance().getBaseSharedPreferences().setVideoTutorials(videoTutorials)}
}
/**
 * A null list leaves the stored keywords unchanged. An empty list is still written.
 */
@JvmStatic
fun saveUnsupportedStreetKeywords(keywords: List<String>?) {
    if (keywords != null) {
        AppComponentHolder.getInstance().getBaseSharedPreferences().setUnsupportedStreetAddressKeywords(keywords)
    }
        }

/**
 * Both values are written even when they are null.
 */
fun saveValuePair(value: String?, secondValue: String?) {
    AppComponentHolder.getInstance().getBaseSharedPreferences().setPrimaryValue(value)
    AppComponentHolder.getInstance().getBaseSharedPreferences().setSecondaryValue(secondValue)
}

/**
 * Each part of the response is persisted only when present: unsupported features when non-empty,
 * the configuration (which clears the cache), street keywords, and video tutorials. The phone
 * expression is saved only when both the phone list and the configuration exist. The growth book
 * flag is written whenever data is present, as false if it is missing. The selected Country is not
 * written here; setting shouldReload makes the next country check read it from preferences.
 */
@JvmStatic
fun applySwitchCountryResponse(switchCountryResponse: SwitchCountryResponse) {
    // Nothing happens when data is null, and that includes the reload request.
    switchCountryResponse.data?.apply {
        if (switchCountryResponse.data?.unSupportedFeatures?.isNotEmpty()==true) {
            UnsupportedFeaturesHelper.saveUnsupportedFeatures(AppComponentHolder.getInstance(), switchCountryResponse.data?.unSupportedFeatures)
        }
        if (switchCountryResponse.data?.countryConfiguration != null) {
            saveCountryConfig(switchCountryResponse.data?.countryConfiguration)
        }
        if (switchCountryResponse.data?.countrySharedConfig?.countryCodePhoneNumber?.isNotEmpty() ==true && switchCountryResponse.data?.countryConfiguration != null) {
            // The store id comes from the new configuration, so the saved expression belongs to
            // the store being switched to.
            saveCountryStoreId(getPhoneExpressionForStore(switchCountryResponse.data?.countrySharedConfig?.countryCodePhoneNumber,switchCountryResponse.data?.countryConfiguration?.storeId))
        }
        if (switchCountryResponse.data?.countrySharedConfig?.unSupportedStreetAddressKeywords?.isNotEmpty() ==true) {
            saveUnsupportedStreetKeywords(switchCountryResponse.data?.countrySharedConfig?.unSupportedStreetAddressKeywords)
        }
        if (switchCountryResponse.data?.countrySharedConfig?.videoTutorials != null) {
            saveVideoTutorials(switchCountryResponse.data?.countrySharedConfig?.videoTutorials)
        }
        saveGrowthBookEnabled(switchCountryResponse.data?.countrySharedConfig?.isGrowthBookEnabled ?:false)
        shouldReload = true }
}
/**
 * Stores the timestamp when it is present, then each shared part that is present. Unsupported
 * features and the configuration are skipped while
 * UnsupportedFeaturesHelper.isLocalConfigEnabled() is true.
 */
@JvmStatic
fun applyTimeStampResponse(configurationTimeStamp: ConfigurationTimeStampData) {
   configurationTimeStamp.timeStamp?.let {
       AppComponentHolder.getInstance().getBaseSharedPreferences().setConfigTimeStamp(it)
   }

    Logger2.log("timeStamp value" + configurationTimeStamp.timeStamp)
    if (!UnsupportedFeaturesHelper.isLocalConfigEnabled() && configurationTimeStamp.unSupportedFeatures != null && configurationTimeStamp.unSupportedFeatures?.isNotEmpty()==true) {
        UnsupportedFeaturesHelper.saveUnsupportedFeatures(
            AppComponentHolder.getInstance()
            ,
            configurationTimeStamp.unSupportedFeatures
        )
    }
    if (configurationTimeStamp.sharedConfigData != null && configurationTimeStamp.sharedConfigData?.unSupportedStreetAddressKeywords != null
        && configurationTimeStamp.sharedConfigData?.unSupportedStreetAddressKeywords!!.isNotEmpty()) {
         configurationTimeStamp.sharedConfigData?.unSupportedStreetAddressKeywords.apply {
              saveUnsupportedStreetKeywords(configurationTimeStamp.sharedConfigData?.unSupportedStreetAddressKeywords)
         }

    }
    if(configurationTimeStamp.sharedConfigData!=null && configurationTimeStamp.sharedConfigData?.videoTutorials!=null){
        saveVideoTutorials(configurationTimeStamp.sharedConfigData?.videoTutorials)
    }
    if (!UnsupportedFeaturesHelper.isLocalConfigEnabled() && configurationTimeStamp.configuration != null) {
        // The pending flag is cleared before saveConfig, which clears the cache and stores the new
        // JSON.
        AppComponentHolder.getInstance().getBaseSharedPreferences().setConfigUpdatePending(false)
        saveConfig(configurationTimeStamp.configuration)
    }
    // Unlike applySwitchCountryResponse, the stored flag is left as it was when sharedConfigData
    // is missing.
    if (configurationTimeStamp.sharedConfigData != null) {
        saveGrowthBookEnabled(configurationTimeStamp.sharedConfigData?.isGrowthBookEnabled ?:false)
    }

}

/**
 * The comparison ignores case: "TRUE" selects NOW and "False" selects STANDARD. Any other value
 * leaves the stored delivery type unchanged.
 */
@JvmStatic
fun applyExpressAvailability(dynamicValue: String) {

    if (dynamicValue.lowercase(Locale.ROOT) == "true") {
        AppComponentHolder.getInstance().getBaseSharedPreferences().setSelectedDeliveryType(DeliveryTypeCategory.NOW)
    } else if (dynamicValue.lowercase(Locale.ROOT) == "false") {
        AppComponentHolder.getInstance().getBaseSharedPreferences().setSelectedDeliveryType(DeliveryTypeCategory.STANDARD)
    }
}

fun formatPrice(context: Context, price: String): String {
    var price = price
    try {
        if (isLebanon(context)) {
            val decimalFormat = DecimalFormat("#,###,###")
            price = String.format(Locale.ENGLISH, decimalFormat.format(price.toDouble()))
        }
    } catch (ignored: Exception) {

    }
    return price
}

fun isInStoreTestUser(userEmail: String): Boolean {
    val inStoreTestUsers = FeatureToggleHelperImp.getInStoreTestUsersList()
    var isInStoreTestUser = false

    for (i in inStoreTestUsers.indices) {
         val user = inStoreTestUsers.get(i).userEmail
        if(user!=null && user!!.contains(userEmail)) {
            isInStoreTestUser = true
        }
    }

    return isInStoreTestUser
}
/**
 * Same substring rule as isInStoreTestUser, but returns the first matching entry or null.
 */
fun getInStoreTestUser(userEmail: String): InStoreTestUsers?{

    val inStoreTestUsers = FeatureToggleHelperImp.getInStoreTestUsersList()

    inStoreTestUsers.forEach {
        if(it.userEmail!=null&&it.userEmail!!.contains(userEmail)){
            return it
        }
    }

    return null
}

/**
 * The label from the repository is the pattern, and the whole number must match it.
 */
fun isValidPhoneNumber(phoneNo: String, phoneNumberValidationRepo: Labeled): Boolean =
    matchesPhoneRegex(phoneNo, phoneNumberValidationRepo)

@JvmStatic
private fun matchesPhoneRegex(phoneNo: String, phoneNumberValidationRepo: Labeled): Boolean {
    val label = phoneNumberValidationRepo.label
    return if (label.isNullOrEmpty()) {
        false
    } else phoneNo.matches(Regex(label))
}

/**
 * Returns "" when the config or its qualtricsCountryName is missing.
 */
@JvmStatic
fun getQualtricsCountryName(): String? {
        return if (getCountryConfig()?.qualtricsCountryName != null) getCountryConfig()?.qualtricsCountryName else ""
    }
/**
 * True only when a string is stored under the guest-country key.
 */
fun hasGuestCountries(context: Context): Boolean {
    val preferences = getPreferences(context)
    return preferences != null && preferences.getString(
        KEY_GUEST_COUNTRY,
        null
    ) != null && preferences.contains(KEY_GUEST_COUNTRY)
}

/**
 * Serializes the whole list with Gson. apply updates the in-memory preferences at once and writes
 * to disk in the background.
 */
@JvmStatic
fun saveGuestCountries(context: Context, country: ArrayList<GuestCountry>) {
    val gson = Gson()
    val preferences = getPreferences(context)
    val editor = preferences?.edit()
    editor?.putString(KEY_GUEST_COUNTRY, gson.toJson(country))
    editor?.apply()
}

/**
 * Returns null when nothing is stored. The TypeToken lets Gson build an ArrayList of GuestCountry.
 */
fun getGuestCountries(context: Context): ArrayList<GuestCountry>? {
    val preferences = getPreferences(context)
    val countriesJson = preferences?.getString(KEY_GUEST_COUNTRY, null)
    val type = object : TypeToken<ArrayList<GuestCountry>>() {}.type
    return if (countriesJson != null) Gson().fromJson(countriesJson, type) else null
}

/**
 * Caches the first preferences object, so all later reads and writes use the file opened with the
 * first Context passed in.
 */
private fun getPreferences(context: Context): SharedPreferences? {
    if (countryPreferences == null) {
        countryPreferences = context.getSharedPreferences(COUNTRY_PREFS_NAME, Context.MODE_PRIVATE)
    }
    return countryPreferences
}

/**
 * Returns 0 when no frequency has been saved.
 */
fun getInAppUpdateFrequency(context: Context): Int {
    val preferences = getPreferences(context)
    return preferences?.getInt("IN_APP_UPDATE_FREQUENCY", 0) ?: 0
}

fun saveInAppUpdateFrequency(context: Context, frequency: Int) {
    val preferences = getPreferences(context)
    val editor = preferences?.edit()
    editor?.putInt("IN_APP_UPDATE_FREQUENCY", frequency)
    editor?.apply()
}

/**
 * Returns 0 when no version has been saved.
 */
fun getInAppUpdateAppVersion(context: Context): Int {
    val preferences = getPreferences(context)
    return preferences?.getInt("IN_APP_UPDATE_APP_VERSION", 0) ?: 0
}

fun saveInAppUpdateAppVersion(context: Context, version: Int) {
    val preferences = getPreferences(context)
    val editor = preferences?.edit()
    editor?.putInt("IN_APP_UPDATE_APP_VERSION", version)
    editor?.apply()
}

/**
 * Same check as hasGuestCountries, applied to the selected-country key.
 */
fun hasSelectedCountry(context: Context): Boolean {
    val preferences = getPreferences(context)
    return preferences != null && preferences.getString(
        KEY_SELECTED_COUNTRY,
        null
    ) != null && preferences.contains(KEY_SELECTED_COUNTRY)
}

fun saveSelectedCountry(context: Context, country: Country?) {
    val gson = Gson()
    val preferences = getPreferences(context)
    val editor = preferences?.edit()
    editor?.putString(KEY_SELECTED_COUNTRY, gson.toJson(country))
    editor?.apply()
}

/**
 * Falls back to createDefaultCountry when nothing is stored or the JSON is the literal null, so
 * the result is never null. Malformed JSON makes Gson throw.
 */
@JvmStatic
fun loadSelectedCountry(context: Context): Country {
    val preferences = getPreferences(context)
    var country: Country? = null
    val countryJson =
        preferences?.getString(KEY_SELECTED_COUNTRY, null)
    if (countryJson != null) {
        val gson = Gson()
        country = gson.fromJson(countryJson, Country::class.java)
    }
    return country ?: createDefaultCountry()
}

/**
 * Same as loadSelectedCountry, but reads KEY_SELECTED_COUNTRY from whatever preferences are passed
 * in.
 */
fun loadCountryFromPrefs(baseSharedPreferences: SharedPreferences): Country {
    var country: Country? = null
    val countryJson = baseSharedPreferences.getString(KEY_SELECTED_COUNTRY, null)
    if (countryJson != null) {
        country = Gson().fromJson(countryJson, Country::class.java)
    }
    return country ?: createDefaultCountry()
}

fun getStoredCountry(context: Context?): Country? {
    // Unlike loadSelectedCountry, this returns null when the context is null or nothing is stored.
    val countryJson = context?.let { getPreferences(it) }?.getString(KEY_SELECTED_COUNTRY, null)
    return if (countryJson != null) Gson().fromJson(countryJson, Country::class.java) else null
}

/**
 * Returns null when nothing is stored, with no default.
 */
fun getSelectedCountryFromPrefs(context: Context): Country? {
    val preferences = getPreferences(context)
    val countryJson = preferences?.getString(KEY_SELECTED_COUNTRY, null)
    return if (countryJson != null) Gson().fromJson(countryJson, Country::class.java) else null
}

/**
 * Matches DEFAULT_COUNTRY_CODE and the "mafuae" store fallback used elsewhere, with English as its
 * only language.
 */
private fun createDefaultCountry(): Country {
    val country = Country()
    country.code = "AE"
    country.name = "United Arab Emirates"
    country.storeId = "mafuae"
    val defaultLanguage = CountryLanguage()
    defaultLanguage.code = "en"
    defaultLanguage.name = "English"
    val languages = ArrayList<CountryLanguage>()
    languages.add(defaultLanguage)
    country.countryLanguages = languages
    return country
}

/**
 * A null id is treated as "" and, like any unknown id, gets the placeholder.
 */
@JvmStatic
fun getFlagResource(storeId: String?): Int {
    return when (storeId ?: "") {
        "mafarm" -> R.drawable.img_armenia
        "mafbhr" -> R.drawable.img_bahrain
        "mafegy" -> R.drawable.img_egypt
        "mafgeo" -> R.drawable.img_georgia
        "mafirq" -> R.drawable.img_iraq
        "mafjor" -> R.drawable.img_jordan
        "mafken" -> R.drawable.img_kenya
        "mafkwt" -> R.drawable.img_kuwait
        "maflbn" -> R.drawable.img_lebanon
        "mafomn" -> R.drawable.img_oman
        "mafpak" -> R.drawable.img_pakistan
        "mafqat" -> R.drawable.img_qatar
        "mafsau" -> R.drawable.img_ksa
        "mafuae" -> R.drawable.img_uae
        "mafuga" -> R.drawable.img_uganda
        "mafuzb" -> R.drawable.img_uzbekistan
        else -> R.drawable.ic_placeholder
    }
}

@JvmStatic
fun getReturnsPrivacyPolicy(): String? = getCountryConfig()?.let { it.returnsPrivacyPolicy }

@JvmStatic
fun getOneTrustPrivacyPolicyUrl(): String? = getCountryConfig()?.let {
        it.oneTrustPrivacyPolicyUrl
    }

@JvmStatic
fun getShareRewardsTermsUrl(): String = URL_SHARE_REWARDS_TERMS_CONDITIONS

fun isFbcSupported(): Boolean {
    return FeatureToggleHelperImp.isFBCSupported()
}

fun getFbcIconUrl(): String? = FeatureToggleHelperImp.fbcIconUrl()

fun isGiftCardSupported(): Boolean? {
        return getCountryConfig()?.countryConfigCheckoutOptions?.isGiftCardSupported
    }

/**
 * Reads the bundled asset for the current country code. The JSONObject step makes a file that is
 * not a JSON object throw JSONException, which is caught and leaves an empty config. Any storeId
 * found is written to preferences. Calling getCountryCode may load selectedCountry as a side
 * effect.
 */
fun loadDefaultCountryConfig(): CountryConfigData {

    var countryConfig = CountryConfigData()
    try {
     val json= AndroidUtils.readAssetAsString(AppComponentHolder.getInstance(),getCountryConfigFileName(getCountryCode(AppComponentHolder.getInstance().applicationContext)))
     val obj= JSONObject(json)
        countryConfig = Gson().fromJson<Any>(
            obj.toString(),
            object : TypeToken<CountryConfigData?>() {}.getType()) as CountryConfigData
    } catch (e: JSONException) {
        e.printStackTrace()

    }
    countryConfig.apply {
        if (storeId != null) {
            saveStoreId(storeId!!)
        }
    }
    return countryConfig
}
/**
 * Unknown or null codes fall back to the AE file. Qatar's asset name uses "QT", not "QA".
 */
fun getCountryConfigFileName(countryCode: String?): String {
    return when (countryCode) {
        "AE" -> "country_config_AE.json"
        "SA" -> "country_config_SA.json"
        "KW" -> "country_config_KW.json"
        "PK" -> "country_config_PK.json"
        "QA" -> "country_config_QT.json"
        "LB" -> "country_config_LB.json"
        "BH" -> "country_config_BH.json"
        "EG" -> "country_config_EG.json"
        "KE" -> "country_config_KE.json"
        "JO" -> "country_config_JO.json"
        "OM" -> "country_config_OM.json"
        else -> "country_config_AE.json"
    }
}

/**
 * Returns the first listed country whose code equals countryCode exactly, so case matters;
 * otherwise it returns the built-in default. The asset is read again on each call.
 */
fun getCountryByCode(countryCode: String, context: Context): Country {
    val countries = loadCountries(context)
    if (countries != null && countries.countries != null) {
        val filtered = countries.countries!!.filter { it?.code == countryCode }
        if (filtered.isNotEmpty()) {
            return filtered[0]
        }
    }
    return createDefaultCountry()
}
/**
 * Only JSONException is caught, and in that case the result is null.
 */
private fun loadCountries(context: Context): Countries? {
    var countries: Countries? = null
    try {
        val json = AndroidUtils.readAssetAsString(context, "countries_languages.json")
        val obj = JSONObject(json)
        val gson = Gson()
        val listType: TypeToken<Countries> = object : TypeToken<Countries>() {}
        countries = gson.fromJson(obj.toString(), listType.type)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return countries
}
/**
 * Matches the code ignoring case, in the file for the current language. Returns null when the file
 * cannot be parsed or nothing matches.
 */
@JvmStatic
fun getNationalityNameByCode(nationalityCode: String?, context: Context?): String? {
    var nationality: String? = null
    val nationalities = loadNationalities(context)
    if (nationalities != null && nationalities.nationalities != null) {
        val filtered = nationalities.nationalities!!
            .filter { it.code.equals(nationalityCode, true) }
        if (filtered.isNotEmpty()) {
            nationality = filtered[0].Country_name
        }
    }
    return nationality
}
/**
 * The reverse lookup, matching Country_name ignoring case and returning that entry's code.
 */
@JvmStatic
fun getNationalityCodeByName(nationalityName: String?, context: Context?): String? {
    var nationalityCode: String? = null
    val nationalities = loadNationalities(context)
    if (nationalities != null && nationalities.nationalities != null) {
        val filtered = nationalities.nationalities!!
            .filter { it.Country_name.equals(nationalityName, true) }
        if (filtered.isNotEmpty()) {
            nationalityCode = filtered[0].code
        }
    }
    return nationalityCode
}
/**
 * The file is chosen by the stored current language, not by the context. The context is used only
 * to read the asset.
 */
@JvmStatic
fun loadNationalities(context: Context?): Nationalities? {
    var nationalities: Nationalities? = null
    try {
        val nationalityFile = getNationalityFileName(AppComponentHolder.getInstance().getBaseSharedPreferences().getCurrentLanguage())
        val json = AndroidUtils.readAssetAsString(context, nationalityFile)
        val obj = JSONObject(json)
        val gson = Gson()
        nationalities = gson.fromJson(obj.toString(), Nationalities::class.java)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return nationalities
}
/**
 * Matching is exact against LocaleHelper's codes. Any other language reads the English file.
 */
@JvmStatic
fun getNationalityFileName(language: String): String {
    return when (language) {
        LocaleHelper.arabic() -> "nationality_ar.json"
        LocaleHelper.russian() -> "nationality_ru.json"
        LocaleHelper.uzbek() -> "nationality_uz.json"
        else -> "nationality_en.json"
    }
}
/**
 * Writes the asset's JSON straight to preferences without clearing cachedConfig. A config that is
 * already cached stays in use until a save method clears it.
 */
@JvmStatic
fun saveCountryConfigFromAsset(context: Context) {
    try {
        val json = AndroidUtils.readAssetAsString(context,  getCountryConfigFileName(
            getCountryCode(context)))
        // The JSONObject round trip checks that the asset is a JSON object and re-serializes it
        // before it is stored.
        val obj = JSONObject(json)
        val gson = Gson()
        AppComponentHolder.getInstance().getBaseSharedPreferences().setCountryConfigJson(obj.toString())
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

/** The current language's code, as the analytics events carry it. */
@JvmStatic
fun getLanguageCode(): String = app.base.AppComponentHolder.getInstance().getBaseSharedPreferences().getCurrentLanguage()

/** Analytics run once a country's configuration is loaded. */
@JvmStatic
fun isAnalyticsEnabled(): Boolean = getCountryConfig() != null
}
