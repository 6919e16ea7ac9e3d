/*
 * Shows page content under a Material modal bottom sheet whose visibility follows a Boolean owned
 * by the caller. A LaunchedEffect animates the sheet to match that flag. A swipe, a scrim tap or
 * the cancel icon each report false through the setter, so the flag and the sheet stay in step.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.color.Color2
import app.ui.AppColors
import com.teldatec.identity.R

@Composable
fun MafBottomSheet(
    changeState: Boolean,
    changeStateUpdate: (Boolean) -> Unit,
    bottomSheetContent: @Composable () -> Unit,
    pageContent: @Composable () -> Unit
) {
    // Returning true lets every value change go ahead, while a move toward Hidden is reported as
    // false so the caller's flag cannot stay true on a closed sheet.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = false,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                changeStateUpdate(false)
            };
            true
        }
    )
    // Keyed on changeState, so only a flip of the flag starts show() or hide(). A recomposition
    // with the same value does not relaunch the animation.
    LaunchedEffect(changeState) {
        if (changeState) state.show() else state.hide()
    }
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetOuterUI(
                sheetContent = bottomSheetContent,
                onCancelClick = {
                    changeStateUpdate(false)
                }
            )
        },
        sheetState = state,
        content = { pageContent() }
    )
}

@Composable
private fun BottomSheetOuterUI(
    sheetContent: @Composable () -> Unit,
    onCancelClick: () -> Unit
) {
    // Dimmed scrim behind the sheet, with the cancel icon drawn above the content
    Box(modifier = Modifier.background(color = Color.Black.copy(
        alpha = 0.32f
    ))) {
        // zIndex 1 draws the icon above the later-declared sheet box, which would otherwise cover
        // it.
        MafImage(
            modifier = Modifier
                .padding(end = AppColors.topSpacing)
                .zIndex(1f)
                .align(Alignment.TopEnd)
                .clickable { onCancelClick() },
            resourceId = R.drawable.bottom_sheet_cancel,
            contentDescriptionId = R.string.cd_bottom_sheet_cancel,
            imageHeight = AppColors.iconSize,
            imageWidth = AppColors.iconSize
        )
        // Top padding lowers the panel by topSpacing so the icon sits above it, and the alpha 0
        // background adds no colour.
        Box(
            modifier = Modifier
                .padding(top = AppColors.topSpacing)
                .background(color = Color.Black.copy(alpha = 0f))
        ) {
            // clip comes before background so the fill takes the rounded top corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(Color2.DefaultValue.value)
            ) {
                sheetContent.invoke()
            }
        }
    }
}
