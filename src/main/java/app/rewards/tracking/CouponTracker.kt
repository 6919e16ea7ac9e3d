/*
 * Declares coupon and card analytics calls, each keyed by a screen name and a card number.
 */
package app.rewards.tracking

interface CouponTracker {

    fun trackCouponSelected(screenName: String, couponName: String, cardNumber: String)

    fun trackCouponRemoved(screenName: String, couponName: String, cardNumber: String)

    fun trackCardEvent(screenName: String, cardNumber: String)
}
