/*
 * Draws a full-width row with a 20dp tinted icon on the left and a message on the right, placed
 * 8dp below what precedes it. The caller's colour tints both the icon and the text.
 */
package app.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.typography2.Typography

@Composable
fun ComposeInformationRow(message: String, resId: Int, color: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With SpaceBetween, the icon is pinned to the start and the text to the end, and the free
        // width is split between the two gaps around the spacer.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription leaves the icon out of accessibility announcements.
            Icon(
                painter = painterResource(id = resId),
                contentDescription = null,
                Modifier.size(20.dp),
                tint = color
            )
            // With no content, wrapContentWidth gives zero width, so this spacer adds no
            // horizontal gap. Its 4dp height is below the icon's 20dp, so it does not change the
            // row height either.
            Spacer(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(4.dp)
            )
            Text(text = message, style = Typography.chipLabel, color = color)
        }
    }

}
