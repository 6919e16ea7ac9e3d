/*
 * Builds Material 3 checkbox colors from the app palette; isError swaps only the unchecked color
 * to the error color.
 */
package ui.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import app.color.Color2

object MafCheckboxColor {
    /**
     * Arguments are positional, as checked, unchecked, checkmark and disabled-checked colors; the
     * rest keep library defaults.
     */
    @Composable
    fun MafCheckBoxColor(isError: Boolean = false): CheckboxColors =
        CheckboxDefaults.colors(
            Color2.primary.value,
            if (isError) Color2.error.value else Color2.neutral.value,
            Color2.onPrimary.value,
            Color2.neutral.value
        )
}
