/*
 * Composable bottom sheet: a padded white column with an image, header and subheader, then a
 * cancel and confirm button pair, then an optional footer line. Texts arrive as string resource
 * IDs and are resolved here with stringResource. A value of 0 marks footerLine and spanString as
 * absent. All clicks go back to the caller's lambdas.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.color.Color2
import com.cysanex.base.R
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder

/**
 * headerValue, subHeaderValue and successButtonText have no zero check, so they must be valid
 * string IDs or stringResource throws.
 */
@Composable
fun BottomSheetContent(
    imageResourceId: Int,
    imageContentDescriptionId: Int,
    headerValue: Int,
    subHeaderValue: Int,
    successButtonText: Int,
    footerLine: Int = 0,
    onFooterLineClick: (() -> Unit)? = null,
    onCancelClick: () -> Unit,
    onSuccessClick: () -> Unit,
    spanString: Int = 0
) {
    // Padding is applied before background, so the white fill covers only the area inside the
    // padding.
    Column(
        modifier = Modifier
            .padding(
                start = AppColors.horizontalPadding(),
                top = AppColors.verticalPadding(),
                end = AppColors.horizontalPadding(),
                bottom = AppColors.verticalPadding()
            )
            .background(color = Color2.neutral().white())
    ) {
        MafImageHeaderSubHeaderUI(
            imageResourceId = imageResourceId,
            imageWidth = AppColors.imageSize(),
            imageHeight = AppColors.imageSpacing(),
            imageContentDescriptionId = imageContentDescriptionId,
            headerValue = stringResource(headerValue),
            subHeaderValue = stringResource(subHeaderValue),
        )
        // Both buttons are always enabled. The cancel label is fixed to the library's
        // R.string.cancel, and only the success label can be set.
        MafCancelSuccessButtonUI(
            isCancelButtonEnable = true,
            isSuccessButtonEnable = true,
            cancelText = stringResource(R.string.cancel),
            successText = stringResource(successButtonText),
            onCancelClick = onCancelClick,
            onSuccessClick = onSuccessClick
        )

        // A footer is shown only when a text is given; a span text makes part of it clickable
        if (footerLine != 0) {
            // For example, a footerLine with spanString 0 takes the plain branch, and
            // onFooterLineClick is never used.
            if (spanString != 0) {

                // The span is drawn in the highlighted font and colour. If onFooterLineClick is
                // null, a click does nothing.
                MafTextAnnotation(
                    text = stringResource(footerLine),
                    spanString = stringResource(spanString),
                    onClickAction = {
                        onFooterLineClick?.invoke()
                    },
                    style = TextStyleBuilder()
                        .withFontDetail(FontFamilyBuilder().build().mainTextFont())
                        .withColor(Color2.primaryTextColor())
                        .build(),
                    spanStyle = SpanStyleBuilder()
                        .withFontDetail(
                            FontFamilyBuilder().build().highlightedTextFont()
                        )
                        .withColor(Color2.highlightColor())
                        .build(),
                    modifier = Modifier
                        .padding(horizontal = AppColors.horizontalPadding())
                )
            } else {
                // This branch sets only the footer font and no colour, unlike the annotated
                // branch, which sets the primary text colour.
                MafText(
                    text = stringResource(footerLine),
                    style = TextStyleBuilder()
                        .withFontDetail(FontFamilyBuilder().build().footerTextFont())
                        .build(),
                    modifier = Modifier
                        .padding(horizontal = AppColors.horizontalPadding())
                )
            }
        }
    }
}
