/*
 * Shows chained coachmark tooltips over subscription screen views through the Tooltips builder.
 * Each public method builds one TooltipOptions per target view and passes them all to show, then
 * calls display. Every tooltip uses the same cross icon, gravity 2, dismiss-on-touch and highlight
 * margin. The post-subscription flow is created from the activity, while the pre-subscription flow
 * is created inside a given parent ViewGroup. Offsets come from two private factories whose
 * arguments differ only in the fourth value.
 */
package subscription2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import coachmark.TooltipMargin
import coachmark.TooltipOffset
import coachmark.TooltipOptions
import coachmark.Tooltips
import com.jalladex.carrefouruae.R

class CoachmarkPresenter(
    private val activity: Activity
) {

    /**
     * Offset for the edit target only; it matches buildDefaultOptions except that the fourth value
     * is -70 instead of -10.
     */
    private fun buildEditOptions() =
        TooltipOffset(
            10f,
            10f,
            0f, -70, -10, -10, -10
        )

    /**
     * Offset used for every tooltip except the edit one.
     */
    private fun buildDefaultOptions() =
        TooltipOffset(
            10f,
            10f,
            0f, -10, -10, -10, -10
        )

    /**
     * Builds a new margin object on each call, so no two tooltips share one instance.
     */
    private fun buildHighlightMargin() = TooltipMargin(0, 0, 10, 10)

    /**
     * Passes the edit target's options to show before the cancel target's.
     */
    fun showPostSubscriptionDalmedex(editView: View, cancel: View) {
        Tooltips.create(activity)
            .icon(com.jalladex.carrefouruae.landeria.R.drawable.ic_cross_light_coachmark)
            .show(
                TooltipOptions.TooltipOptionsBuilder()
                    .target(editView)
                    .offset(buildEditOptions())
                    .layoutRes(R.layout.layout_post_subscription_edit_cm)
                    .gravity(2)
                    .dismissOnTouch(true)
                    .margin(buildHighlightMargin())
                    .build(),
                TooltipOptions.TooltipOptionsBuilder()
                    .target(cancel)
                    .offset(buildDefaultOptions())
                    .layoutRes(R.layout.layout_post_subscription_cancel_cm)
                    .gravity(2)
                    .dismissOnTouch(true)
                    .margin(buildHighlightMargin())
                    .build()
            )
            .display()
    }

    /**
     * Three dalmedex for radio group, date and call-to-action, all with the default offset and
     * gravity 2.
     */
    fun showPreSubscriptionDalmedex(
        weeklyMonthlyRadioGroup: View,
        dateView: View,
        ctaButton: View,
        parentView: View
    ) {
        // The cast throws ClassCastException if parentView is not a ViewGroup. The tooltips are
        // created within that parent instead of from the activity.
        Tooltips.createWithParent(parentView as ViewGroup)
            .icon(com.jalladex.carrefouruae.landeria.R.drawable.ic_cross_light_coachmark)
            .show(
                TooltipOptions.TooltipOptionsBuilder()
                    .target(weeklyMonthlyRadioGroup)
                    .offset(buildDefaultOptions())
                    .layoutRes(R.layout.layout_pre_subscription_radio_group_cm)
                    .dismissOnTouch(true)
                    .gravity(2)
                    .margin(buildHighlightMargin())
                    .build(),
                TooltipOptions.TooltipOptionsBuilder()
                    .target(dateView)
                    .offset(buildDefaultOptions())
                    .layoutRes(R.layout.layout_pre_subscription_selected_date_cm)
                    .dismissOnTouch(true)
                    .gravity(2)
                    .margin(buildHighlightMargin())
                    .build(),
                TooltipOptions.TooltipOptionsBuilder()
                    .target(ctaButton)
                    .offset(buildDefaultOptions())
                    .layoutRes(R.layout.layout_pre_subscription_cta_cm)
                    .dismissOnTouch(true)
                    .gravity(2)
                    .margin(buildHighlightMargin())
                    .build()
            )
            .display()
    }
}
