/*
 * Renders a full-screen, centered notice for when delivery is unavailable: an illustration, a bold
 * title and subtitle, an explanatory line, and an optional button. The flags pick the
 * illustration. A static store image is used when requested outside the dark theme; otherwise a
 * Lottie animation plays, its URL read from the home view config as either the busy-hours or the
 * offline-hours entry. The offlineText argument controls both the explanatory line and whether the
 * button appears at all.
 */
package app.fenraria

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.base.compose.ComposeLottieAnimation
import app.button.ButtonCornersImpl
import app.button.MafRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import compose.modifier.noRippleClickable
import app.theme.ThemeProvider
import app.typography.FontSizeBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.jalladex.components.R
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp

/**
 * Holds no state of its own, so callers change what it shows only by passing new arguments. A null
 * title or subtitle is rendered as empty text rather than dropped, so those Text elements still
 * occupy their place in the column.
 */
@Composable
fun DeliveryServicesUnAvailablePage(
    modifier: Modifier = Modifier,
    navigationButtonCallback : () -> Unit,
    offlineText: String?,
    title: String?,
    subtitle: String?,
    isBusyHours:Boolean,
    showSelectStoreImage: Boolean,
    fallbackText: String? = ""
) {

    Column(
        modifier.fillMaxSize().background(Color2.backgroundColor.value)
            .padding(
                horizontal = AppColors.horizontalPadding,
                vertical = AppColors.verticalPadding
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The static store image is only used outside the dark theme
        if (showSelectStoreImage && !ThemeProvider.elevation.isDarkTheme) {
            Image(
                painter = painterResource(com.cysanex.base.R.drawable.select_a_store_image),
                contentDescription ="",
                modifier = Modifier.wrapContentHeight().wrapContentWidth(),
            )
        } else {
            // This branch is reached when showSelectStoreImage is false, and also in dark theme
            // even if the store image was requested. For example, showSelectStoreImage=true in
            // dark theme with isBusyHours=false plays the offline-hours animation.
            if(isBusyHours){
                ComposeLottieAnimation(
                    modifier = Modifier,
                    url = LottieFilesHelperImp.getHomeViewConfigData()?.busyHours
                )
            }else{
                ComposeLottieAnimation(
                    modifier = Modifier,
                    url = LottieFilesHelperImp.getHomeViewConfigData()?.offlineHours
                )
            }
        }
        Text(
            text = title?:"",
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
                .padding(vertical = AppColors.bottomPadding),
            fontSize = FontSizeBuilder.getFontSize20().getSize(),
            style = TextStyleBuilderImpl().withColor(Color2.textColor)
                .withFontWeight(FontWeight.Bold).build(),
            textAlign = TextAlign.Center
        )

        // The subtitle has no vertical padding of its own, so it sits directly below the title's
        // bottom padding.
        Text(
            text = subtitle?:"",
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            fontSize = FontSizeBuilder.getFontSize14().getSize(),
            style = TextStyleBuilderImpl().withColor(Color2.textColor)
                .withFontWeight(FontWeight.Bold).build(),
            textAlign = TextAlign.Center
        )

        // The logic is inverted relative to the button below. When offlineText is null or empty,
        // fallbackText is shown, with null treated as empty. Otherwise the fixed standard-delivery
        // string is shown and offlineText moves into the button. For example, offlineText="" and
        // fallbackText=null give an empty padded line and no button.
        Text(
            text = if (offlineText.isNullOrEmpty()) {
                (fallbackText ?: "")
            } else {
                composeStringResource(id = R.string.browse_our_standard_delivery_items)
            },
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
                .padding(vertical = AppColors.bottomPadding),
            fontSize = FontSizeBuilder.getFontSize12().getSize(),
            style = TextStyleBuilderImpl().withColor(Color2.textColor)
                .withFontWeight(FontWeight.Normal).build(),
            textAlign = TextAlign.Center
        )


        // Button leading to the standard delivery items
        if (!offlineText.isNullOrEmpty()) {

            // The whole fixed 150dp by 55dp row is the click target, clipped to 12dp-radius
            // corners over a 5%-alpha primary tint. A tap calls navigationButtonCallback.
            Row(
                modifier = Modifier.height(55.dp).width(150.dp)
                    .clip(ButtonCornersImpl.withRadius(MafRadius.Dp12Radius).borderRadius())
                    .background(Color2.primaryColor.withAlpha(.05f).value)
                    .noRippleClickable(onClick = {
                        navigationButtonCallback()
                    }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The icon uses the same primary tint as the label, and its size is taken from
                // AppColors.verticalPadding rather than a dedicated icon size.
                Image(
                    painter = painterResource(com.cysanex.base.R.drawable.ic_shop_all_selected),
                    contentDescription = "offline hours image",
                    modifier = Modifier.size(AppColors.verticalPadding),
                    colorFilter = ColorFilter.tint(
                        Color2.primaryColor.value
                    )
                )

                // offlineText is smart-cast to a non-null String here, because the enclosing check
                // rules out null. Text that does not fit the fixed button size is cut with an
                // ellipsis.
                Text(
                    text = offlineText,
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = AppColors.startPadding),
                    color = Color2.primaryColor.value,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().withDefaults().toFontDetail()).build()
                )
            }
        }
    }
}
