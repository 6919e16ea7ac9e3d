/*
 * Renders a single-line outlined text input with a character limit, followed by an info line. The
 * caller owns the text state and can also supply the limit-error state. Each edit is checked
 * against maxLength in the change handler. An edit within the limit is accepted and clears the
 * error; a longer one is truncated and writes errorText into the error state. That error state
 * drives every color choice and replaces the info text shown by InfoView, which keeps the field,
 * its label and the helper line in step.
 */
package app.base.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme2.AppColors
import app.typography2.Typography
import com.cysanex.base.R

/**
 * Example: with maxLength 5 and errorText "Too long", typing "abcdef" stores "abcde" and sets the
 * error, and deleting back to "abcd" clears it.
 */
@Composable
fun ComposeNewEditField(
    text:MutableState<String>,
    label:String,
    placeholder:String = "",
    infoText:String,
    maxLength:Int = 0,
    limitError:MutableState<String> = remember { mutableStateOf("") },
    errorText:String = ""
){
    // Captured for the Done key action, which clears focus from the field.
    val focusManager = LocalFocusManager.current
    // The error is read from the shared state rather than recomputed from the text length, so it
    // stays set until an in-limit edit or the caller clears it.
    val isError  = limitError.value.isNotBlank()
    val errorColor = AppColors.color39
    val colors =  TextFieldDefaults.outlinedTextFieldColors(
        textColor = if (isError) errorColor else AppColors.defaultText,
        errorCursorColor = errorColor,
        focusedBorderColor = AppColors.color7,
        unfocusedBorderColor = AppColors.unfocusedBorder,
        errorBorderColor = errorColor,
        errorLabelColor = errorColor)
    // The change handler is remembered with text, limitError, errorText and maxLength as keys, so
    // a new lambda is built whenever any of them changes and never applies a stale limit.
    OutlinedTextField(
        value = text.value,
        onValueChange = remember(text, limitError,errorText,maxLength) {
            {
                // Equal length passes, so the limit is inclusive.
                if(it.length <= maxLength){
                    text.value = it
                    limitError.value = ""
                }
                 else {
                     // Over the limit: show the error and keep only the allowed characters
                     limitError.value = errorText
                     // coerceAtLeast(0) stops substring from receiving a negative end index when
                     // maxLength is negative; in that case the text becomes empty.
                     text.value = it.substring(0, maxLength.coerceAtLeast(0))
                 }
            } },
        modifier = Modifier.fillMaxWidth()
            .background(if (isError) AppColors.errorBackground else Color.Unspecified),
        label = {
            Text(
                text = label,
                color = if (isError) errorColor else
                    AppColors.color7,
                style = Typography.bodyRegular
            )
        },
        placeholder = {
            Text(text = placeholder)
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
        ),
        textStyle = Typography.dialogBody,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        isError = isError
    )
    Spacer(modifier = Modifier.height(8.dp))
    // While an error message is present it replaces infoText. If errorText is blank, input is
    // still truncated but isError stays false and infoText remains shown.
    InfoView(if(limitError.value.isNotBlank()) limitError.value else infoText, isError = isError, textModifier = Modifier.padding(start = 4.dp))
}

/**
 * Draws the info icon and message in one row and tints both with the error color when isError is
 * true. The message also serves as the icon's content description.
 */
@Composable
fun InfoView(text: String, isError:Boolean=false, textModifier: Modifier){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_name_limit_info),
            contentDescription = text,
            tint = if(isError) AppColors.color39 else AppColors.color7
        )
        Text(
            text = text,
            color = if(isError) AppColors.color39 else AppColors.color7,
            style = Typography.subtitleMedium,
            modifier = textModifier
        )

    }
}
