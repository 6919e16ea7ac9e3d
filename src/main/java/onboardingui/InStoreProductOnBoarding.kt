/*
 * Compose screen for a step-by-step in-store onboarding. It keeps the current step index in
 * remembered state and draws that step's animation or image with its title and description. A
 * single button both advances through the steps and, on the last one, continues to payment.
 * Callers learn of progress only through the callbacks, and the index is held with remember, so it
 * is not saved across a configuration change.
 */
package onboardingui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalladex.carrefour.instore.style.R
import onboardingmodel.OnboardingStep

/**
 * The in-store onboarding: a header image over one step at a time. The button moves to the next
 * step (reported through onStepChanged) and on the last step continues to payment; back and the
 * header image's tap leave through onBackClick.
 */
@Composable
fun inStoreProductOnBoarding(
    imageRes: Int,
    steps: List<OnboardingStep>,
    onContinueToPayment: () -> Unit,
    onBackClick: () -> Unit,
    onStepChanged: (Int, OnboardingStep) -> Unit,
    shouldCenterAlign: Boolean,
    accentColor: Color,
) {
    // Starts at the first step, and goes back to 0 whenever this composable leaves composition and
    // returns.
    var current by remember { mutableIntStateOf(0) }
    val textAlign = if (shouldCenterAlign) TextAlign.Center else TextAlign.Start
    // Catches the system back press while this screen is composed, so back leaves the flow rather
    // than going to the previous step.
    BackHandler { onBackClick() }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = if (shouldCenterAlign) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.clickable { onBackClick() },
        )
        // getOrNull stops an empty list or an out-of-range index from crashing; the step area is
        // then just left blank.
        steps.getOrNull(current)?.let { step ->
            if (step.resourceType == "lottie") {
                // Loads the animation from the raw resource id. The composition is null until it
                // loads, and the animation draws nothing until then.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(step.resource))
                LottieAnimation(
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                    // Shrinks below 240dp where the screen has less room, so the button stays on it.
                    modifier = Modifier.fillMaxWidth().weight(1f, fill = false).height(240.dp),
                )
            } else {
                // For any type other than "lottie", resource must be an id that painterResource
                // can draw.
                Image(painter = painterResource(step.resource), contentDescription = null)
            }
            Text(text = step.title, color = accentColor, textAlign = textAlign, modifier = Modifier.fillMaxWidth())
            Text(text = step.description, color = accentColor, textAlign = textAlign, modifier = Modifier.fillMaxWidth())
        }
        // True on the last step. With 3 steps lastIndex is 2, so the first two presses move to
        // indices 1 and 2 and the third calls onContinueToPayment. With an empty list lastIndex is
        // -1, so 0 >= -1 and the first press goes straight to payment.
        val last = current >= steps.lastIndex
        Button(
            onClick = {
                if (last) {
                    onContinueToPayment()
                } else {
                    // The index is raised before the callback, so onStepChanged receives the new
                    // index and its step. It is never called for the starting step 0.
                    current++
                    onStepChanged(current, steps[current])
                }
            },
            colors = ButtonDefaults.buttonColors(containerColor = accentColor),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            // The label follows the same last-step test as the click.
            Text(text = composeStringResource(if (last) R.string.continue_text else R.string.next))
        }
    }
}
