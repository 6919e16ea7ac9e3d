/*
 * Renders one shipment line item as a 48dp product thumbnail loaded with Coil, with an optional
 * quantity badge at the top and an optional label image at the bottom. The badge text comes from
 * productQuantity, which returns a kilogram string for weight-based items, a whole-number count
 * for positive quantities, or null so that no badge is drawn. The bottom slot shows the freebie
 * image, else the now-journey icon, else nothing.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import theme.AppTheme
import app.theme2.AppColors
import app.typography2.Typography
import app.impression.localizedString
import app.ui.binding.UiHelpers
import java.util.Locale

@Composable
fun ShipmentItemView(
    modifier: Modifier = Modifier, url: String, quantity: Double, isWeightBased: Boolean,
    isNowJourney: Boolean = false,
    backgroundColor: Color? = null,
    isFreebie: Boolean = false,
) {
    // The placeholder drawable is used both while loading and on error, so a failed url still
    // shows a tile.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(url)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .crossfade(false)
            .build()
    )
    // For example, quantity 0.4 with isWeightBased false truncates to 0 and gives null, so no
    // badge appears.
    val quantityText = productQuantity(quantity, isWeightBased)
    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        // The 8dp top padding pushes the tile down so the top-centred badge overlaps its upper
        // edge, and the inner 2dp padding insets the picture within the coloured background.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .padding(top = 8.dp, bottom = 4.dp)
                .size(48.dp)
                .background(backgroundColor ?: Color.LightGray)
                .padding(2.dp)
                .align(Alignment.TopCenter)
        )
        quantityText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .background(AppTheme.colors.badgeBackground, RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                    .align(Alignment.TopCenter),
                style = Typography.badge.copy(
                    color = AppColors.color5,
                    fontSize = 10.sp,
                ),
                textAlign = TextAlign.Center,
            )
        }
        // Freebie wins when both flags are true, so only one label is ever drawn.
        if (isFreebie) {
            Image(
                painter = painterResource(R.drawable.ic_cart_freebie),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 44.dp, height = 13.dp)
                    .align(Alignment.BottomCenter)
            )
        } else if (isNowJourney) {
            Image(
                painter = painterResource(
                    id = UiHelpers.getNowIcon(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported())
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 40.dp, height = 12.dp)
                    .align(Alignment.BottomCenter)
            )

        }
    }
}

/**
 * Weight-based values are divided by 1000, so 1500.0 becomes 1.5 in the kg pattern, and
 * Locale.ENGLISH keeps a dot as the decimal separator. Other values are truncated, so 2.7 gives
 * "2". A null isWeightBased counts as not weight-based. showZeroQuantities forces "0" for zero or
 * null quantities.
 */
@Composable
fun productQuantity(
    quantity: Double?,
    isWeightBased: Boolean?,
    showZeroQuantities: Boolean = false
) = when {
    // Weight-based quantities are shown in kilograms.
    isWeightBased == true -> String.format(
        Locale.ENGLISH,
        localizedString(R.string.display_quantity_kg),
        quantity?.div(1000)
    )

    ((quantity ?: 0.0).toInt() > 0 || showZeroQuantities)  ->
        "${(quantity ?: 0.0).toInt()}"

    else -> null
}
