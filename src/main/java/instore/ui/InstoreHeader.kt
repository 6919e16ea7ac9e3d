/*
 * Draws a full-width header bar of toolbar height in the caller's background color. A clickable
 * icon and an optional bold title sit at the start, and an optional clickable tooltip text is
 * pinned to the end. The composable holds no state: the caller supplies the texts, the icon
 * resource id and both click handlers, and the blank checks on title and tooltip decide which
 * texts appear.
 */
package instore.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import dimens.Dimens
import app.theme2.AppFonts
import app.color.Color2

@Composable
fun InstoreHeader(
    title: String,
    icon: Int,
    tooltip: String,
    backgroundColor: Color,
    leftIconClick: (() -> Unit),
    toolTipClick: (()-> Unit)
    ) {
    // A Box is used so the start row and the tooltip are placed independently, one aligned
    // CenterStart and the other CenterEnd, with the end padding keeping the tooltip off the right
    // edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.toolbarHeight())
            .background(backgroundColor)
            .padding(end = Dimens.headerEndPadding())
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // The icon is a drawable resource id resolved by painterResource, and its clickable
            // modifier forwards taps to leftIconClick.
            Image(
                painter = painterResource(id = icon),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable {
                        leftIconClick()
                    },
                contentDescription = ""
            )
            // Padding of 6.dp on each horizontal side of an empty Spacer makes it 12.dp wide, so
            // the title starts 12.dp after the icon.
            Spacer(modifier = Modifier.padding(horizontal = 6.dp))
            // A title that is empty or only whitespace, such as "  ", is not drawn, but the spacer
            // before it still is.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.headerFontFamily(),
                    textAlign = TextAlign.Center
                )
            }
        }
        // A blank tooltip drops the end text and its click target, so toolTipClick cannot be
        // triggered.
        if (tooltip.isNotBlank() ) {
            Text(
                text = tooltip,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { toolTipClick() },
                color = Color2.tooltipText().color(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.headerFontFamily(),
                textAlign = TextAlign.End
            )
        }
    }
}
