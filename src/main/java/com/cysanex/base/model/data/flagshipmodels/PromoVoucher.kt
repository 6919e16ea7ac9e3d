/*
 * Flags whether a promo voucher applies, defaulting to false, with two nullable message strings.
 */
package com.cysanex.base.model.data.flagshipmodels

data class PromoVoucher(
    val hasPromoVoucher: Boolean = false,
    val messageEN: String?,
    val messageAR: String?
)
