/*
 * Shows a loading overlay: a translucent backdrop with a centered column holding a fixed-width
 * progress bar and a caption beneath it. TagsLoadingPage reads the wrapper's progressPercent state
 * and passes it as a Float through TagsLoadingPageContent to TagsPageProgressBar, so the bar
 * redraws when that state changes. The indicator treats progress as a fraction, with 0 empty and 1
 * full.
 */
package wishlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.Typography
import com.jalladex.carrefouruae.R

@Composable
fun TagsLoadingPage(
    eventDataWrapper: TagLoadingPageEventDataWrapper
) {
    // Reading .value inside this composable makes it recompose whenever progressPercent changes;
    // toFloat converts whatever numeric type the state holds.
    TagsLoadingPageContent(
        progressPercent = eventDataWrapper.progressPercent.value.toFloat()
    )
}

@Composable
private fun TagsLoadingPageContent(
    progressPercent: Float
) {
   // The outer box has no size modifier, so the translucent backdrop only spans its content: the
   // full-width column, as tall as the bar, spacer and caption.
   Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.background(
            Color.a().copy(alpha = 0.8f)
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Limits the bar to 200dp wide, centered by the column.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.width(200.dp)
            ) {
                TagsPageProgressBar(progressPercent)
            }
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            Text(
                text = composeStringResource(R.string.sit_back_n_relax),
                color = Color.i(),
                textAlign = TextAlign.Center,
                style = Typography.dialogBody
            )
        }

    }
}

@Composable
fun TagsPageProgressBar(
    progressPercent: Float
) {
    val color = AppColors.color94
    // The 8dp height and 4dp corner clip give the bar fully rounded ends; the track reuses the
    // same color at the library's standard background opacity.
    LinearProgressIndicator(
        progress = progressPercent,
        modifier = Modifier
            .height(8.dp)
            .clip(RoundedCornerShape(4.dp)),
        color = color,
        backgroundColor = color.copy(alpha = ProgressIndicatorDefaults.IndicatorBackgroundOpacity)
    )
}
