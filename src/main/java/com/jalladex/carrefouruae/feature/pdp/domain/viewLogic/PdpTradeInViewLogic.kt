/*
 * Decides whether the trade-in entry shows on the product page, and logs a click on it. The entry
 * shows only when the trade-in experiment flag is on and one of the product's category codes is in
 * the trade-in config. That config is read once and cached for the instance, and getConfiguration
 * hands out the same cached value.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.viewLogic

import analytics.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import android.content.Context
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.TradeInCategories

class PdpTradeInViewLogic {

    /**
     * Because this is lazy, a config change after the first read is not seen by this instance.
     */
    private val tradeInConfig: TradeInCategories? by lazy {
        FeatureToggleHelperImp.getTradeInConfig()
    }

    fun canShow(product: ProductContract): Boolean {
        val experimentValue = FeatureToggleHelperImp.getExperimentValue("pdp.tradein.experiment")
        if (experimentValue) {
            // A null config falls back to an empty set, which hides the entry.
            return product.category.any { it.code in (tradeInConfig?.categories ?: emptySet()) }
        }
        return false
    }

    fun sendEventOnClick(context: Context, product: ProductContract, isLoggedIn: Boolean) {
        val mapParam = hashMapOf<String, Any>().apply {
            put("event_label", product.productIdForAnalytics)
            put("event_action", "trade_in_clicked")
            put("screen_type", "product_details")
            put("screen_name", "product_details")
            put("event_category", "user_engagement")
            put("ga4", "true")
            put("logged_in_status", isLoggedIn.toString())
        }
        AnalyticsTracker.getInstance(context).trackEvent(
            AnalyticsEvent(
                "custom_event",
                mapParam
            )
        )
    }

    fun getConfiguration(): TradeInCategories? {
        return tradeInConfig
    }
}
