package app.referral

import app.analytics7.AnalyticsEvent
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.locale.LocaleHelper
import analytics.AnalyticsTracker

/**
 * Builds and fires the referral analytics event so that every screen does not have
 * to assemble the properties map manually.
 */
object ReferralTracker {

    /**
     * Fires a referral analytics event with the provided screen-level metadata.
     *
     * @param eventLabel   Action label of the event.
     * @param screenName   Name of the screen.
     * @param screenType   Category of the screen.
     */
    fun trackReferral(
        eventLabel: String?,
        screenName: String,
        screenType: String
    ) {
        // The referral code, currency, language and login state are read at call time, so each
        // event reflects the session as it is when the event fires.
        AnalyticsTracker.getInstance(AppComponentHolder.getInstance())
            .logEvent(
                buildReferralEvent(
                    label = eventLabel,
                    referralCode = AppComponentHolder.getInstance().preferences().referralCode(),
                    screenName = screenName,
                    screenType = screenType,
                    currency = CountryConfigManager.getSelectedCurrency2(),
                    language = LocaleHelper.currentLanguage(
                        AppComponentHolder.getInstance()
                    ),
                    loggedInStatus = AppComponentHolder.getInstance().preferences().isLoggedIn().toString()
                )
            )
    }

    private fun buildReferralEvent(
        label: String?,
        referralCode: String?,
        screenName: String,
        screenType: String,
        currency: String?,
        language: String,
        loggedInStatus: String
    ): AnalyticsEvent {
        // A HashMap accepts null values, so a missing label, referral code or currency is sent
        // under its key as null rather than being dropped.
        val properties = HashMap<String, Any?>()
        properties["event_category"] = "user_engagement"
        properties["event_action"] = "referral"
        properties["event_label"] = label
        properties["referral_code"] = referralCode
        properties["screen_name"] = screenName
        properties["screen_type"] = screenType
        properties["currency"] = currency
        properties["language"] = language
        // The login flag arrives as the string "true" or "false", not as a boolean.
        properties["logged_in_status"] = loggedInStatus
        // Every referral event shares the generic name "custom_event". Only event_action
        // "referral" tells these events apart.
        return AnalyticsEvent("custom_event", properties)
    }
}
