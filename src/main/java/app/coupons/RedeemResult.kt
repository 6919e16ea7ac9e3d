/*
 * Models a coupon redemption outcome as a success, an error, or an initial state.
 */
package app.coupons

sealed class RedeemResult {
    data class Success(val isAccepted: Boolean, val couponId: Long) : RedeemResult()
    data class Error(val errorMessage: String? = null) : RedeemResult()
    object Initial : RedeemResult()
}
