/*
 * Shows a checkbox with optional clickable annotated text beside it in a top-aligned row. A toggle
 * writes the new value into the caller's MutableState before calling checkedListener, so the
 * listener already sees the updated state. Tapping the text reports the tapped character offset to
 * textClickListener.
 */
package ui.checkbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import app.ui.AppColors
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.draw.clip

@Composable
fun MafHyperlinkTextCheckbox(
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    checkboxColor: CheckboxColors,
    isChecked: MutableState<Boolean>,
    text: AnnotatedString? = null,
    textClickListener: (Int) -> Unit,
    checkedListener: (Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The box reads and writes isChecked directly, so every other reader of the same
        // MutableState recomposes on a toggle.
        Checkbox(
            checked = isChecked.value,
            onCheckedChange = {
                isChecked.value = it
                checkedListener(it)
            },
            // The caller's modifier applies to the checkbox, not to the row
            modifier = modifier.size(AppColors.checkboxSize).padding(top = AppColors.checkboxTopPadding).clip(RoundedCornerShape(4.dp)),
            enabled = isEnabled,
            colors = checkboxColor
        )
        // End padding on an empty Spacer sets the gap between box and text.
        Spacer(modifier = Modifier.padding(end = AppColors.checkboxTextSpacing))
        // With null text only the box and gap render, and textClickListener is never called.
        text?.let {
            // onClick gets the character offset, for example 5 for the sixth character, which
            // callers can use to find annotations at that index.
            ClickableText(
                text = it,
                onClick = textClickListener,
                modifier = Modifier.testTag("description"),
            )
        }
    }
}
