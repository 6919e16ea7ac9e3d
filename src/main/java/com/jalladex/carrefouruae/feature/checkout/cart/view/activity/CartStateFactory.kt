/*
 * Builds a fresh BagLessCheckoutBottomSheet on every call, so no caller shares an instance with
 * another.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import app.checkout.bagless.BagLessCheckoutBottomSheet

internal object CartStateFactory : () -> BagLessCheckoutBottomSheet {
    override fun invoke(): BagLessCheckoutBottomSheet {
        return BagLessCheckoutBottomSheet()
    }
}
