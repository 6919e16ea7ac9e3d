/*
 * Declares the three coupon and voucher analytics events that callers can report.
 */
package app.analytics.coupon

interface CouponAnalytics {
    fun trackApplyCoupon(couponCode: String, screenName: String)
    fun trackSelectVoucher()
    fun trackManualCoupon(couponCode: String)
}
