/*
 * Reports an automatic country selection to the analytics tracker as a Firebase event built from
 * the store id, the language and the default currency code.
 */
package com.teldatec.identity.ui.location.analytics

import android.content.Context
import app.country.CountryConfigManager
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker

class CountrySelectorAnalytics(val context: Context) : ICountrySelectorAnalytics {

    var analytics:AnalyticsTracker = AnalyticsTracker.getInstance(context)

    /**
     * The currency code is read from CountryConfigManager on each call, not stored.
     */
    override fun countrySelectedAutomatically(storeId: String, language: String) {
        analytics.track(
            FirebaseEvents.countrySelectedAutomaticallyEvent(
                storeId,
                language,
                    CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }
}
