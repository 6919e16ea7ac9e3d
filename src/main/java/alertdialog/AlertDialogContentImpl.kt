package alertdialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.D
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import a4.TextAlign
import j1.Arrangement
import p2.Alignment
import app.ui.AppColors
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.color.Color2
import app.typography.TextStyleBuilder
import app.font.FontFamilyBuilder
import u90.ButtonModifiers
import v90.ButtonContentPaddingHolder

class AlertDialogContentImpl {
    /**
     * Its border is the stroke of the color set built here.
     */
    @Composable
    private fun circleButton(
        crossClick:()-> Unit
    ) {
        val colors =
            ButtonColorImpl().customColors(
                Color2.getValue(),
                Color2.getValue(),
                Color2.getValue()
            )
        val borderValue = colors.getStroke()
        MafButtonImpl().outlineButton(
            modifier = ButtonModifiers.Circle.modifier(),
            colors = colors,
            outLineEnabled = AlertDialogContentLiterals.isOutlineButtonEnabled(),
            border = borderValue,
            cornerShape = ButtonCornersImpl.withMediumRadius(),
            onClick = crossClick,
            contentPadding = ButtonContentPaddingHolder.Circle.contentPadding(),
            content = AlertDialogSingletons.getContentLambda()
        )
    }
    /**
     * isShowTitle is the title text itself; an empty string drops both the title and its spacer.
     * action runs when the close button is tapped.
     */
    @Composable
    fun contentForAlertDialog(content:@Composable() ()->Unit, isShowTitle:String,
                              bottomFrame:@Composable () -> Unit, action:()-> Unit,
    ){
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.o()
        ) {
            // The top offset leaves a band inside the Box above the surface, and the close-button
            // overlay spans the whole Box, band included. Clip follows padding, so only the
            // surface area gets rounded corners.
            Surface (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppColors.dialogTopOffset())
                    .clip(RoundedCornerShape(AppColors.dialogCornerRadius())),
            ){
                Column(
                    modifier = Modifier.D(),
                    verticalArrangement = Arrangement.b(),
                    horizontalAlignment = Alignment.g()
                ) {
                    if(isShowTitle.isNotEmpty()){
                        Spacer(modifier = Modifier.padding(top = AppColors.titleSpacerHeight()))
                        Text(
                            text = isShowTitle,
                            textAlign = TextAlign.a(),
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = AppColors.titleTopPadding(), bottom = AppColors.frameSpacing()),
                            style = TextStyleBuilder().font(FontFamilyBuilder().fonts().titleFont()).build()
                        )
                    }

                    // Bottom padding keeps the caller's content apart from the button frame.
                    Column(
                        modifier = Modifier
                            .padding(bottom = AppColors.contentBottomPadding())
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.h(),
                        horizontalAlignment = Alignment.k()
                    ){
                        content()
                    }

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.a(),
                        horizontalAlignment = Alignment.g()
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
                contentAlignment = Alignment.n()
            ) {
                // The overlay's end inset equals the corner radius, keeping the button clear of
                // the rounded corner.
                circleButton(
                    crossClick = action
                )
            }
        }
    }

}
