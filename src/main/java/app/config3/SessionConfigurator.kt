/*
 * Sends one analytics event per call: the stored session token is formatted into a user id, and
 * the event carries the refresh flag, that id and the default currency code.
 */
package app.config3

import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker
import app.country.CountryConfigManager
import app.session.SessionTokenFormatter
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.cysanex.base.utils.BaseSharedPreferences

object SessionConfigurator {

    fun refreshConfig(refresh: Boolean, preferences: BaseSharedPreferences) {
        val userId = SessionTokenFormatter.format(preferences.sessionToken)
        // The tracker is resolved from the application context, so the call needs no Activity or
        // View.
        val base = AnalyticsTracker.getInstance(CarrefourApplication.getInstance().applicationContext)
        base.track(FirebaseEvents.substitutionToggleEvent(refresh, userId, CountryConfigManager.getDefaultCurrencyCode()))
    }
}
