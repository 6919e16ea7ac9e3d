package alertdialog

import androidx.compose.foundation.layout.D
import androidx.compose.foundation.layout.F
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.button.BorderStrokeBuilder
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import button.ButtonImpl
import button.ButtonRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import material.Text
import modifiers.BaseModifier
import textstyle.TextAlignment
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

// Visibility of the dialog shown by the last composed showAlert.
private lateinit var openDialog: MutableState<Boolean>

@Composable
fun showAlert(onDismiss: () -> Unit, content: @Composable (() -> Unit) -> Unit) {
    // remember keeps one state per call site, but this global is rebound on every composition.
    // closeDialog therefore hides only the dialog composed most recently.
    openDialog = remember { mutableStateOf(ShowAlertDialogLiterals.instance.openDialog) }
    if (openDialog.value) {
        // Back press or an outside tap only calls onDismiss. The dialog stays up unless onDismiss
        // changes openDialog.
        Dialog(onDismissRequest = onDismiss) {
            // Content gets a toggle, not a close. Calling it twice shows the dialog again.
            content { openDialog.value = !openDialog.value }
        }
    }
}

/**
 * Throws UninitializedPropertyAccessException if no showAlert has been composed yet.
 */
fun closeDialog() {
    openDialog.value = ShowAlertDialogLiterals.instance.hideAlertDialog
}

@Composable
fun showAlertWithSingleCta(
    title: String,
    subtitle: String,
    buttonText: String,
    onClick: (() -> Unit)? = null
) {
    // A dismissal runs the caller's onClick before hiding, the same as onClose.
    val onDismiss = {
        onClick?.invoke()
        closeDialog()
    }
    showAlert(onDismiss) {
        // When onClick is given, the button runs only onClick and does not hide the dialog itself.
        // The caller must call closeDialog. With no onClick, the button just closes.
        AlertDialogContentImpl().contentForAlertDialog(
            subtitleContent = {
                Text(
                    text = subtitle,
                    modifier = Modifier.h(),
                    textAlign = TextAlignment.subtitleAlign,
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().subtitleFont())
                        .build()
                )
            },
            title = title,
            bottomFrameContent = {
                AlertBottomFrameImpl().horizontalBottomFrame(
                    content = { //Buttons
                        ButtonImpl().textButton(
                            modifier = BaseModifier.Default.modifier().F(),
                            colors = ButtonColorImpl().customColors(
                                normalColor = Color2.primary()
                                    .withAlpha(ShowAlertDialogLiterals.instance.buttonAlpha1),
                                pressedColor = Color2.pressed()
                                    .withAlpha(ShowAlertDialogLiterals.instance.buttonAlpha2),
                                disabledColor = Color2.primary()
                                    .withAlpha(ShowAlertDialogLiterals.instance.buttonAlpha3)
                            ),
                            shouldDisable = ShowAlertDialogLiterals.instance.showTextButton,
                            border = BorderStrokeBuilder.withColor(Color2.value),
                            corners = ButtonCornersImpl.withRadius(ButtonRadius.Dp20Radius),
                            onClick = onClick ?: { closeDialog() },
                            padding = PaddingValues(AppColors.buttonPadding),
                            content = {
                                Text(
                                    text = buttonText ?: ShowAlertDialogLiterals.instance.ctaText,
                                    modifier = Modifier.D(),
                                    style = TextStyleBuilderImpl()
                                        .withFontDetail(FontFamilyBuilder().build().buttonFont())
                                        .withColor(Color2.primary())
                                        .withTextAlign(TextAlignment.buttonAlign)
                                        .build()
                                )
                            }
                        )
                    }
                )
            },
            onClose = {
                onClick?.invoke()
                closeDialog()
            }
        )
    }
}
