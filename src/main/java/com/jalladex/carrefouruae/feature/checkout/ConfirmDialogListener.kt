/*
 * Acts on the positive answer of a confirmation dialog by switching on the tag given at
 * construction, leading to express, click and collect or standard checkout. Any other tag does
 * nothing, and the negative button has no action.
 */
package com.jalladex.carrefouruae.feature.checkout

import alerts.ConfirmDialog
import com.jalladex.persistence.data.checkout.cart.CartData

class ConfirmDialogListener(
    private val s: String,
    private val activity: CheckoutActivity,
) : ConfirmDialog.ButtonClickListener {
    override fun onPositiveButtonClick() {
        when (s) {
            "101_express" -> activity.expressViewModel.setExpressSelected(true)
            "101_cnc" -> {
                activity.hideProgressBar()
                // A missing cart gives a null store to the click and collect setter.
                val cart = activity.cartLiveData.value as CartData?
                val store = cart?.storeFromCNCShipment
                activity.setCncStore(true, store)
            }
            "101_standard" -> {
                activity.hideProgressBar()
                activity.proceedStandardCheckout(isStandardToExpress = false)
            }
        }
    }

    override fun onNegativeButtonClick() {
    }
}
