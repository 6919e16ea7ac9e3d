/*
 * Builds two Compose bottom sheet bodies: one with a bottom frame pinned under the content, and
 * one without. Each draws a Surface with rounded top corners, pushed down by sheetTopOffset.
 * Inside it a ConstraintLayout stacks an optional bold centred title above the caller's content. A
 * transparent circular outline button is drawn over everything at the top centre of the outer Box
 * and calls the caller's action. Test tags tell the variants, their titles and their buttons
 * apart.
 */
package designsystem.widgets.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import app.font.FontFamilyBuilder
import modifiers.ButtonModifiers
import paddings.ButtonPaddings
import app.ui.AppColors
import app.typography.TextStyleBuilderImpl

/**
 * Sheet body whose content is held between the title and a caller-supplied bottom frame, with the
 * circle button overlaid. isShowTitle is the title text itself, and an empty string hides the
 * title.
 */
@Composable
fun ContentForVerticalCTA(
    content: @Composable () -> Unit,
    isShowTitle: String,
    bottomFrame: @Composable () -> Unit,
    action: () -> Unit,
) {
    // Bottom-centre alignment keeps the Surface at the bottom. Its top padding leaves a strip
    // above it that the later overlay Box can reach.
    Box(
        modifier = Modifier
            .semantics { testTag = BottomSheetLiterals.VERTICAL_CTA_TAG }
            .wrapContentSize()
            .fillMaxWidth(), contentAlignment = Alignment.BottomCenter
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.sheetTopOffset())
                .clip(
                    RoundedCornerShape(
                        topStart = AppColors.sheetCornerRadius(),
                        topEnd = AppColors.sheetCornerRadius()
                    )
                ),
        ) {
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
            ) {
                // All three refs are created even when the title is not composed. The content
                // below still links to titleRef.bottom in both cases.
                val (titleRef, contentRef, bottomFrameRef) = createRefs()
                // The title is only shown when the text is not empty
                if (isShowTitle.isNotEmpty()) {
                    Text(
                        text = isShowTitle,
                        modifier = Modifier
                            .testTag(BottomSheetLiterals.TITLE_TAG_CTA_VERTICAL)
                            .constrainAs(titleRef) {
                                top.linkTo(parent.top, AppColors.contentMargin())
                            }
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().bold()).build(),
                    )
                }
                ConstraintLayout(
                    Modifier
                        .constrainAs(bottomFrameRef) {
                            // The bottom frame is anchored to the parent's bottom edge,
                            // contentMargin above it. The content is then placed relative to the
                            // frame, not the frame relative to the content.
                            bottom.linkTo(parent.bottom, AppColors.contentMargin())
                        }
                        .fillMaxWidth()
                ) {
                    bottomFrame()
                }
                ConstraintLayout(
                    Modifier
                        .constrainAs(contentRef) {
                            // Linking both the top and the bottom fixes the content between the
                            // title and the frame. fillToConstraints makes its width follow the
                            // horizontal constraints.
                            top.linkTo(titleRef.bottom, AppColors.contentMargin())
                            bottom.linkTo(bottomFrameRef.top, AppColors.contentMargin())
                            width = Dimension.fillToConstraints
                        }
                        .fillMaxWidth()
                ) {
                    content()
                }
            }
        }
        // Because this Box comes after the Surface, it is drawn over it. matchParentSize gives it
        // the outer Box's full size, including the top offset strip. The end padding narrows it,
        // so TopCenter moves the button left by half the corner radius. For example, with a 16dp
        // radius on a 360dp width, the button centre sits at 172dp instead of 180dp.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(end = AppColors.sheetCornerRadius()), contentAlignment = Alignment.TopCenter
        ) {
            CircleButton(
                title = BottomSheetLiterals.CIRCLE_BUTTON_TAG_CTA_VERTICAL,
                onClick = action
            )
        }
    }
}

/**
 * Same layout as the vertical CTA variant, without a bottom frame. The content is linked only at
 * its top, so the sheet's height follows the title, the margins and the content.
 */
@Composable
fun ContentWithOutCTA(
    content: @Composable () -> Unit,
    isShowTitle: String,
    action: () -> Unit,
) {
    Box(
        modifier = Modifier
            .semantics {
                testTag = BottomSheetLiterals.CONTENT_WITHOUT_CTA_TAG
            }
            .wrapContentSize()
            .fillMaxWidth(), contentAlignment = Alignment.BottomCenter
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.sheetTopOffset())
                .clip(
                    RoundedCornerShape(
                        topStart = AppColors.sheetCornerRadius(),
                        topEnd = AppColors.sheetCornerRadius()
                    )
                ),
        ) {
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
            ) {
                val (titleRef, contentRef) = createRefs()
                // The title is only shown when the text is not empty
                if (isShowTitle.isNotEmpty()) {
                    Text(
                        text = isShowTitle,
                        modifier = Modifier
                            .testTag(BottomSheetLiterals.TITLE_TAG_WITHOUT_CTA)
                            .constrainAs(titleRef) {
                                top.linkTo(parent.top, AppColors.contentMargin())
                            }
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().bold()).build(),
                    )
                }
                ConstraintLayout(
                    Modifier
                        .constrainAs(contentRef) {
                            // With no bottom link, nothing stretches the content vertically; it
                            // keeps its own measured height.
                            top.linkTo(titleRef.bottom, AppColors.contentMargin())
                            width = Dimension.fillToConstraints
                        }
                        .fillMaxWidth()
                ) {
                    content()
                }
            }
        }
        // Unlike the vertical CTA variant, this overlay container carries its own test tag, so
        // tests can find it apart from the button.
        Box(
            modifier = Modifier
                .matchParentSize()
                .semantics { testTag = BottomSheetLiterals.CIRCLE_BUTTON_CONTAINER_TAG }
                .padding(end = AppColors.sheetCornerRadius()), contentAlignment = Alignment.TopCenter
        ) {
            CircleButton(
                title = BottomSheetLiterals.CIRCLE_BUTTON_TAG_CTA_WITHOUT_CTA,
                onClick = action
            )
        }
    }

}

/**
 * Circle close-style button shared by both sheet variants. title is applied only as a test tag,
 * not as visible text. Both callers here pass their own tag, so the default applies only to other
 * callers.
 */
@Composable
private fun CircleButton(
    title: String = BottomSheetLiterals.CIRCLE_BUTTON_ID,
    onClick: () -> Unit,
) {
    // Background and both disabled colours are transparent, so only the border from colors.stroke
    // and the supplied content are visible.
    val colors = ButtonColorImpl().customButtonColor(
        backGroundColor = Color2.TRANSPARENT,
        disabledColor = Color2.TRANSPARENT,
        disabledBackgroundColor = Color2.TRANSPARENT,
    )
    // enabled is fixed to true, so onClick is always reachable. The circle size and the padding
    // come from the shared Circle button modifiers and paddings.
    MafButtonImpl().outlineButton(
        buttonSize = ButtonModifiers.Circle.modifier().testTag(title)
            .semantics { contentDescription = BottomSheetLiterals.CIRCLE_BUTTON_CONTENT_DESCRIPTION },
        buttonColor = colors,
        enabled = true,
        borderStroke = colors.stroke,
        buttonShape = ButtonCornersImpl.withSmallRadius(),
        buttonClickListener = onClick,
        contentPadding = ButtonPaddings.Circle.paddingValues(),
        content = BottomSheetContentSingletons.contentLambda,
    )
}
