/*
 * Draws the divider string as large text with 1 dp padding on each side, faded by dividerAlpha.
 */
package timer.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.impression.parseColor
import com.cysanex.base.compose.ui.AppFonts

@Composable
fun TimerDivider(divider: String, color: String?,  dividerAlpha:Float) {
    // Modifier.alpha only changes how the text is drawn, so the text is still measured and laid
    // out; an alpha of 0 leaves a blank gap the same width as the divider.
    Text(
        text = divider,
        modifier = Modifier
            .padding(start = 1.dp, end = 1.dp)
            .alpha(dividerAlpha),
        color = parseColor(color),
        style = AppFonts.largeTextStyle
    )
}
