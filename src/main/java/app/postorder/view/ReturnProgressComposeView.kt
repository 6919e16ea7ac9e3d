/*
 * Draws a return-progress indicator as a horizontal row of numbered circles, each with a label
 * underneath and a divider between neighbours. The label list, and so the number of circles, is
 * three entries when step equals 3 and four entries otherwise. activeIndex splits the circles into
 * done, current and upcoming, which sets each circle's color, its content (a tick or a number) and
 * its opacity. The divider width is derived from height, step and the fixed circle size, so height
 * acts as the space available for the whole row.
 */
package app.postorder.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teldatec.features.postorder.R.drawable
import com.teldatec.features.postorder.R.string
import palette.dividerColor
import palette.yellow84
import palette.yellow85
import palette.yellow87
import app.impression.composeFormattedStringResource as appStringResource

@Composable
fun returnProgressView(
    step: Int, // amount: Int>1
    activeIndex: Int, // 0 for first circle, 1 for second, 2 for third
    height: Int
){
    // Used only when step is exactly 3. This flow has no pickup stage.
    val stepName3 = listOf(
        appStringResource(string.return_progress_step_details),
        appStringResource(string.return_progress_step_refund),
        appStringResource(string.return_progress_step_review)
    )

    val stepName4 = listOf(
        appStringResource(string.return_progress_step_details),
        appStringResource(string.return_progress_step_pickup),
        appStringResource(string.return_progress_step_refund),
        appStringResource(string.return_progress_step_review)
    )

    // Define the color palette for all the circles.
    val colors = listOf(
        yellow85,      // Color for step that has been passed
        yellow84,      // Color for current step
        yellow87      // Color for upcoming steps
    )

    // The number of circles follows the chosen label list, not step itself. For example, step 5
    // still draws four circles while the width calculation divides by 5.
    val stepName = if(step != 3) stepName4 else stepName3

    //calculating for dynamic divider length
    val verticalLineHeight: Int = 24
    // The fixed spacing assumed between circles when working out how much space remains for the
    // dividers.
    val minScreenCircleInterval: Int = 8
    val stepLineHeightMinusOne: Int = step - 1
    // Removes all circle widths and gaps from height, shares the rest among step slots and
    // subtracts 1. For example, height 200 with step 4 gives 200 − (96 + 24) = 80, then 80 / 4 =
    // 20, then 19 dp. The integer division drops any remainder.
    val verticalLineLength = ((height - ((verticalLineHeight * step) + (stepLineHeightMinusOne * minScreenCircleInterval))) / step) - 1

    // Step Indicators
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The lambda parameter stepName shadows the outer list, so inside the loop it refers to
        // one label.
        stepName.forEachIndexed { linestep, stepName ->
            val linestepplusone = linestep + 1
//                Calculating if we need to set opacity to 0.6 or 1.0 to the step number and checktick and vertical line
            val opacity = if (linestep <= activeIndex) 1.0f else 0.6f

            // Circle Container: Holds circle and label together
            Column(
                modifier = Modifier.alpha(opacity),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Circle
                val circleColor = when {
                    // Earlier steps are treated as passed and get the completed color.
                    linestep < activeIndex -> colors[0]
                    // Only the step at activeIndex gets the current color. An activeIndex outside
                    // the list leaves every circle passed or upcoming.
                    linestep == activeIndex -> colors[1]
                    else -> colors[2] // for next steps
                }
                Box(
                    modifier = Modifier
                        .size(verticalLineHeight.dp)
                        .clip(CircleShape)
                        .background(circleColor)
                        .align(Alignment.CenterHorizontally)
                ) {
                   // Completed steps show a tick instead of their number. The empty content
                   // description means the tick carries no spoken text.
                   if (linestep < activeIndex) {
                        Image(
                            painter = painterResource(drawable.ic_white_tick),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }else{
                        // Shows the 1-based position. The alpha here stacks with the column's
                        // alpha, so an upcoming number ends up at about 0.36 opacity (0.6 × 0.6).
                        Text(
                            text = linestepplusone.toString(),
                            modifier = Modifier
                                .alpha(opacity)
                                .align(Alignment.Center),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // Label below circle
                Text(
                    text = stepName,
                    modifier = Modifier.padding(top = 4.dp),
                    color = yellow84,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Horizontal line between steps
            if (linestep < stepLineHeightMinusOne) {
                // A divider is added after every circle whose index is below step − 1. The 12 dp
                // top padding is half the 24 dp circle, which lines the divider up with the circle
                // centers.
                Divider(
                    color = dividerColor,
                    modifier = Modifier
                        .width(verticalLineLength.dp)
                        .padding(top = 12.dp),
                    thickness = 1.dp
                )
            }
        }
    }
}
