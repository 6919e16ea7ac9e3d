/*
 * Gson model pairing a voucher with a message and an isApplicable flag; all three may be null.
 */
package com.jalladex.persistence.data.checkout.voucher

import com.google.gson.annotations.SerializedName

data class ApplicableVoucher(@SerializedName("voucher") var voucher: Voucher?,
                             @SerializedName("message") var message: String?,
                             @SerializedName("isApplicable") var isApplicable: Boolean?)
