/*
 * Sends registration analytics through the injected tracker and adds login status, language and
 * country details to each event. The country config is read once when the instance is built.
 * hitSignUpEvent builds a custom_event map with its own category, action, label and screen name,
 * then merges in the shared parameters. registerEvents passes the same context as separate values
 * to FirebaseEvents.registrationEvent.
 */
package com.teldatec.identity.ui.registration.analytics

import com.cysanex.base.utils.StringUtils
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import app.country.CountryConfigManager
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.cysanex.base.utils.BaseSharedPreferences
import java.util.Locale

class RegisterAnalytics(
    private val analytics: AnalyticsTracker,
    private val baseSharedPreferences: BaseSharedPreferences
) : IRegisterAnalytics {
    /**
     * Fetched once when the instance is created; when it is null, each country-derived value falls
     * back to an empty string.
     */
    val countryConfigData: CountryConfigData? = CountryConfigManager.getCountryConfig()
    /**
     * Writes fixed and context keys into the caller's map in place, so any entry with the same key
     * that the caller already set is overwritten.
     */
    private fun addCommonParameters(properties: HashMap<String, Any>) {
        properties["module_name"] = "c4_main"
        properties["screen_type"] = "user_authentication"
        properties["logged_in_status"] = baseSharedPreferences.isLoggedIn.toString()
        properties["ga4"]="true"

        // City and area code are snake-cased and currency is lowercased with the root locale,
        // e.g. "AED" becomes "aed".
        properties["delivery_city"] =
            AnalyticsUtils.toSnakeCase(countryConfigData?.defaultCity ?: "")
        properties["delivery_area_code"] =
            AnalyticsUtils.toSnakeCase(countryConfigData?.defaultAreaCode ?: "")
        properties["market"] = countryConfigData?.storeId ?: ""
        properties["language"] = baseSharedPreferences.currentLanguage
        properties["currency"] = StringUtils.getNonNullString(countryConfigData?.defaultCurrency ?: "").lowercase(Locale.ROOT)
    }

    override fun hitSignUpEvent(action: String, label: String) {
        val params=HashMap<String,Any>()
        params["event_category"]= "user_authentication"
        params["event_action"]= action
        params["event_label"]= label
        params["screen_name"]= "signup"
        addCommonParameters(params)
        // Common parameters are added after the event-specific keys, so a shared key would take
        // the common value.
        analytics.track(AnalyticsEvent("custom_event",params))
    }

    override fun registerEvents(
        screenType: String,
        screenName: String,
        label: String,
        moduleName: String
    ) {
        // City, area code and currency are passed here as they are stored, without the
        // snake-casing or lowercasing that addCommonParameters applies.
        analytics.track(
            FirebaseEvents.registrationEvent(
                screenType,
                screenName,
                baseSharedPreferences.isLoggedIn.toString(),
                countryConfigData?.defaultCity ?: "",
                countryConfigData?.defaultAreaCode ?: "",
                countryConfigData?.storeId ?: "",
                baseSharedPreferences.currentLanguage,
                countryConfigData?.defaultCurrency ?: "",
                label,
                moduleName
            )
        )
    }
}
