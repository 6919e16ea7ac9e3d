/*
 * Closed set of payment modes, each carrying its lowercase string value.
 */
package com.jalladex.persistence.data.checkout.cart

sealed class AppliedPaymentModes(val value: String) {
    object WALLET : AppliedPaymentModes("wallet")
    object CASHBACK : AppliedPaymentModes("cashback")
}
