/*
 * Compose pieces for wishlist dialogs: a dimmed overlay showing a loader image, a list-name text
 * field, and that field paired with a "set as default" checkbox. The text, error and checked
 * values are MutableState objects passed in by the caller. The caller therefore owns those values
 * and reads them after the user types or toggles. NameEditTextWithDefaultCheckBox reuses
 * ListNameEditText unchanged, so the name field looks and behaves the same with or without the
 * checkbox.
 */
package wishlist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.R
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.base.compose.ComposeNewEditField
import app.impression.composeStringResource
import app.theme2.AppColors
import typography.AppTypography.Companion.getDialogBody
import compose.modifier.noRippleClickable
import androidx.appcompat.content.res.AppCompatResources

@Composable
fun ComposeDialogTopProgressBar() {
    Box(
        Modifier
            .noRippleClickable(true) { }
            .fillMaxHeight(1f)
            .fillMaxWidth(1f)
            .padding(top = 100.dp)
            .background(Color.Black.copy(alpha = 0.4f)),
        contentAlignment = Alignment.Center) {
        // rememberDrawablePainter keeps the painter across recompositions instead of reloading the
        // drawable from the current Context each time.
        val painter = rememberDrawablePainter(
            AppCompatResources.getDrawable(
                LocalContext.current,
                com.cysanex.base.R.drawable.maf_loader
            )
        )
        Image(painter, "content description")
    }
}

@Composable
fun ListNameEditText(
    text: MutableState<String>,
    value: String = "",
    error: MutableState<String>
) {
    // The value argument is shown only as the placeholder and is not written into the text state.
    ComposeNewEditField(
        text = text,
        label = composeStringResource(R.string.edit_listname_label),
        placeholder = value,
        infoText = composeStringResource(R.string.wishlist_name_limit_text),
        maxLength = 25,
        limitError = error,
        errorText = composeStringResource(R.string.wishlist_name_limit_text)
    )
}

@Composable
fun NameEditTextWithDefaultCheckBox(
    text: MutableState<String>,
    value: String = "",
    error: MutableState<String> = remember { mutableStateOf("") },
    checked: MutableState<Boolean>
) {
    Column() {
        ListNameEditText(text, value, error)
        Spacer(modifier = Modifier.height(14.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checked.value,
                onCheckedChange = {
                    checked.value = it
                },
                colors = CheckboxDefaults.colors(checkedColor = AppColors.getColor16())
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = composeStringResource(R.string.wishlist_set_default_option),
                style = getDialogBody(),
            )
        }
    }
}
