/*
 * Draws a full-width delivery address card: a primary-tinted location icon, then a column with a
 * bold header line and, when present, a regular-weight address line. addressHeader is not shown
 * raw but is inserted into the delivery_to_address string resource, while address is shown as
 * given. Colours, corner radius, spacing and fonts all come from the shared Color2, MafRadius,
 * Dimens and font builder helpers.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.color.Color2
import app.button.MafRadius
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource
import app.typography.TextStyleBuilder
import com.jalladex.carrefouruae.landeria.R
import com.teldatec.features.cart.R as CartR

@Composable
fun AddressView(addressHeader: String, address: String) {
    // The rounded surface background comes before the padding in the modifier chain, so the
    // padding sits inside the card rather than around it. CenterVertically keeps the icon centred
    // whether the column has one line or two.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color2
                    .surface()
                    .toColor(),
                RoundedCornerShape(MafRadius.Dp8Radius.value)
            )
            .padding(horizontal = Dimens.paddingHorizontal(), vertical = Dimens.paddingVertical()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_location_address),
            contentDescription = "",
            modifier = Modifier.size(Dimens.iconSize()),
            colorFilter = ColorFilter.tint(
                color = Color2
                    .primary()
                    .toColor()
            )
        )
        // The start padding is the only gap between the icon and the text, and fillMaxWidth lets
        // the column take the rest of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.paddingStart())
        ) {
            // The header is formatted through the string resource, so its wording around
            // addressHeader comes from the resource rather than from this code.
            Text(
                text = composeFormattedStringResource(
                    id = CartR.string.delivery_to_address,
                    addressHeader
                ),
                style = TextStyleBuilder()
                    .withFontDetail(
                        FontFamilyBuilder()
                            .family()
                            .strong()
                    ).build()
            )
            // For an empty address the second line is left out, so the card shows only the
            // formatted header next to the icon.
            if (address.isNotEmpty()) {
                Text(
                    text = address,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyleBuilder()
                        .withFontDetail(
                            FontFamilyBuilder()
                                .family()
                                .regular()
                        )
                        .build()
                )
            }
        }
    }
}
