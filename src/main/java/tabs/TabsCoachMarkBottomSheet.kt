/*
 * Shows a two-step coach mark inside a bottom sheet. The heading, title, subtitle, button label
 * and step index are kept in remembered state, seeded from the first item of coachMarkInfo and
 * from the first button text. The first button click copies the second item and the last button
 * text into that state, which recomposes the sheet. The next click calls the action handed in by
 * addBottomSheet. TabsBottomSheetContent renders the title and subtitle, fading between old and
 * new values when they change.
 */
package tabs

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import designsystem.widgets.bottomsheet.BottomFrameImpl
import designsystem.widgets.bottomsheet.addBottomSheet
import designsystem.widgets.bottomsheet.ContentForVerticalCTA
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.dimension.MafButtonDimension
import app.button.spacing.MafButtonSpacing
import app.color.Color2
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import app.dalmedex.model.CoachMark

/**
 * Each AnimatedContent is keyed on its string, so a new title or subtitle fades in while the old
 * one fades out; null values reach the content lambdas unchanged.
 */
@Composable
fun TabsBottomSheetContent(title: String?, subtitle: String?) {
    Column {
        AnimatedContent(
            targetState = title,
            transitionSpec = TitleTransition,
            content = TabsCoachMarkSingletons.getTitleContent(),
        )

        AnimatedContent(
            targetState = subtitle,
            transitionSpec = SubtitleTransition,
            content = TabsCoachMarkSingletons.getBodyContent(),
        )
    }
}

@Composable
fun TabsCoachMarkBottomSheet(
    coachMarkInfo: CoachMark,
) {
    // Current step: 0 while the first item shows and 1 after the first click; no other value is
    // ever set.
    val index = remember { mutableStateOf(0) }

    // Falls back to null when items is empty; remember has no keys, so a new coachMarkInfo does
    // not reset these values.
    val sheetHeading = remember { mutableStateOf(coachMarkInfo.items.firstOrNull()?.heading) }
    val sheetContinueButtonText = remember { mutableStateOf(coachMarkInfo.firstButtonText) }

    val title = remember { mutableStateOf(coachMarkInfo.items.firstOrNull()?.title) }
    val subtitle = remember { mutableStateOf(coachMarkInfo.items.firstOrNull()?.subtitle) }

    // Dismissing does nothing here, and shouldHide is fixed to false.
    addBottomSheet(
        onDismiss = NoOpLambda,
        shouldHide = false,
        content = { action ->
            ContentForVerticalCTA(
                isShowTitle = sheetHeading.value.orEmpty(),
                content = {
                    TabsBottomSheetContent(title.value, subtitle.value)
                },
                action = action,
                bottomFrame = {
                    BottomFrameImpl().verticalBottomFrame(
                        topContent = {
                            val colors = ButtonColorImpl().primaryColor()
                            MafButtonImpl().defaultButton(
                                buttonSize = MafButtonDimension.Large.modifier().fillMaxWidth().testTag("got_it_button"),
                                buttonColor = colors,
                                enabled = true,
                                borderStroke = colors.stroke,
                                buttonShape = ButtonCornersImpl.withMediumRadius(),
                                buttonClickListener = {
                                    // If bottom sheet is in 1st step
                                    if (index.value == 0) {
                                        // Recompose Bottom sheet data
                                        sheetHeading.value = coachMarkInfo.items[1].heading
                                        // Reads items[1], so the list needs at least two entries
                                        // when the first click happens; each write recomposes
                                        // whatever reads that state.
                                        title.value = coachMarkInfo.items[1].title
                                        subtitle.value = coachMarkInfo.items[1].subtitle
                                        sheetContinueButtonText.value = coachMarkInfo.lastButtonText

                                        // Change step
                                        index.value = 1
                                    } else {
                                        // Second step: instead of advancing, the click hands
                                        // control to the action supplied by the sheet.
                                        action()
                                    }
                                },
                                contentPadding = MafButtonSpacing.Large.paddingValues(),
                            ) {
                                // Reads the button-text state, so the label changes to
                                // lastButtonText after the first click; a null value shows as
                                // empty text.
                                Text(
                                    text = sheetContinueButtonText.value.orEmpty(),
                                    style = TextStyleBuilderImpl()
                                        .withFontDetail(FontFamilyBuilder().build().buttonText())
                                        .withColor(Color2.PrimaryInvert)
                                        .build(),
                                )
                            }
                        },
                    )
                },
            )
        },
    )
}
