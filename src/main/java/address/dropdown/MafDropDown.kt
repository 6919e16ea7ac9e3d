/*
 * Shows a read-only input field that opens a menu of string options and reports the chosen
 * option's text and position to the caller. A local expanded flag drives the
 * ExposedDropdownMenuBox: tapping the field flips the flag, and the menu shows only while the flag
 * is set and the control is enabled. Choosing an item closes the menu and then calls onItemClick.
 * The function itself never writes the choice into textFieldState.
 */
package address.dropdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.cysanex.designsystem.R
import app.ui.AppColors
import androidx.compose.ui.res.painterResource
import app.color.Color2
import app.typography.TextStyleBuilderImpl
import app.icons.IconBuilder
import app.icons.IconSize
import androidx.compose.foundation.BorderStroke
import app.font.FontFamilyBuilder
import androidx.compose.foundation.border
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import app.designsystem.inputfield.ValidatedInputFieldState
import app.maf.inputfield.MafDropDownInputField

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MafDropDown(
    textFieldState: ValidatedInputFieldState,
    label: String,
    optionList: List<String>,
    trailingIcon: @Composable (() -> Unit)? = null,
    onItemClick: (String, Int) -> Unit,
    enabled: Boolean = true
) {
    // The open or closed state survives recomposition, but it resets to closed if this composable
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    // The flag flips even when the control is disabled, so it can become true then. The menu stays
    // hidden because it also checks enabled.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = {
        expanded = !expanded
    }) {
        MafDropDownInputField(
            modifier = Modifier.fillMaxWidth().border(
                BorderStroke(AppColors.strokeWidth, Color2.border().toColor())
            ),
            enabled = enabled,
            title = label,
            textFieldState = textFieldState,
            onValueChange = {},
            // The caret sits in the trailing slot unless the caller gives its own icon.
            trailingIcon = trailingIcon ?: {
                // When the control is disabled, the caret is dimmed to 40% alpha instead of being
                // hidden.
                IconBuilder()
                    .setPainter(painterResource(R.drawable.ic_caret_down_thin))
                    .setIconSize(IconSize.Size20.instance)
                    .setTintColor(
                        if (enabled) Color2.iconColor else Color2.iconColor.withAlpha(0.4f)
                    )
                    .buildIcon()
            },
            readOnly = true
        )

        // exposedDropdownSize(true) makes the menu the same width as the field.
        ExposedDropdownMenu(
            expanded = expanded && enabled,
            onDismissRequest = { expanded = false },
            modifier = Modifier.exposedDropdownSize(true)
        ) {
            // indexOf returns the first match. With duplicate names such as ["A", "B", "A"],
            // tapping the third item reports index 0.
            optionList.forEach { name ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onItemClick(name, optionList.indexOf(name))
                }) {
                    Text(
                        text = name,
                        style = TextStyleBuilderImpl()
                            .withFontDetail(FontFamilyBuilder().standard().fontDetail())
                            .build()
                    )
                }
            }
        }
    }
}
