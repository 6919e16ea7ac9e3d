/*
 * Builds radio button colors from the app palette; the unselected ring switches to the error color
 * when isError is true.
 */
package designsystem.radiobutton

import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import app.color.Color2

class RadioButtonColor {

    @Composable
    fun getColor(isError: Boolean = false): RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = Color2.primary.toComposeColor(),
        unselectedColor = (if (isError) Color2.error else Color2.neutral).toComposeColor(),
        disabledColor = Color2.neutral.toComposeColor()
    )

}
