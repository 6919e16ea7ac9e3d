/*
 * Shows a dismissible tooltip coachmark with a close icon, anchored to a given view and built
 * through the Tooltips builder for the held activity. The position argument is passed unchanged
 * into the tooltip options.
 */
package app.login.di

import android.app.Activity
import android.view.View

import com.jalladex.carrefouruae.landeria.R

import app.tooltips.Tooltips
import app.tooltips.TooltipMargin
import app.tooltips.TooltipOffset
import app.tooltips.TooltipOptions

class CoachmarkHelper(private val activity: Activity)
{
    fun showCoachmark(view: View, position: Int) {
        val cmContentBuilder = Tooltips.with(activity)
            .setIcon(R.drawable.ic_cross_light_coachmark)
        val tooltipOptions: TooltipOptions = TooltipOptions.TooltipOptionsBuilder()
            .setAnchorView(view)
            .setOffset(TooltipOffset(10f, 10f, 0f, -10, -10, -10, -10))
            .setPosition(position)
            .setMode(2)
            .setDismissible(true)
            .setMargin(TooltipMargin(0, 0, 10, 10))
            .build()
        // Each call builds and shows a new tooltip; nothing is kept between calls apart from the
        // activity.
        cmContentBuilder.setOptions(tooltipOptions).show()
    }
}
