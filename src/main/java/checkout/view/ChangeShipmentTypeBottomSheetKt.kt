/*
 * Draws the body of a bottom sheet that asks the user to confirm a change of delivery method for a
 * shipment. From top to bottom it shows a heading, an optional info banner, a horizontal strip of
 * the affected cart entries, and a row with a back button and a confirm button. The function keeps
 * no state of its own, so everything it shows comes from its parameters. Both button taps go to
 * callbacks supplied by the caller, and when a callback is null its tap does nothing.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.Typography
import com.jalladex.persistence.data.checkout.cart.CartModification
import com.cysanex.base.R
import com.teldatec.features.cart.R as CartR
import compose.modifier.noRippleClickable

/**
 * Each optional part of the sheet is controlled by nullability. A null title falls back to a
 * string resource, a null or empty subtitle hides the banner, and a null modification list hides
 * the product strip.
 */
@Composable
fun ChangeShipmentTypeBottomSheet(
    title: String?,
    subtitle: String?,
    cartModifications: List<CartModification>?,
    buttonText: String,
    onYesChangeClick: (() -> Unit)?,
    onNoGoBackClick: (() -> Unit)?
) {
    // When the title is null, the heading shows the resource "change delivery method for this
    // shipment" text.
    Text(
        text = title ?: composeStringResource(CartR.string.change_delivery_method_for_this_shipment),
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                bottom = 12.dp
            ),
        style = Typography.headlineMedium
    )
    // The banner appears only when the subtitle is non-null and non-blank-length. The check also
    // smart-casts subtitle to String, so the banner's Text below can take it directly.
    if (!subtitle.isNullOrEmpty()) {
        // The order of modifiers matters here. The first padding sits outside the background and
        // border, so it works as a margin. The trailing padding(8.dp) then insets the icon and
        // text inside the bordered box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ).background(
                    color = AppColors.color30,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.dp,
                    color = AppColors.color43,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The tint applies the delivery_slot_color resource to the icon, overriding the
            // colours of the drawable itself.
            Image(
                painter = painterResource(id = R.drawable.ic_info_yellow),
                contentDescription = "info icon",
                colorFilter = ColorFilter.tint(
                    colorResource(
                        id = R.color.delivery_slot_color
                    )
                )
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 6.dp),
                style = Typography.subtitleMedium
            )
        }
    }
    cartModifications?.let { cartModificationList ->
        LazyRow(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
        ) {
            // Items are requested by count, and each cell looks up its entry by index in the
            // captured list. An empty list creates the row with no cells.
            items(cartModificationList.size) {
                val modification = cartModificationList[it]
                // A missing product yields an empty thumbnail URL and is treated as not sold by
                // weight. A null isExpressNow is treated as false.
                ShipmentItemView(
                    modifier = Modifier
                        .padding(
                            end = 10.dp
                        ),
                    url = modification.entry.product?.productThumbnailUrl ?: "",
                    quantity = modification.entry.quantity,
                    isWeightBased = modification.entry.product?.mSoldByWeight ?: false,
                    isNowJourney = modification.entry.isExpressNow ?: false,
                    backgroundColor = Color.White
                )
            }
        }
    }
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The end padding comes before the border, which leaves an 8dp gap between the two
        // buttons. The clickable is applied before the inner padding, so the 10dp inset is part of
        // the tap area.
        Text(
            text = composeStringResource(CartR.string.no_go_back),
            modifier = Modifier
                .padding(
                    end = 8.dp
                ).border(
                    width = 1.dp,
                    color = colorResource(R.color.colorPrimary),
                    shape = RoundedCornerShape(4.dp)
                )
                .noRippleClickable {
                    onNoGoBackClick?.let { callback -> callback() }
                }
                .padding(10.dp),
            color = colorResource(R.color.colorPrimary),
            style = Typography.headlineMedium
        )
        // weight(1f) makes the confirm button take whatever width the back button leaves in the
        // row. The label is centred within that width.
        Text(
            text = buttonText,
            modifier = Modifier
                .weight(1f)
                .background(
                    color = AppColors.color35,
                    shape = RoundedCornerShape(4.dp)
                )
                .noRippleClickable {
                    onYesChangeClick?.let { callback -> callback() }
                }
                .padding(10.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = Typography.headlineMedium
        )
    }
}
