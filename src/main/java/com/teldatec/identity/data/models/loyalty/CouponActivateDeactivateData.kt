/*
 * A single coupon entry of three strings, used in both request and response lists.
 */
package com.teldatec.identity.data.models.loyalty

data class CouponActivateDeactivateData(
    val uid: String,
    val uidAction: String,
    val numServer: String
)
