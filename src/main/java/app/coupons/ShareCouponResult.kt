/*
 * Models the outcome of loading shared coupons as a success holding the coupon list, an error with
 * an optional message, or an initial state.
 */
package app.coupons

import com.teldatec.identity.domain.loyaltycard.coupon.ShareCoupon

sealed class ShareCouponResult {
    data class Success(val shareCouponData: List<ShareCoupon>) : ShareCouponResult()
    data class Error(val errorMessage: String? = null) : ShareCouponResult()
    object Initial : ShareCouponResult()
}
