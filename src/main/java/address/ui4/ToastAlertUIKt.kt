/*
 * Draws a toast-style alert bar whose colors, message, action label, icon and click callback all
 * come from the caller. A rounded surface holds one row split in two. The left group shows a
 * tinted icon and the message, and the right group right-aligns a bold, tappable action label.
 * Spacing and icon size come from AppColors.
 */
package address.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.button.ButtonCornersImpl
import app.color.Color2
import app.icons.IconBuilder
import app.typography.TextStyleBuilderImpl
import app.typography.SpanStyleBuilderImpl
import app.font.FontFamilyBuilder
import app.ui.AppColors
import androidx.compose.ui.res.painterResource

/**
 * iconRes is handed to painterResource, so it must be a drawable resource id; both text color and
 * background apply to the icon, message and action alike.
 */
@Composable
fun ToastAlertUI(
    msg: String,
    action: String,
    backgroundColor: Color2,
    textColor: Color2,
    actionListener: () -> Unit,
    iconRes: Int
){
    // The medium-radius shape from ButtonCornersImpl gives the surface its rounded corners.
    Surface(shape = ButtonCornersImpl.withMediumRadius().borderRadius()){
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor.value),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {

            // Takes 80% of the outer row's width, so on a 400dp toast this group gets 320dp, and a
            // long message wraps inside it.
            Row(modifier = Modifier
                .fillMaxWidth(0.8f)
                .background(backgroundColor.value),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {

                // Tinting with textColor keeps the icon the same color as the message; padding
                // precedes size, so the gap sits outside the icon.
                IconBuilder()
                    .setTintColor(textColor)
                    .setPainter(painterResource(iconRes))
                    .setModifier(Modifier
                        .padding(start = AppColors.spacingMedium())
                        .size(AppColors.iconSize()))
                    .buildIcon()
                Text(text = msg,
                    modifier = Modifier
                        .padding(start = AppColors.spacingMedium(),
                            top = AppColors.spacingSmall(),
                            bottom = AppColors.spacingSmall())
                        .wrapContentWidth(),
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().fontDetail())
                        .withColor(textColor).build()

                )

            }

            // The Row measures this child after the first, so fillMaxWidth takes only the leftover
            // width (80dp of 400dp), and End alignment pins the action to the right edge.
            Row(modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor.value),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically) {

                // One span covers the whole action text, making it bold and textColor; the base
                // style below sets no color.
                val annotatedString = buildAnnotatedString {
                    withStyle(SpanStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().build().bold())
                        .withColor(textColor).build()) {
                        append(action)
                    }
                }

                // The click offset is ignored, so a tap anywhere on the label calls
                // actionListener.
                ClickableText(text = annotatedString, modifier = Modifier
                    .padding(top = AppColors.spacingSmall(),
                        end = AppColors.spacingMedium(),
                        bottom = AppColors.spacingSmall())
                    .wrapContentWidth(),
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder()
                            .build().fontDetail()).build(),
                    onClick = { actionListener() })

            }


        }
    }
}
