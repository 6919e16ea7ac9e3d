/*
 * Builds the body of an alert dialog: a rounded surface holding an optional centered title, the
 * caller's content and a bottom frame, with an outlined close button laid over its top-end corner.
 * contentForAlertDialog is the entry point and passes its action lambda to the private
 * circleButton as the click listener. Both the surface and the overlay live in one Box. Because
 * the surface is pushed down by a top offset while the overlay matches the whole Box, the close
 * button can sit in the space above the surface edge.
 */
package alertdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import app.typography.TextStyleBuilder
import app.font.FontFamilyBuilder

class AlertDialogContentImpl {
    @Composable
    private fun circleButton(
        crossClick:()-> Unit
    ) {
        // The same Color2.value is passed for all three color arguments, and the border stroke is
        // read back from the resulting colors object, so the outline comes from the same color
        // set.
        val colors =
            ButtonColorImpl().customButtonColor(
                Color2.value,
                Color2.value,
                Color2.value
            )
        val borderValue = colors.stroke
        // Content padding is zero so the shared content lambda fills the button. The enabled state
        // comes from AlertDialogContentLiterals rather than being fixed here.
        MafButtonImpl().outlineButton(
            buttonSize = Modifier,
            buttonColor = colors,
            enabled = AlertDialogContentLiterals.getOutlineButton(),
            borderStroke = borderValue,
            buttonShape = ButtonCornersImpl.withMediumRadius(),
            buttonClickListener = crossClick,
            contentPadding = PaddingValues(0.dp),
            content = AlertDialogSingletons.contentLambda
        )
    }
    /**
     * isShowTitle carries the title text itself, and an empty string hides the title block. action
     * runs when the close button is clicked.
     */
    @Composable
    fun contentForAlertDialog(content:@Composable() ()->Unit, isShowTitle:String,
                              bottomFrame:@Composable () -> Unit, action:()-> Unit,
    ){
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The top offset moves the surface down inside the Box, leaving room for the overlaid
            // close button. Clipping comes after padding, so the rounded corners apply to the
            // visible surface rather than to the offset area.
            Surface (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppColors.dialogTopOffset())
                    .clip(RoundedCornerShape(AppColors.dialogCornerRadius())),
            ){
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An empty title skips both the spacer and the text, so the caller's content
                    // starts at the top of the surface.
                    if(isShowTitle.isNotEmpty()){
                        Spacer(modifier = Modifier.padding(top = AppColors.titleSpacerHeight()))
                        Text(
                            text = isShowTitle,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = AppColors.titleTopPadding(), bottom = AppColors.frameSpacing()),
                            style = TextStyleBuilder().font(FontFamilyBuilder().fonts().titleFont()).build()
                        )
                    }

                    // Caller content is aligned top-start, and its bottom padding keeps it apart
                    // from the bottom frame.
                    Column(
                        modifier = Modifier
                            .padding(bottom = AppColors.contentBottomPadding())
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        content()
                    }

                    // The bottom frame is centered horizontally, so a narrow button row ends up in
                    // the middle of the dialog.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        bottomFrame()
                    }
                }
            }
            // Close button laid over the dialog surface
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(end = AppColors.dialogCornerRadius()),
                contentAlignment = Alignment.TopEnd
            ) {
                // The overlay Box is inset at the end by the corner radius, which keeps the button
                // away from the rounded corner.
                circleButton(
                    crossClick = action
                )
            }
        }
    }

}
