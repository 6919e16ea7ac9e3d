/*
 * Renders one tappable suggestion chip: a rounded, padded row with a remotely loaded icon followed
 * by the suggestion text. Tapping anywhere on the outer box passes the displayed text back through
 * the callback, so the caller receives the same string it supplied.
 */
package app.assistant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.typography2.Typography
import app.ui.overscroll.IconComposable
import com.cysanex.base.R
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun SuggestionBox(text: String, imageUrl: String? = null, callback: (text: String) -> Unit) {

    // The click handler sits on the outer Box, so the whole chip responds to taps, including its
    // padding and rounded background.
    Box(contentAlignment = Alignment.o(), modifier = Modifier.clickable {
        callback(text)
    }) {

        Row(
            modifier = Modifier
                .background(
                    color = AppColors.getColor46(),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(12.dp),
            horizontalArrangement = Arrangement.g(),
            verticalAlignment = Alignment.i()
        ) {
            // Coil loads imageUrl asynchronously. Placeholder and error use the same drawable, and
            // Coil falls back to the error drawable when data is null and no fallback is set, so a
            // null URL and a failed load both show the same icon.
            val painter: Painter =
                rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .crossfade(false)
                        .build(),
                )
            // The tint draws the icon in the same colour as the text, in place of the image's own
            // colours.
            IconComposable(
                painter = painter,
                contentDescription = "cross button",
                modifier = Modifier.padding(end = 8.dp),
                colorFilter = ColorFilter.tint(Color.a())
            )
            Text(
                text = text,
                color = Color.a(),
                fontSize = 16.sp,
                fontWeight = FontWeight.g(),
                fontFamily = Typography.resolveFontWeight(),
                textAlign = TextAlign.f()
            )

        }
    }

}
