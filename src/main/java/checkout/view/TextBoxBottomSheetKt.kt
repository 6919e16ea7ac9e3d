/*
 * Provides helpers for a text-input bottom sheet. They choose a colour from an input-state label
 * and report whether the current state is an error, loading or disabled one. A submit helper hides
 * the keyboard and forwards the text only when submission is not blocked. States are compared by
 * their InputState string labels.
 */
package checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import com.jalladex.carrefouruae.landeria.R as StyleR
import com.cysanex.base.R

/**
 * An error label gives red, and loading or disabled labels give grey. Any other string, including
 * an unknown label, gives the primary colour.
 */
@Composable
fun getColor(state: String): Color {
    val color = when (state) {
        InputState.ErrorState.label -> {
            colorResource(R.color.red_btn_bg_color)
        }
        InputState.LoadingState.label -> {
            colorResource(StyleR.color.color7D7D7D)
        }
        InputState.DisabledState.label -> {
            colorResource(StyleR.color.color7D7D7D)
        }
        else -> {
            colorResource(R.color.colorPrimary)
        }
    }
    return color
}

/**
 * Returns true for the error, loading or disabled labels and false for every other value.
 */
fun isLoadingStatus(status: MutableState<String>): Boolean =
    status.value == InputState.ErrorState.label || status.value == InputState.LoadingState.label || status.value == InputState.DisabledState.label

/**
 * The keyboard is hidden before the block check, so a blocked submit still closes it. A null
 * onSubmit means the text is dropped.
 */
fun submitText(text: String, isSubmitBlocked: Boolean, keyboardController: SoftwareKeyboardController?, onSubmit: ((String) -> Unit)?) {
    keyboardController?.hide()
    if (!isSubmitBlocked) {
        onSubmit?.invoke(text)
    }
}
