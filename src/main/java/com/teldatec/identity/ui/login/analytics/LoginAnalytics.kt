/*
 * Turns login, password-reset and social sign-in actions into tracking events sent through
 * AnalyticsTracker. Most methods build their event with a FirebaseEvents factory, passing the
 * logged-in state and language from shared preferences along with city, area code, store id and
 * currency from the country configuration. The two custom-event methods instead fill a map and add
 * the shared user and market fields through addCommonParameters. Missing configuration values and
 * null labels become empty strings rather than being left out.
 */
package com.teldatec.identity.ui.login.analytics

import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import app.analytics.FirebaseEvents
import app.country.CountryConfigManager
import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import java.util.HashMap
import java.util.Locale

class LoginAnalytics(
    private val analytics: AnalyticsTracker,
    private val baseSharedPreferences: BaseSharedPreferences
) : ILoginAnalytics {

    /**
     * Read once when the object is built, so a country switch made afterwards is not reflected in
     * events from this instance; when it is null every market field is sent as an empty string.
     */
    val countryConfigData: CountryConfigData? = CountryConfigManager.getCountryConfig()
    /**
     * Writes fixed module and screen-type values plus user and market fields into the given map,
     * overwriting any entries the caller set under those keys; with no country config,
     * delivery_city, delivery_area_code, market and currency are all empty.
     */
    private fun addCommonParameters(params: HashMap<String, Any>) {
        params["module_name"] = "c4_main"
        params["screen_type"] = "user_authentication"
        params["logged_in_status"] = baseSharedPreferences.isLoggedIn().toString()
        params["ga4"] = "true"

        val city = AnalyticsUtils.toSnakeCase(countryConfigData?.defaultCity ?: "")
        params["delivery_city"] = city
        
        val areaCode = AnalyticsUtils.toSnakeCase(countryConfigData?.defaultAreaCode ?: "")
        params["delivery_area_code"] = areaCode
        
        val storeId = countryConfigData?.storeId ?: ""
        params["market"] = storeId
        
        val language = baseSharedPreferences.getCurrentLanguage()
        params["language"] = language
        
        // Lowercased with the root locale, so an upper-case currency code is sent in
        // lower case.
        val currency = StringUtils.getNonNullString(countryConfigData?.defaultCurrency ?: "").lowercase(Locale.ROOT)
        params["currency"] = currency
    }

    override fun loginFacebookEvents(
        screenType: String,
        screenName: String,
        label: String,
        action: String
    ) {
        // The logged-in flag is converted to the text "true" or "false" before being passed on.
        analytics.trackEvent(
            FirebaseEvents.signupFlowEvent(
                screenType,
                screenName,
                StringUtils.getNonNullString(baseSharedPreferences.isLoggedIn().toString()),
                countryConfigData?.defaultCity ?: "",
                countryConfigData?.defaultAreaCode ?: "",
                countryConfigData?.storeId ?: "",
                baseSharedPreferences.getCurrentLanguage(),
                countryConfigData?.defaultCurrency ?: "",
                label,
                action
            )
        )
    }

    override fun forgetPasswordEvents(
        screenType: String,
        screenName: String,
        label: String?,
        moduleName: String
    ) {
        // Unlike loginFacebookEvents, screenName is passed before screenType here and in
        // loginEvent, and the currency is passed as stored, not lowercased.
        analytics.trackEvent(
            FirebaseEvents.accountRecoveryEvent(
                screenName,
                screenType,
                baseSharedPreferences.isLoggedIn().toString(),
                countryConfigData?.defaultCity ?: "",
                countryConfigData?.defaultAreaCode ?: "",
                countryConfigData?.storeId ?: "",
                baseSharedPreferences.getCurrentLanguage(),
                countryConfigData?.defaultCurrency ?: "",
                label ?: "",
                moduleName
            )
        )
    }

    override fun loginEvents(
        screenType: String,
        screenName: String,
        label: String?,
        moduleName: String
    ) {
        analytics.trackEvent(
            FirebaseEvents.loginEvent(
                screenName,
                screenType,
                baseSharedPreferences.isLoggedIn().toString(),
                countryConfigData?.defaultCity ?: "",
                countryConfigData?.defaultAreaCode ?: "",
                countryConfigData?.storeId ?: "",
                baseSharedPreferences.getCurrentLanguage(),
                countryConfigData?.defaultCurrency ?: "",
                label ?: "",
                moduleName
            )
        )
    }

    override fun logoutEvent(screenType: String, screenName: String, label: String?) {
        // Arguments go to loginFlowEvent in a different order from the other events: label comes
        // second and screenName last.
        analytics.trackEvent(
            FirebaseEvents.loginFlowEvent(
                screenType,
                label ?: "",
                baseSharedPreferences.isLoggedIn().toString(),
                countryConfigData?.defaultCity ?: "",
                countryConfigData?.defaultAreaCode ?: "",
                countryConfigData?.storeId ?: "",
                baseSharedPreferences.getCurrentLanguage(),
                countryConfigData?.defaultCurrency ?: "",
                screenName
            )
        )
    }
    /**
     * Event fields are written before addCommonParameters, so the common keys are added after them
     * and neither set touches the other's keys.
     */
    override fun hitAuthenticationScreenEvent(screenName: String, action: String, label: String) {
        val params = HashMap<String, Any>()
        params["event_category"] = "user_authentication"
        params["event_action"] = action
        params["event_label"] = label
        params["screen_name"] = screenName
        addCommonParameters(params)
        
        // Sent under the generic name custom_event, with the map carrying the category, action and
        // label.
        analytics.trackEvent(AnalyticsEvent("custom_event", params))
    }

    /**
     * Builds a custom event with the category fixed to signup_flow, the action to login and the
     * screen to signup; only label is taken from the arguments.
     */
    fun hitSignupScreenEvent(category: String, action: String, label: String) {
        val params = HashMap<String, Any>()
        params["event_category"] = "signup_flow"
        params["event_action"] = "login"
        params["event_label"] = label
        params["screen_name"] = "signup"
        addCommonParameters(params)
        
        analytics.trackEvent(AnalyticsEvent("custom_event", params))
    }
}
