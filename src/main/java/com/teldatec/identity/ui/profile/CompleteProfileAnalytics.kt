/*
 * Sends profile-completion analytics events by adding the current country settings to the screen
 * and label values the caller passes in, then handing the event to the shared tracker. Both
 * methods read the country config again on every call, so the event uses whatever config is
 * current at that moment. A null config or a missing field becomes an empty string, and the event
 * is still sent. The two methods differ only in which FirebaseEvents builder they call.
 */
package com.teldatec.identity.ui.profile

import android.content.Context
import app.country.CountryConfigManager
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker

class CompleteProfileAnalytics(val context: Context) : ICompleteProfileAnalytics {

    override fun completeProfileEvents(
        screenType: String,
        screenName: String,
        isLoggedIn: String,
        language: String,
        label: String
    ) {
        val countryConfig = CountryConfigManager.getCountryConfig()
        // The arguments are positional: city, area code and store id go between isLoggedIn and
        // language, and currency goes just before label, so any reordering would put values in the
        // wrong event fields.
        AnalyticsTracker.getInstance(context).trackEvent(
            FirebaseEvents.completeProfileEvent(
                screenType,
                screenName,
                isLoggedIn,
                countryConfig?.defaultCity ?: "",
                countryConfig?.defaultAreaCode ?: "",
                countryConfig?.storeId ?: "",
                language,
                countryConfig?.defaultCurrency ?: "",
                label
            )
        )
    }
    override fun completeProfilePhoneVerifyEvents(
        screenType: String,
        screenName: String,
        isLoggedIn: String,
        language: String,
        label: String
    ){
        val countryConfig = CountryConfigManager.getCountryConfig()
        AnalyticsTracker.getInstance(context).trackEvent(
            FirebaseEvents.completeProfilePhoneVerifyEvent(
                screenType,
                screenName,
                isLoggedIn,
                countryConfig?.defaultCity ?: "",
                countryConfig?.defaultAreaCode ?: "",
                countryConfig?.storeId ?: "",
                language,
                countryConfig?.defaultCurrency ?: "",
                label
            )
        )
    }
}
