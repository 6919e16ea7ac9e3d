/*
 * Parcelable promo-voucher flag with two message texts; Parcelize generates the parcel code, and
 * Gson fills each field by its JSON name.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoVoucher(
    @SerializedName("hasPromoVoucher") val hasPromoVoucher: Boolean = false,
    @SerializedName("messageEN") val messageEN: String? = null,
    @SerializedName("messageAR") val messageAR: String? = null
) : Parcelable
