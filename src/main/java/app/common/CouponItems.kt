package app.common

import com.teldatec.identity.domain.loyaltycard.coupon.Coupon

/** A coupon shown as a cashback row (a switch to activate it, the expiry date). */
data class CashbackCouponItem(val coupon: Coupon) : SealedBase()

/** A coupon shown as a club coupon row (value, validity and the details link). */
data class FallbackCouponItem(val coupon: Coupon) : SealedBase()
