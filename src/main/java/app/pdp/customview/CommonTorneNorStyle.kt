/*
 * Builds a header with a close icon and a title above a column of caller content, and supplies
 * shared text styling. TorneNorColumn stacks the header, a spacer and a Layout measured by
 * TorneNorLayoutPolicy. getAnnotatedString wraps one string resource in a single span at the 16
 * size with the given weight. The two style functions return Montserrat TextStyles at sizes 10 and
 * 12. All of them are composable, so they must be called from composition.
 */
package app.pdp.customview

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.impression.composeStringResource
import app.typography.FontSizeBuilder
import app.ui.AppColors
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.cysanex.base.compose.ui.AppFonts

/**
 * Header with a close icon and centred title, then the children stacked by TorneNorLayoutPolicy.
 * The modifier argument reaches only that inner Layout; the outer column always fills the width
 * with screen padding.
 */
@Composable
fun TorneNorColumn(
    modifier: Modifier = Modifier,
    crossIconListener: () -> Unit,
    children: @Composable () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(AppColors.screenPadding())) {

        // Both inner columns fill the width and sit in one Box, so they overlap: the icon lands at
        // the end edge, and the title is centred across the full width whatever the icon's size.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {


                // Only the icon is clickable, and a tap calls crossIconListener and nothing else
                // here.
                Image(
                    painter = painterResource(id = R.drawable.ic_black_cross),
                    contentDescription = "",
                    modifier = Modifier.clickable { crossIconListener() }
                )
            }


            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(text = getAnnotatedString(R.string.title_tornenor_bottomsheet, FontWeight.Bold))

            }
        }

        // A Spacer has no size of its own, so the gap below the header is only the padding from
        // AppColors.spacing().
        Spacer(modifier = Modifier.padding(AppColors.spacing()))

        // This is where the modifier parameter applies; the sizing and placement of the children
        // come from TorneNorLayoutPolicy.
        Layout(
            content = children,
            modifier = modifier,
            measurePolicy = TorneNorLayoutPolicy
        )
    }
}

@Composable
fun getAnnotatedString(@StringRes textToSet: Int, fontWeight: FontWeight): AnnotatedString {
    return buildAnnotatedString {

        withStyle(
            style = SpanStyle(
                fontSize = FontSizeBuilder.getFontSize16().getSize(),
                fontWeight = fontWeight
            )
        ) {
            append(
                composeStringResource(
                    id = textToSet
                )
            )
        }
    }
}

@Composable
fun geSemiBoldTitleStyle(): TextStyle {
    return TextStyle(
        fontSize = FontSizeBuilder.getFontSize10().getSize(),
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.montserratFontFamily
    )
}

@Composable
fun getBoldTitleStyle(): TextStyle {
    // The semi-bold style sets no colour, so Text falls back to its content colour. This style
    // instead fixes black from the resource.
    return TextStyle(
        color = colorResource(id = LanderiaR.color.black),
        fontSize = FontSizeBuilder.getFontSize12().getSize(),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.montserratFontFamily

    )
}
