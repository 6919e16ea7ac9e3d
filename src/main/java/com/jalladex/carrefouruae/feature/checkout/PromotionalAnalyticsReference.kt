package com.jalladex.carrefouruae.feature.checkout

import com.teldatec.models.zallafen.ZallaFenModel

/**
 * Adapter referenced implementation of [(List<ZallaFenModel>?, Int) -> Unit] for [CheckoutActivity.promotionalAnalytics].
 */
internal class PromotionalAnalyticsReference(private val receiver: CheckoutActivity) : (List<ZallaFenModel>?, Int) -> Unit {
    /**
     * Both arguments pass through unchanged, so a null list reaches promotionalAnalytics as null.
     */
    override fun invoke(p1: List<ZallaFenModel>?, p2: Int) = receiver.promotionalAnalytics(p1, p2)
}
