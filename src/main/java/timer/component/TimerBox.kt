/*
 * Draws one timer unit as a column: a row of two TimerText boxes, one for each character of the
 * value, above a text label. The digit characters are drawn in labelColor on digitBackground,
 * while the label text is drawn in digitColor.
 */
package timer.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.impression.parseColor
import com.cysanex.base.compose.ui.AppFonts

// Shows the first two characters of [time] in separate boxes with [type] below them.
@Composable
fun TimerBox(time: String, type: String,  labelColor: String?, digitColor: String? ,digitBackground:String?) {
    // Left-to-right is forced so the first character stays on the left in right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr){
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row {
                // This indexes the first and second characters directly, so time must have at
                // least two characters. A one-character value such as "7" throws
                // StringIndexOutOfBoundsException, and any characters after the second are not
                // drawn.
                TimerText(time[0].toString(),digitBackground,labelColor)
                // This leaves a 1 dp gap between the two digit boxes.
                Spacer(modifier = Modifier.width(1.dp))
                TimerText(time[1].toString(),digitBackground,labelColor)
            }
            // The label sits 2 dp below the digit row and is centred under it by the column's
            // horizontal alignment.
            Text(
                text = type, modifier = Modifier.padding(top = 2.dp), color = parseColor(digitColor),
                style = AppFonts.mediumTextStyle
            )
        }
    }

}
