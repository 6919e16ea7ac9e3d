/*
 * Sends one "open_screen" event to Firebase Analytics on each call, built from the country config,
 * the stored preferences and the given screen name. The screen name fills both screen_type and
 * screen_name, and journey_selection is added only when the feature toggle is on.
 */
package app.analytics.screen

import android.content.Context
import androidx.core.os.bundleOf
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import app.country.CountryConfigManager
import app.analytics8.AnalyticsUtils
import app.analytics8.toSnakeCase

object OpenScreenAnalytics {

    fun logOpenScreen(context: Context, preferences: BaseSharedPreferences, screenName: String) {
        val config = CountryConfigManager.getCountryConfig()
        // With the toggle off this stays null, so the key is left out of the bundle rather than
        // sent empty; with it on, the NOW delivery category gives "NOW items" and any other
        // category gives "all items".
        val journeySelection = if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
            if (preferences.deliveryTypeCategory == DeliveryTypeCategory.NOW) "NOW items" else "all items"
        else
            null
        // config is nullable, so market and currency are stored as null values when no country
        // config is loaded.
        val bundle = bundleOf(
            "screen_type" to screenName,
            "screen_name" to screenName,
            "market" to config?.storeId,
            "language" to preferences.language,
            "currency" to config?.defaultCurrency,
            "module_name" to "c4_main",
            "hashed_email" to AndroidUtils.md5Base64(preferences.email),
            "app_id_environment" to AnalyticsUtils.buildProdPrefix(context))
            .also {
                // The label is passed through toSnakeCase before it is stored, so the logged value
                // is not the literal text above.
                if (journeySelection != null) it.putString("journey_selection", journeySelection.toSnakeCase())
            }
        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "open_screen",
                bundle
            )
    }
}
