/*
 * Stacks an optional image, an optional header and an optional subheader in a top-aligned column,
 * leaving out each part whose argument is null. The image sits in a full-width Box, so
 * imageAlignment decides where it lands horizontally. The reverseHeaderAndSubHeaderStyle flag
 * picks the fonts for both texts, and both always use Color2.textColor(). A preview composable
 * renders one filled-in sample.
 */
package com.teldatec.identity.ui.lib

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.color.Color2
import com.teldatec.identity.R
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.TextStyleBuilderImpl

/**
 * Composable for header image, header and subheader composables
 */
@Composable
fun MafImageHeaderSubHeaderUI(
    modifier: Modifier = Modifier,
    imageResourceId: Int? = null,
    imageWidth: Dp = 0.dp,
    imageHeight: Dp = 0.dp,
    imageContentDescriptionId: Int = 0,
    headerValue: String? = null,
    subHeaderValue: String? = null,
    headerAlign: TextAlign = TextAlign.Start,
    subHeaderAlign: TextAlign = TextAlign.Start,
    imageAlignment: Alignment = Alignment.Center,
    reverseHeaderAndSubHeaderStyle:Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image is drawn only when a resource id is given. Width, height and description id
        // pass to MafImage unchanged, so the defaults 0.dp and 0 reach it when the caller omits
        // them.
        imageResourceId?.let { imageId ->
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment =  imageAlignment) {
                MafImage(
                    resourceId = imageId,
                    imageWidth = imageWidth,
                    imageHeight = imageHeight,
                    contentDescriptionId =  imageContentDescriptionId
                )
            }
        }

        // By default the header uses headerFont and the subheader uses bodyFont. With the flag
        // set, the header moves down to bodyFont and the subheader to secondaryFont.
        val headerTextStyle = when {
            reverseHeaderAndSubHeaderStyle -> {
                TextStyleBuilderImpl()
                    .font(FontFamilyBuilder().build().bodyFont())
                    .color(Color2.textColor())
                    .build()
            }

            else -> {
                TextStyleBuilderImpl()
                    .font(FontFamilyBuilder().build().headerFont())
                    .color(Color2.textColor())
                    .build()
            }
        }

        val subHeaderTextStyle = when {
            reverseHeaderAndSubHeaderStyle -> {
                TextStyleBuilderImpl()
                    .font(FontFamilyBuilder().build().secondaryFont())
                    .color(Color2.textColor())
                    .build()
            }

            else -> {
                TextStyleBuilderImpl()
                    .font(FontFamilyBuilder().build().bodyFont())
                    .color(Color2.textColor())
                    .build()
            }
        }

        // The spacer belongs to the header, so without a header the subheader sits directly under
        // the image with no gap.
        headerValue?.let { header ->
            Spacer(modifier = Modifier.height(AppColors.headerSpacing()))
            MafText(
                text = header,
                textAlign = headerAlign,
                style = headerTextStyle
            )
        }
        // No spacer is added here, so the subheader follows the header immediately.
        subHeaderValue?.let { subHeader ->
            MafText(
                text = subHeader,
                textAlign = subHeaderAlign,
                style = subHeaderTextStyle
            )
        }
    }
}

/**
 * The preview sets no alignments, so both texts use TextAlign.Start and the image is centred by
 * the default Alignment.Center.
 */
@Composable
@Preview
fun MafImageHeaderSubHeaderUIPreview() {
    MafImageHeaderSubHeaderUI(
        imageResourceId = R.drawable.fendetra_share_logo,
        imageWidth = 120.dp,
        imageHeight = 30.dp,
        imageContentDescriptionId = 0,
        headerValue = composeStringResource(R.string.subscribe_to_link_your_fendetra_card),
        subHeaderValue = composeStringResource(R.string.not_a_member_of_share_loyalty_program)
    )
}
