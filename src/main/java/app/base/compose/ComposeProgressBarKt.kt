/*
 * Three composables draw a loading overlay: a translucent box whose no-op noRippleClickable takes
 * taps meant for the content below, with the maf_loader drawable centred in it. They differ in
 * sizing and content. One fills the available width and height. One appears only while the given
 * MutableState is true, on a darker backdrop with a message under the loader. One matches its
 * parent Box, which is why it is a BoxScope extension. Each gets the drawable from the current
 * Context through AppCompatResources and wraps it with rememberDrawablePainter.
 */
package app.base.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.typography2.messageTextStyle
import androidx.appcompat.content.res.AppCompatResources
import com.cysanex.base.R
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import compose.modifier.noRippleClickable

@Composable
fun ComposeProgressBar() {
    // The empty click lambda consumes touches so controls underneath cannot be used while loading,
    // and the 0.4 alpha white lets them stay visible.
    Box(
        modifier = Modifier
            .noRippleClickable(enabled = true) { }
            .fillMaxWidth(1f)
            .fillMaxHeight(1f)
            .background(Color.White.copy(alpha = 0.4f)),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(LocalContext.current, R.drawable.maf_loader)
            ),
            contentDescription = "content description",
        )
    }
}

@Composable
fun ComposeProgressBarCheckStatus(showCheckStatusText: MutableState<Boolean>) {
    // Reading value during composition subscribes to the state, so setting it false from the
    // caller removes the overlay on the next recomposition.
    if (showCheckStatusText.value) {
        // This Box has no size modifier of its own; it grows to the bounds the inner Column's
        // fillMaxSize takes.
        Box(
            modifier = Modifier
                .noRippleClickable(enabled = true) { }
                .background(Color.Black.copy(alpha = 0.7f)),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = rememberDrawablePainter(
                        AppCompatResources.getDrawable(LocalContext.current, R.drawable.maf_loader)
                    ),
                    contentDescription = "content description",
                )
                // A Spacer draws nothing, so its 24dp bottom padding acts only as a gap between
                // loader and text.
                Spacer(modifier = Modifier.padding(bottom = 24.dp))
                Text(
                    text = composeStringResource(R.string.check_status_loader_message),
                    modifier = Modifier.padding(start = 36.dp, end = 36.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = messageTextStyle(),
                )
            }
        }
    }
}

@Composable
fun BoxScope.ComposeProgressBarWithMatchParent() {
    // matchParentSize takes the parent Box's size after its other children are measured, so the
    // overlay covers them without making the parent larger.
    Box(
        modifier = Modifier
            .noRippleClickable(enabled = true) { }
            .matchParentSize()
            .background(Color.White.copy(alpha = 0.4f)),
        contentAlignment = Alignment.Center,
    ) {
        val drawable = AppCompatResources.getDrawable(LocalContext.current, R.drawable.maf_loader)

        Image(
            painter = rememberDrawablePainter(drawable),
            contentDescription = "",
            modifier = Modifier.testTag("maf_loader"),
        )
    }
}
