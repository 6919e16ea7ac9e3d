/*
 * Shows a Compose dialog whose visibility lives in a remembered Boolean state, plus a ready-made
 * variant with a centred subtitle and one text button. showAlert stores that state in a file-level
 * variable each time it composes, so closeDialog, which is not composable, can hide the dialog
 * from click handlers. showAlertWithSingleCta builds its body through the alert content and
 * bottom-frame helpers and sends dismissal through closeDialog. closeDialog therefore depends on
 * showAlert having composed at least once before it is called.
 */
package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

// Visibility of the dialog shown by the last composed showAlert.
private lateinit var openDialog: MutableState<Boolean>

@Composable
fun showAlert(onDismiss: () -> Unit, content: @Composable (() -> Unit) -> Unit) {
    // Each composition points openDialog at this call's remembered state, so with several alerts
    // composed, closeDialog hides whichever one composed last.
    openDialog = remember { mutableStateOf(ShowAlertDialogLiterals.openDialog) }
    // Once the state is false, remember keeps it false across recompositions, so nothing renders
    // until this call leaves composition and remember runs its initializer again.
    if (openDialog.value) {
        // Back presses and outside taps only call onDismiss, so they hide the dialog only if
        // onDismiss itself changes the state, as the single-CTA variant does through closeDialog.
        Dialog(onDismissRequest = onDismiss) {
            // Content gets a close callback. Calling it again keeps the dialog hidden.
            content { openDialog.value = ShowAlertDialogLiterals.hideAlertDialog }
        }
    }
}

/**
 * Calling this before any showAlert has composed throws UninitializedPropertyAccessException,
 * because the lateinit field is assigned only inside showAlert.
 */
fun closeDialog() {
    openDialog.value = ShowAlertDialogLiterals.hideAlertDialog
}

@Composable
fun showAlertWithSingleCta(
    title: String,
    subtitle: String,
    buttonText: String,
    onClick: (() -> Unit)? = null
) {
    // Dismiss requests run the caller's onClick, if there is one, and then hide the dialog.
    val onDismiss = {
        onClick?.invoke()
        closeDialog()
    }
    // The close callback that showAlert passes in goes unused here; closing goes through
    // closeDialog, which reaches the same state only while this is the last alert composed.
    showAlert(onDismiss) {
        // The button runs onClick alone when one is given and closeDialog otherwise, while action
        // runs the same sequence as onDismiss.
        AlertDialogContentImpl().contentForAlertDialog(
            content = {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().subtitleFont())
                        .build()
                )
            },
            isShowTitle = title,
            bottomFrame = {
                AlertBottomFrameImpl().horizontalBottomFrame(
                    firstButton = { //Buttons
                        MafButtonImpl().textButton(
                            buttonSize = Modifier.fillMaxWidth(),
                            buttonColor = ButtonColorImpl().customButtonColor(
                                backGroundColor = Color2.primary()
                                    .withAlpha(ShowAlertDialogLiterals.buttonAlpha1),
                                disabledColor = Color2.pressed()
                                    .withAlpha(ShowAlertDialogLiterals.buttonAlpha2),
                                disabledBackgroundColor = Color2.primary()
                                    .withAlpha(ShowAlertDialogLiterals.buttonAlpha3)
                            ),
                            enabled = ShowAlertDialogLiterals.showTextButton,
                            borderStroke = ButtonBorderStroke.withColor(Color2.value),
                            buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp20Radius),
                            buttonClickListener = onClick ?: { closeDialog() },
                            contentPadding = PaddingValues(AppColors.buttonPadding),
                            content = {
                                Text(
                                    text = buttonText ?: ShowAlertDialogLiterals.ctaText,
                                    modifier = Modifier.fillMaxWidth(),
                                    style = TextStyleBuilderImpl()
                                        .withFontDetail(FontFamilyBuilder().build().buttonFont())
                                        .withColor(Color2.primary())
                                        .withTextAlign(TextAlign.Center)
                                        .build()
                                )
                            }
                        )
                    }
                )
            },
            action = {
                onClick?.invoke()
                closeDialog()
            }
        )
    }
}
