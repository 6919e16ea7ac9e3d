/*
 * Shows a Material 3 modal bottom sheet whose visibility is held in remembered state seeded from
 * BottomSheetValues. The sheet closes in three ways: a dismiss request from the sheet itself, a
 * hide callback passed to the content, or a back press when shouldHide is true. Each path resets
 * the visibility flag from BottomSheetValues and then calls onDismiss. addBottomSheet forwards its
 * arguments unchanged.
 */
package designsystem.widgets.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBottomSheet(
    modifier: Modifier = Modifier,
    content: @Composable ((() -> Unit) -> Unit),
    onDismiss: () -> Unit,
    shouldHide: Boolean,
) {
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded comes from BottomSheetValues, so whether the sheet can rest half-open
    // is decided there.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = BottomSheetValues.isSheetStateRemembered())

    // The initial flag is read once, on first composition; later changes happen only through the
    // close paths below.
    val isShowBottomSheet = remember { mutableStateOf(BottomSheetValues.isShowBottomSheetMutable()) }

    if (isShowBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                isShowBottomSheet.value = BottomSheetValues.isShowBottomSheet()
                onDismiss()
            },
            modifier = modifier,
            sheetState = modalSheetState,
            containerColor = Color.LightGray,
        ) {
            // The content gets a lambda it can call to animate the sheet closed itself.
            content {
                coroutineScope.launch {
                    modalSheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion runs even if hide is cancelled, so the flag changes only
                    // when the sheet really ended hidden, while onDismiss fires either way.
                    if (!modalSheetState.isVisible) {
                        isShowBottomSheet.value = BottomSheetValues.isModalSheetShown()
                    }
                    onDismiss()
                }
            }
        }

        // Back presses hide the sheet only when shouldHide is set
        BackHandler {
            // When shouldHide is false, the handler still takes the back press and does nothing,
            // so back never closes the sheet.
            if (shouldHide) {
                coroutineScope.launch {
                    modalSheetState.hide()
                }.invokeOnCompletion {
                    if (!modalSheetState.isVisible) {
                        isShowBottomSheet.value = BottomSheetValues.isBackHandlerShown()
                    }
                    onDismiss()
                }
            }
        }
    }
}

@Composable
fun addBottomSheet(
    modifier: Modifier = Modifier,
    content: @Composable ((() -> Unit) -> Unit),
    onDismiss: () -> Unit,
    shouldHide: Boolean,
) {
    showBottomSheet(modifier, content, onDismiss, shouldHide)
}
