/*
 * Function object that forwards each call to the activity's available voucher opener.
 */
package com.jalladex.carrefouruae.feature.checkout

internal class OpenVoucherReference(private val receiver: CheckoutActivity) : () -> Unit {
    override fun invoke() = receiver.openAvailableVoucher()
}
