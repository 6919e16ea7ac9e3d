package animatedtext

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.TextStyle

/**
 * A text that swings gently from side to side (a few degrees each way, without end), as the cart
 * draws an item's campaign banner to catch the eye.
 */
@Composable
fun HawaiiSwingAnimationText(modifier: Modifier = Modifier, text: String, style: TextStyle = TextStyle.Default) {
    val angle = rememberInfiniteTransition(label = "swing").animateFloat(
        initialValue = -3f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 600), RepeatMode.Reverse),
        label = "swingAngle"
    )
    Text(text = text, modifier = modifier.rotate(angle.value), style = style)
}
