/*
 * Draws a single timer value as centred large text inside a fixed 20 by 20 dp box with rounded
 * corners. The box is filled with backgroundColor, and the text is coloured with textColor.
 */
package timer.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.impression.parseColor
import com.cysanex.base.compose.ui.AppFonts

@Composable
fun TimerText(time: String,  backgroundColor:String?, textColor:String?) {
    // The clip comes before the background so the fill is cut to the 4 dp rounded corners; with
    // the order swapped, the background would be drawn as a plain rectangle.
    Column(
        modifier = Modifier.height(20.dp).width(20.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(parseColor(backgroundColor)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text fills the whole box, and TextAlign.Center centres it horizontally. Because it
        // also fills the height, the column's vertical arrangement has no spare space to
        // distribute, so the vertical position comes from the text's own layout.
        Text(
            text = time,
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            color = parseColor(textColor),
            style = AppFonts.largeTextStyle,
            textAlign = TextAlign.Center
        )
    }
}
