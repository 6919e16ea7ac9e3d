/*
 * Builds the Compose UI for a modal bottom sheet. AppBottomSheetScaffold wraps the screen in a
 * Material ModalBottomSheetLayout, and the caller's ModalBottomSheetState decides whether the
 * sheet is shown. BottomSheetBackground draws a dimmed full-screen backdrop with a card anchored
 * to the bottom that holds an optional title, the caller's content and a close button at its top
 * end. Tapping the backdrop and pressing the close button both invoke the same action callback, so
 * the caller defines what closing does.
 */
package bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import alertdialog.AlertDialogSingletons
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl

/**
 * Outline button tagged with id for UI tests, using the neutral colour for normal and disabled
 * states. Its enabled flag comes from BottomSheetBackgroundLiterals rather than from the caller,
 * and its inner content is the shared AlertDialogSingletons lambda.
 */
@Composable
private fun CircleButton(
    id: String = BottomSheetBackgroundLiterals.circleButtonId,
    onClick: () -> Unit
) {
    val btnColor = ButtonColorImpl().customButtonColor(
        backGroundColor = Color2.neutral,
        disabledColor = Color2.neutral,
        disabledBackgroundColor = Color2.neutral
    )

    // The border stroke is taken from the same btnColor instance, so the border follows the fill
    // colours chosen above.
    MafButtonImpl().outlineButton(
        buttonSize = Modifier.testTag(id),
        buttonColor = btnColor,
        enabled = BottomSheetBackgroundLiterals.isCircleButtonOutlined,
        borderStroke = btnColor.stroke,
        buttonShape = ButtonCornersImpl.withSmallRadius(),
        buttonClickListener = onClick,
        contentPadding = PaddingValues(0.dp),
        content = AlertDialogSingletons.contentLambda
    )
}

/**
 * isShowTitle holds the title text itself. An empty string hides the title, and a Spacer with the
 * same padding keeps a gap above the content instead.
 */
@Composable
fun BottomSheetBackground(
    content: @Composable () -> Unit,
    isShowTitle: String,
    action: () -> Unit,
) {
    // The full-screen dimmed layer takes taps through noRippleClickable, so a tap on the backdrop
    // triggers action without a ripple. BottomEnd alignment pins the sheet to the bottom.
    Box(
        modifier = Modifier
            .background(
                color = Color2.Black
                    .withAlpha(BottomSheetBackgroundLiterals.backgroundOpacity).value,
            )
            .fillMaxWidth()
            .fillMaxHeight()
            .noRippleClickable { action() },
        contentAlignment = Alignment.BottomEnd
    ) {
        // This box wraps to the card's height, which gives the overlay box below, sized with
        // matchParentSize, exactly the card's area including its top padding.
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The top padding leaves an empty strip above the card inside the wrapping box, and
            // the close button sits in that strip. The clip comes after the padding, so only the
            // card's own top corners are rounded.
            Card(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = Dimens.sheetTopPadding)
                    .clip(
                        RoundedCornerShape(
                            topStart = Dimens.cornerRadius,
                            topEnd = Dimens.cornerRadius
                        )
                    )
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                ) {
                    if (isShowTitle.isNotEmpty()) {
                        Text(
                            text = isShowTitle,
                            modifier = Modifier
                                .padding(Dimens.titlePadding)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = TextStyleBuilderImpl().withFontDetail(
                                FontFamilyBuilder().withTextAlign()
                                    .build()
                            ).build(),
                        )
                    } else {
                        Spacer(
                            Modifier.padding(Dimens.titlePadding)
                        )
                    }
                    // Caller content goes below the title or spacer and sets the sheet's height
                    // through wrapContentHeight.
                    content()
                }
            }
            // Declared after the card, so it draws on top of it. Its end padding of cornerRadius
            // keeps the button clear of the rounded corner, and the contentDescription labels the
            // close area for accessibility.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .semantics { contentDescription = BottomSheetBackgroundLiterals.closeButtonLabel }
                    .padding(end = Dimens.cornerRadius),
                contentAlignment = Alignment.TopEnd
            ) {
                CircleButton(onClick = action)
            }
        }
    }
}


/**
 * The caller owns bottomSheetState and shows or hides the sheet through it. The sheet colours are
 * fixed here, and the elevation literal is converted to dp.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppBottomSheetScaffold(
    bottomSheetState: ModalBottomSheetState,
    bottomSheetContent: @Composable () -> Unit,
    screenContent: @Composable () -> Unit,
) {
    ModalBottomSheetLayout(
        sheetContent = {
            bottomSheetContent()
        },
        sheetState = bottomSheetState,
        sheetElevation = BottomSheetBackgroundLiterals.sheetElevation.dp,
        sheetBackgroundColor = Color.LightGray,
        sheetContentColor = Color.Black
    ) {
        screenContent()
    }
}


// Clickable without a ripple indication.
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // indication = null removes the ripple while keeping ordinary click handling and semantics.
    clickable(
        indication = null,
        interactionSource = interactionSource
    ) {
        onClick()
    }
}
