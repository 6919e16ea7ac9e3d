/*
 * Builds analytics screen names and a screen type for the product detail page, and sends
 * user-action events to the analytics tracker with the default currency code.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

import app.analytics8.AnalyticsUtils
import android.content.Context
import app.country.CountryConfigManager
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker

class PdpEventUtil {

    fun getScreenName(productName: String = ""): String {
        return "product_details|${AnalyticsUtils.normalizeSlug(productName)}"
    }

    fun getScreenType(): String {
        return "product_details"
    }

    fun sendAnalyticsEvent(
        context: Context,
        action: String,
        currentProductId: String
    ) {
        // `getScreenName` is called without arguments here, so the event uses its empty default
        // rather than the current product's name.
        AnalyticsTracker.getInstance(context).trackEvent(
            FirebaseEvents.userActionEvent(
                getScreenName(),
                action,
                currentProductId,
                CountryConfigManager.getDefaultCurrencyCode()
            )
        )
    }
}
