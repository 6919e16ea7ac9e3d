package com.teldatec.identity.domain.loyaltycard.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One loyalty coupon or club offer as the loyalty service lists it (the "coupons" of CouponsData).
 * Every field is null when its key is absent. It travels to the detail screens as the "coupon"
 * extra.
 */
@Parcelize
data class Coupon(
    val numvouchers: String? = null,
    val uid: String? = null,
    val uidAction: String? = null,
    val numServer: String? = null,
    val name: String? = null,
    val xml_ean: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val detailsDescription: String? = null,
    val imageUrl: String? = null,
    val amount: String? = null,
    val unity: String? = null,
    val minvalue: String? = null,
    val percentage: Boolean? = null,
    val precentageValue: String? = null,
    val availability: String? = null,
    val begin_date: String? = null,
    val expiration_date: String? = null,
    val numOffer: String? = null,
    val offerEndDate: String? = null
) : Parcelable
