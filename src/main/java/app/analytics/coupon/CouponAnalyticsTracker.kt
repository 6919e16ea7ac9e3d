/*
 * Sends coupon and voucher interactions to the shared analytics tracker, each as a "custom_event"
 * with a fixed category, action and label. Every method builds its own parameter map and then
 * appends the common base parameters. The tracker instance is looked up from the injected Context
 * on each call rather than held in a field.
 */
package app.analytics.coupon

import android.content.Context
import app.analytics7.AnalyticsEvent
import app.analytics8.AnalyticsUtils
import javax.inject.Inject
import analytics.AnalyticsTracker

class CouponAnalyticsTracker @Inject constructor(
    private val context: Context
) : CouponAnalytics {

    /**
     * Rebuilt on each call, so the environment prefix is read from the Context at send time. With
     * map plus, right-hand keys win, but none of these keys appear in any event map, so nothing is
     * overwritten.
     */
    private fun getBaseParams() = mapOf(
        "module_name" to "c4_main",
        "app_id_environment" to AnalyticsUtils.buildProdPrefix(context),
        "ga4" to "true"
    )

    /**
     * The label embeds the code: "SAVE10" yields "SAVE10_applied_success". screenName comes from
     * the caller, unlike the manual variant, where it is fixed.
     */
    override fun trackApplyCoupon(couponCode: String, screenName: String) {
        AnalyticsTracker.getInstance(context).track(
            AnalyticsEvent(
                eventName = "custom_event",
                params = mapOf(
                    "event_category" to "user_engagement",
                    "event_action" to "apply_coupon_code_clicked",
                    "event_label" to "${couponCode}_applied_success",
                    "coupon_code" to couponCode,
                    "screen_name" to screenName,
                    "screen_type" to "voucher"
                ) + getBaseParams()
            )
        )
    }

    /**
     * Takes no arguments and sends no coupon code; screen name and type are both fixed to
     * checkout.
     */
    override fun trackSelectVoucher() {
        AnalyticsTracker.getInstance(context).track(
            AnalyticsEvent(
                eventName = "custom_event",
                params = mapOf(
                    "event_category" to "user_engagement",
                    "event_action" to "select_voucher_clicked",
                    "event_label" to "cta_select_voucher",
                    "screen_name" to "checkout",
                    "screen_type" to "checkout"
                ) + getBaseParams()
            )
        )
    }

    /**
     * Same shape as trackApplyCoupon, but the action and label carry the manual marker: "SAVE10"
     * yields "SAVE10_applied_manual_success".
     */
    override fun trackManualCoupon(couponCode: String) {
        AnalyticsTracker.getInstance(context).track(
            AnalyticsEvent(
                eventName = "custom_event",
                params = mapOf(
                    "event_category" to "user_engagement",
                    "event_action" to "apply_coupon_code_manual_clicked",
                    "event_label" to "${couponCode}_applied_manual_success",
                    "coupon_code" to couponCode,
                    "screen_name" to "voucher_enter_coupon_code_manually",
                    "screen_type" to "voucher"
                ) + getBaseParams()
            )
        )
    }
}
