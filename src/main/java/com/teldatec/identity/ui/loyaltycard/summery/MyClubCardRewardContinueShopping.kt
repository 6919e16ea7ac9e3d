/*
 * Wraps the loyalty analytics handler so that a suspending invoke call reports a continue-shopping
 * event through it.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import kotlinx.coroutines.CoroutineScope

internal class MyClubCardRewardContinueShopping(
    private val analyticsHandler: LoyaltyAnalyticsEventsImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        analyticsHandler.continueShopping()
    }
}
