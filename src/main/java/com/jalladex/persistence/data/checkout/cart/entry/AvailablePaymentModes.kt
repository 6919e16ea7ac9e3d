/*
 * Pairs a payment mode's name with its delivery cost, held as an Int.
 */
package com.jalladex.persistence.data.checkout.cart.entry

data class AvailablePaymentModes(val deliveryCost: Int,val name: String)
