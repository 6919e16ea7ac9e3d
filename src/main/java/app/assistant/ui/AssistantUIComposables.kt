/*
 * Supplies two ready-made composable lambdas for the assistant screen. The first is a prompt
 * placeholder text built from the placeholder colour and the body font. The second is a waiting
 * indicator that reuses chatBullet with its default arguments, so it is drawn as a user-styled
 * bubble.
 */
package app.assistant.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl
import com.jalladex.carrefouruae.R

object AssistantUIComposables {
    val PromptPlaceholderComposable: @Composable () -> Unit = {
        Text(
            text = composeStringResource(R.string.ac_enter_a_prompt_here),
            color = Color.a(),
            style = TextStyleBuilderImpl()
                .withColor(
                    Color2.placeholderText()
                ).withFontDetail(
                    FontFamilyBuilder().base().body()
                )
                .build()
        )
    }

    /**
     * Animated waiting composable
     * */
    val AnimatedWaitingComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        chatBullet(
            text = stringResource(R.string.ca_waiting_for_your_request)
        )
    }
}
