/*
 * Renders a countdown as a row of value-and-label units, each drawn by TimerWithDivider. Which
 * units appear depends only on whether the days and hours strings equal "00", so the row always
 * holds three units or two. Each label comes from CountDownUtils.pluralLabel, which receives the
 * unit's value plus the singular and plural string resources. The colour strings are passed
 * through unchanged, dividerWidth is forwarded as dividerAlpha to every unit, and dividerVisible
 * is true only on the last unit of each branch.
 */
package timer.component

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.cms.timer.CountDownModel
import app.cms.timer.CountDownUtils
import app.impression.composeStringResource
import com.jalladex.components.R

// Shows days, hours and minutes while days remain; hours, minutes and seconds while hours remain;
// otherwise minutes and seconds.
@Composable
fun CountDownView(
    time: CountDownModel,
    valueColor: String?,
    labelColor: String?,
    dividerColor: String?,
    dividerWidth: Float,
) {
    // The row is forced to left-to-right so the units keep their largest-to-smallest order in
    // right-to-left locales as well.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row {
            // This is a string comparison against exactly "00", not a numeric one, so any other
            // spelling of zero such as "0" counts as nonzero and selects this branch.
            if (time.days != "00") {
                TimerWithDivider(
                    time.days,
                    CountDownUtils.pluralLabel(
                        time.days,
                        composeStringResource(R.string.timer_day),
                        composeStringResource(R.string.timer_days),
                    ),
                    valueColor,
                    labelColor,
                    dividerColor,
                    dividerVisible = false,
                    dividerAlpha = dividerWidth
                )

                // Hours are shown here even when they are "00", because only days decides the
                // branch. For example, days "01" with hours "00" gives 01 day, 00 hours, then
                // minutes.
                TimerWithDivider(
                    time.hours,
                    CountDownUtils.pluralLabel(
                        time.hours,
                        composeStringResource(R.string.timer_hour),
                        composeStringResource(R.string.timer_hours),
                    ),
                    valueColor,
                    labelColor,
                    dividerColor,
                    dividerVisible = false,
                    dividerAlpha = dividerWidth
                )
                // Seconds are never shown while days remain, so minutes close this branch with the
                // divider turned on.
                TimerWithDivider(
                    time.minutes,
                    CountDownUtils.pluralLabel(
                        time.minutes,
                        composeStringResource(R.string.timer_minute),
                        composeStringResource(R.string.timer_minutes),
                    ),
                    valueColor, labelColor, dividerColor,
                    dividerVisible = true,
                    dividerAlpha = dividerWidth
                )

            } else if (time.hours != "00") {
                // This branch is reached when days is "00" and hours is not. Days are dropped and
                // seconds are added at the end, so there are still three units.
                TimerWithDivider(
                    time.hours,
                    CountDownUtils.pluralLabel(
                        time.hours,
                        composeStringResource(R.string.timer_hour),
                        composeStringResource(R.string.timer_hours),
                    ),
                    valueColor, labelColor, dividerColor, dividerVisible = false,
                    dividerAlpha = dividerWidth
                )
                TimerWithDivider(
                    time.minutes,
                    CountDownUtils.pluralLabel(
                        time.minutes,
                        composeStringResource(R.string.timer_minute),
                        composeStringResource(R.string.timer_minutes),
                    ),
                    valueColor, labelColor, dividerColor, dividerVisible = false,
                    dividerAlpha = dividerWidth
                )
                // As the last unit of this branch, seconds is the only unit here with
                // dividerVisible set to true.
                TimerWithDivider(
                    time.seconds,
                    CountDownUtils.pluralLabel(
                        time.seconds,
                        composeStringResource(R.string.timer_second),
                        composeStringResource(R.string.timer_seconds),
                    ),
                    valueColor, labelColor, dividerColor,
                    dividerVisible = true,
                    dividerAlpha = dividerWidth
                )
            } else {
                // This branch is reached when both days and hours are "00". Minutes are shown even
                // if they are "00" too, so 45 seconds left renders as 00 minutes, 45 seconds.
                TimerWithDivider(
                    time.minutes,
                    CountDownUtils.pluralLabel(
                        time.minutes,
                        composeStringResource(R.string.timer_minute),
                        composeStringResource(R.string.timer_minutes),
                    ),
                    valueColor, labelColor, dividerColor,
                    dividerVisible = false,
                    dividerAlpha = dividerWidth
                )
                // Seconds end the two-unit form and carry the visible divider.
                TimerWithDivider(
                    time.seconds,
                    CountDownUtils.pluralLabel(
                        time.seconds,
                        composeStringResource(R.string.timer_second),
                        composeStringResource(R.string.timer_seconds),
                    ),
                    valueColor, labelColor, dividerColor,
                    dividerVisible = true,
                    dividerAlpha = dividerWidth
                )
            }
        }
    }
}
