/*
 * Closes the current promo sheet, clears its field, opens the promo code sheet again and marks the
 * coupons as loading.
 */
package com.jalladex.carrefouruae.feature.checkout

import checkout.view.CouponsState

internal class PromoSheetDismissAction(
    private val activity: CheckoutActivity,
) : () -> Unit {
    override fun invoke() {
        activity.promoSheet?.dismissAllowingStateLoss()
        activity.promoSheet = null
        activity.openPromoCodeBottomSheet()
        activity.couponsState.value = CouponsState.Loading
    }
}
