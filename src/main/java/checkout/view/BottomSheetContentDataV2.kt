/*
 * Holds the full configuration of a bottom sheet with one text field: header and optional icon, up
 * to two buttons whose callbacks take a String, keyboard type, label, optional composable content,
 * and colors and sizes that default to the app theme.
 */
package checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppColors

/**
 * status and infoMessage have no defaults, so each caller must create and own these MutableState
 * holders; values written to them reach whatever composable reads them.
 */
data class BottomSheetContentDataV2(
    val header: String = "",
    val buttonText: String? = null,
    val buttonTextSecond: String? = null,
    val status: MutableState<String>,
    val infoMessage: MutableState<String>,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val textFieldLabel: String,
    val content: (@Composable () -> Unit)? = null,
    val onButtonClick: ((String) -> Unit)? = null,
    val onButtonClickSecond: ((String) -> Unit)? = null,
    val onTextChanged: ((String) -> Unit)? = null,
    val headerIcon: Int? = null,
    val currency: String? = null,
    val placeholder: String? = null,
    val text: String = "",
    val showRequiredText: Boolean = false,
    val successButtonColor: Color = AppColors.color35,
    val successBottomCornerRadius: Dp = 4.dp,
    val inputFieldFailedBackgroundColor: Color = AppColors.color36,
    val inputFieldFocusColor: Color = AppColors.color60,
    val headerIconPadding: Dp = 8.dp,
    val isInputFieldStateColorSame: Boolean = false,
    val placeholderColor: Color = AppColors.color4,
    val showTextClearButtonOnError: Boolean = false

)
