package userproperties

import analytics.AnalyticsTracker
import app.base.AppComponentHolder
import com.cysanex.base.utils.BaseSharedPreferences

/**
 * The user properties every analytics event is read with, refreshed from the stored preferences.
 */
object AnalyticsUserProperties {

    /**
     * Sends the stored logged-in status, language, currency and club member id as user properties.
     */
    fun update(preferences: BaseSharedPreferences) {
        val context = AppComponentHolder.context ?: return
        AnalyticsTracker.getInstance(context).setUserProperties(
            mapOf(
                "logged_in_status" to preferences.getLoggedInStatus().orEmpty(),
                "language" to preferences.getCurrentLanguage().orEmpty(),
                "currency" to preferences.getCurrency().orEmpty(),
                "myclub_member_id" to preferences.getMyClubMemberId().orEmpty()
            )
        )
    }
}
