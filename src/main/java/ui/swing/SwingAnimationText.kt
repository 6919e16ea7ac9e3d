@file:OptIn(ExperimentalComposeUiApi::class)

package ui.swing

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * A horizontal swing animation for text within a container.
 *
 * @param text The text to display and animate
 * @param modifier Modifier to be applied to the container
 * @param maxLines The maximum number of lines for the text
 * @param overflow How to handle text overflow
 * @param style Text style for the text
 * @param animationSpeed The approximate speed of the text animation (larger numbers are faster)
 */
@Composable
fun SwingAnimationText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = SwingAnimationTextLiterals.getMaxLines(),
    overflow: TextOverflow = TextOverflow.Visible,
    style: TextStyle = TextStyle(),
    animationSpeed: Float = 20f,
) {



    // Base animation speed, falling back to 20 when the given speed is not positive
    val rawSpeed = animationSpeed
    // With the default threshold of 0, a speed of 0 would otherwise divide by zero in
    // animDuration.
    val validBaseSpeed = if (rawSpeed > SwingAnimationTextLiterals.getAnimationSpeed().toFloat()) rawSpeed else 20f

    // Track the dimensions of the container and text
    var textWidth by remember { mutableStateOf(SwingAnimationTextLiterals.getTextWidth()) }
    // This is set only after layout in onGloballyPositioned. Until then it holds the literal
    // default, so the first swingRange uses that value.
    var containerWidth by remember { mutableStateOf(SwingAnimationTextLiterals.getContainerWidth()) }

    // Create a text measurer to measure text size
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()

    // Measure text when it changes
    LaunchedEffect(text) {
        // Measured with unbounded width, so textWidth is the full unwrapped width rather than the
        // container width.
        val measurements = textMeasurer.measure(
            text = text,
            style = style,
            constraints = Constraints(maxWidth = Int.MAX_VALUE)
        )

        // Update text width
        textWidth = with(density) { measurements.size.width.toDp().value }
    }

    // Calculate how far the text needs to swing
    val swingRange = (textWidth - containerWidth).coerceAtLeast(SwingAnimationTextLiterals.getSwingRange())

    // Animation setup
    val animDuration = (swingRange / validBaseSpeed * SwingAnimationTextLiterals.getAnimDuration()).toInt()
    // For example, 200 dp of text in a 100 dp box at speed 20 gives 100 / 20 * 1000 = 5000 ms per
    // sweep. When the text fits, the range is 0, so 3000 ms is used.
    val swingAnimSpec = if (animDuration > 
        SwingAnimationTextLiterals.getSwingAnimSpec()
    ) animDuration else 
        3000

    // Create an infinite animation to swing back and forth
    val swingOffsetState = animateFloatAsState(
        targetValue = swingRange,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = swingAnimSpec,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        ), label = SwingAnimationTextLiterals.getSwingOffset()
    )

    // Negated below, so the text moves left by up to swingRange dp and shows its end, then
    // reverses.
    val swingOffset = swingOffsetState.value

    // Render the animated text
    Box(modifier = modifier
        .onGloballyPositioned { coordinates ->
            containerWidth = with(density) { coordinates.size.width.toDp().value }
        }
        .clipToBounds()
        .testTag(SwingAnimationTextLiterals.getTestTagContainer())
        .semantics {
            testTagsAsResourceId = SwingAnimationTextLiterals.getTestTagsAsResourceIdEnabled()
        }, contentAlignment = Alignment.CenterStart) {

        // maxLines defaults to 1 from the literals. Together with softWrap, this keeps the text on
        // one line that can overflow and swing.
        BasicText(
            text = text,
            style = style,
            overflow = overflow,
            softWrap = SwingAnimationTextLiterals.getBasicTextFlag(),
            maxLines = maxLines,
            modifier = Modifier
                .offset(x = (-swingOffset).dp)
                .testTag(SwingAnimationTextLiterals.getTextViewTestTag())
        )
    }
}
