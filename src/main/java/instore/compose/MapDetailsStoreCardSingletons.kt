/*
 * Holds one composable lambda for a row slot that draws an icon followed by a text label, stored
 * once so callers reuse the same instance. The lambda nests its own Row inside the caller's
 * RowScope and places the image, an 8 dp spacer and the 14 sp directions text in that order. It
 * keeps no state. The painter, string and font family are resolved each time it is composed.
 */
package instore.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.impression.composeStringResource
import app.typography2.resolveFontFamily
import com.jalladex.carrefour.instore.style.R

/**
 * Composable lambdas shared by the map details store card: the directions button label.
 */
object MapDetailsStoreCardSingletons {
    /**
     * The inner Row makes the icon, spacer and label one child of the outer row, which then places
     * them as a single unit.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Row(
            content = {
                Image(
                    painterResource(R.drawable.scng_direction_shape),
                    ""
                )
                Spacer(Modifier.width(8.dp))
                val text = composeStringResource(R.string.scng_directions)
                val color = Color.i()
                val fontSize = 14.sp
                val fontWeight = FontWeight.j()
                val fontFamily = resolveFontFamily()
                val textAlign = TextAlign.a()
                Text(
                    text,
                    color = color,
                    fontSize = fontSize,
                    fontFamily = fontFamily,
                    fontWeight = fontWeight,
                    textAlign = textAlign
                )
            }
        )
    }
}
