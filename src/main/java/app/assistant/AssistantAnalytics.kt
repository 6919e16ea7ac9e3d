/*
 * Sends Firebase Analytics events for the assistant screen: an engagement event, a screen-open
 * event and a message-sent event. Each public method builds its own Bundle, merges in the shared
 * market, language, currency and user fields from buildCommonParams, writes the bundle to Logger,
 * and then logs it to Firebase. The Firebase instance and the preferences wrapper are created
 * lazily from the held context the first time they are used.
 */
package app.assistant

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics8.AnalyticsUtils
import app.country.CountryConfigManager
import app.logging.Logger
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics

class AssistantAnalytics(val context: Context) {

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val prefs by lazy { BaseSharedPreferences(context) }
    private val eventAction = "assistant"
    private val eventLabel = "assistant"
    private val messagePrefix = "message_sent_"

    companion object {
        val tag = "carrefour_assistant"
    }

    /**
     * The country config is read again on every call. When it is null, market and currency become
     * empty strings. The email field holds the result of AndroidUtils.md5Base64 applied to the
     * stored email.
     */
    private fun buildCommonParams(): Bundle {
        val config = CountryConfigManager.getCountryConfig()
        return bundleOf(
            "market" to config?.storeId.orEmpty(),
            "language" to prefs.currentLanguage,
            "currency" to config?.defaultCurrency.orEmpty(),
            "module_name" to "c4_main",
            "hashed_email" to AndroidUtils.md5Base64(prefs.userEmail),
            "app_id_environment" to AnalyticsUtils.buildProdPrefix(context),
            "ga4" to "true"
        )
    }

    fun sendEngagementEvent() {
        val params = bundleOf(
            "event_category" to "user_engagement",
            "event_action" to eventAction,
            "event_label" to eventLabel,
            "screen_name" to tag,
            "screen_type" to tag
        ).apply { putAll(buildCommonParams()) }
        Logger.log(params.toString())
        firebaseAnalytics.logEvent("custom_event", params)
    }

    fun sendOpenScreen() {
        // takeIf on this only gates the block on the feature toggle. When the toggle is off,
        // journeySelection stays null and journey_selection is left out of the bundle.
        val journeySelection = takeIf {
            FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
        }?.let {
            // A NOW delivery category maps to "now_items". Every other category, including any
            // non-NOW value, maps to "all_items".
            if (prefs.deliveryTypeCategory == DeliveryTypeCategory.NOW) "now_items"
            else "all_items"
        }
        val params = bundleOf(
            "screen_type" to tag,
            "screen_name" to tag
        ).apply { putAll(buildCommonParams()) }.also {
            // The value is passed through AnalyticsUtils.toSnakeCase before it is stored.
            journeySelection?.let { j -> it.putString("journey_selection", AnalyticsUtils.toSnakeCase(j)) }
        }
        Logger.log(params.toString())
        firebaseAnalytics.logEvent("open_screen", params)
    }

    fun sendMessageSent(message: String) {
        // The label is the 13-character prefix plus the message, cut to 100 characters. For
        // example, a 200-character message keeps only its first 87 characters.
        val params = bundleOf(
            "event_category" to "user_engagement",
            "event_action" to eventAction,
            "event_label" to "$messagePrefix$message".take(100),
            "screen_name" to tag,
            "screen_type" to tag
        ).apply { putAll(buildCommonParams()) }
        Logger.log(params.toString())
        firebaseAnalytics.logEvent("custom_event", params)
    }
}
