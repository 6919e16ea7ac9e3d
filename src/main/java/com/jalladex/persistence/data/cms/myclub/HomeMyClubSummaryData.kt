package com.jalladex.persistence.data.cms.myclub

import com.google.gson.annotations.SerializedName
import com.teldatec.identity.domain.loyaltycard.cardsummary.HomeMyClubPoints

/**
 * The loyalty summary shown on the home and club screens: the card's points and the counts of
 * coupons and vouchers.
 */
class HomeMyClubSummaryData {
    @SerializedName("points")
    var homeMyClubPoints: HomeMyClubPoints = HomeMyClubPoints()

    @SerializedName("couponsCount")
    var couponsCount: Int = 0

    @SerializedName("vouchersCount")
    var vouchersCount: Int = 0
}
