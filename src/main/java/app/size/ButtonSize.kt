package app.size

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import dimens.Dimens

/** The design system's button sizes: [modifier] gives a button its height. */
enum class ButtonSize(val modifier: Modifier) {
    Large(Modifier.height(Dimens.buttonHeight)),
}
