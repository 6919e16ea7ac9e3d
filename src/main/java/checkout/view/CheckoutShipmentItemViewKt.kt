/*
 * Draws checkout shipment cards in Jetpack Compose. The click-and-collect card and the general
 * shipment card each wrap the same pieces in one rounded surface column: a header, an optional
 * name line, a delivery-type row, a switcher row, a horizontal product strip and an optional
 * subtotal footer. The delivery-type row becomes clickable, with highlighted colours and a
 * trailing arrow, only when it is given a handler. The product strip decides for each cart entry
 * group whether to draw a bundle badge or a single quantity tile, and adjusts its layout when any
 * group in the list is a bundle.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.Palette
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.checkout.cart.entry.CartEntryGroup
import com.jalladex.persistence.data.checkout.shipment.CartEntryToCartEntryGroupMapper
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.cart.R as CartR
import app.country.CountryConfigManager
import app.ui.AppColors
import fbc.fbcView
import app.font.FontFamilyBuilder
import modifiers.mirrorForRtl
import shipment.ShipmentIconHelper
import strings.getFormattedString
import app.impression.getFragmentString
import app.typography.TextStyleBuilderImpl
import app.typography2.bodyRegular
import app.typography2.labelHint
import utils.orFalse

/**
 * Card for click-and-collect shipments. The store row always uses the storefront icon and is
 * clickable only when data.onStoreChangeClick is non-null. Unlike ShipmentItemCardView, it always
 * shows the switcher row, and it passes false to the product strip, so tiles never get a border.
 */
@Composable
fun CncShipmentView(data: CncShipmentData, onDeliveryTypeChangeClick: () -> Unit) {
    // Modifier order matters here: the first bottom padding spaces this card from the next one,
    // the background is drawn inside that gap, and the second padding insets the content from the
    // rounded edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppColors.spacingM)
            .background(
                color = Palette.surface.color,
                shape = RoundedCornerShape(AppColors.spacingS)
            )
            .padding(AppColors.spacingM)
    ) {
        // The header takes "number of total" arguments, for example 2 and 3. The plural resource
        // uses the item count twice: once to pick the quantity form and once, as text, as the
        // format argument.
        ShipmentItemCountView(
            shipmentNumber = getFormattedString(
                CartR.string.shipment_number_x_x,
                data.shipmentNumber, data.shipmentTotalCount
            ),
            totalItemCount = LocalContext.current.resources.getQuantityString(
                CartR.plurals.x_item,
                data.shipmentItemCount,
                "${data.shipmentItemCount}"
            )
        )

        // The name line is drawn only when shipmentName is non-null.
        data.shipmentName?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = AppColors.spacingXs),
                style = bodyRegular.copy(color = Palette.textSecondary.color)
            )
        }

        ShipmentDeliveryTypeView(
            title = data.deliveryTypeTitle,
            subtitle = data.cncStore,
            icon = BaseR.drawable.ic_storefront,
            onClick = data.onStoreChangeClick
        )

        ShipmentTypeSwitcherView(
            getFragmentString(CartR.string.change_to_scheduled_delivery),
            onClick = onDeliveryTypeChangeClick
        )

        showProductRow(data.cartEntryGroupList, false)
        // isNullOrEmpty skips the footer both for a null subtotal and for an empty string.
        if (!data.subTotal.isNullOrEmpty()) {
            ShipmentFooter(data.subTotal)
        }
    }
}

/**
 * Draws nothing when the list is null. Each group's tile or badge gets a border only when
 * showDivider is true.
 */
@Composable
private fun showProductRow(list: List<CartEntryGroup>?, showDivider: Boolean) {
    // Keyed on the list, so the bundle check runs again only when a different list is passed. It
    // runs before the null check, so a null list is also handed to the mapper.
    val containsBundle = remember(list) { CartEntryToCartEntryGroupMapper.containsBundle(list) }
    if (list != null) {
        // When any group is a bundle, the row gets a minimum height of spacingXl. Bottom alignment
        // keeps tiles and badges on a shared baseline.
        LazyRow(
            modifier = Modifier
                .padding(top = AppColors.spacingL)
                .then(if (containsBundle) Modifier.heightIn(min = AppColors.spacingXl) else Modifier),
            horizontalArrangement = Arrangement.spacedBy(AppColors.spacingS),
            verticalAlignment = Alignment.Bottom
        ) {
            items(list) { cartEntryGroup ->
                val hasBundle = cartEntryGroup.entries.any { cartEntry -> cartEntry.bundleId != null }
                if (hasBundle) {
                    ShowBundleBadge(cartEntryGroup, showDivider)
                } else {
                    // Non-bundle groups show only their first entry, so an empty group draws
                    // nothing. A missing product gives an empty image URL. When the row contains
                    // bundles, the tile is raised by spacingL.
                    cartEntryGroup.entries.firstOrNull()?.let { cartEntry ->
                        productQuantity(
                            modifier = if (containsBundle) Modifier.padding(bottom = AppColors.spacingL) else Modifier,
                            imageUrl = cartEntry.product?.productThumbnailUrl ?: "",
                            quantity = cartEntry.quantity,
                            soldByWeight = cartEntry.product?.mSoldByWeight.orFalse(),
                            showBorder = showDivider,
                            color = Color.Red,
                            isFreebie = cartEntry.isFreebie.orFalse()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Row showing a title with an optional icon and subtitle. When onClick is null, clickable is
 * disabled and the content uses the disabled text colour on a neutral background.
 */
@Composable
fun ShipmentDeliveryTypeView(
    title: String,
    subtitle: String? = null,
    icon: Int? = null,
    onClick: (() -> Unit)? = null
) {
    // Only a clickable row gets the highlighted background and the trailing arrow
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppColors.spacingM)
            .background(
                color = if (onClick != null) colorResource(LandeRiaR.color.color_F3F7FB) else Palette.neutral.color,
                shape = RoundedCornerShape(AppColors.spacingL)
            )
            .clip(RoundedCornerShape(AppColors.spacingL))
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = AppColors.spacingM, vertical = AppColors.spacingXxs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A single colour is shared by the icon tint, the title and the subtitle, so all three
        // switch together between primary and disabled.
        val contentColor = (if (onClick != null) Palette.primary else Palette.textDisabled).color
        icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(contentColor)
            )
            // The spacer sits inside the icon block, so without an icon the text starts right at
            // the row's inner padding.
            Spacer(Modifier.width(AppColors.spacingM))
        }
        // weight(1f) fills the remaining width, which pushes the arrow to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = title,
                color = contentColor,
                style = labelHint,
            )
            subtitle?.let {
                Text(
                    text = it,
                    color = contentColor,
                    style = bodyRegular,
                )
            }
        }
        if (onClick != null) {
            // mirrorForRtl receives the current context so the arrow can face the other way in
            // right-to-left layouts.
            Image(
                painter = painterResource(id = LandeRiaR.drawable.ic_right_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .mirrorForRtl(LocalContext.current),
                colorFilter = ColorFilter.tint(Palette.primary.color)
            )
        }
    }
}

/**
 * Footer: a neutral divider, then the subtitle label and the amount at opposite ends of one row.
 * Both texts use a semi-bold style that is built anew on each recomposition.
 */
@Composable
private fun ShipmentFooter(text: String) {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppColors.spacingM),
        color = Palette.neutral.color,
    )
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = getFragmentString(CartR.string.subtotal),
            style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().semiBold()).build()
        )
        Text(
            text = text,
            style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().semiBold()).build()
        )
    }
}

/**
 * General shipment card. Compared with CncShipmentView it adds a seller line and a fulfilment
 * badge. The delivery row's icon, subtitle and click handler come from shipment flags, and the
 * switcher appears only when a handler is present.
 */
@Composable
fun ShipmentItemCardView(data: ShipmentItemCardData) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = AppColors.spacingM)
        .background(
            color = Palette.surface.color,
            shape = RoundedCornerShape(AppColors.spacingS)
        )
        .padding(AppColors.spacingM)) {
        ShipmentItemCountView(
            shipmentNumber = getFormattedString(
                CartR.string.shipment_number_x_x,
                data.shipmentNumber,
                data.shipmentCount
            ), totalItemCount =
            LocalContext.current.resources.getQuantityString(
                CartR.plurals.x_item,
                data.shipmentItemCount,
                "${data.shipmentItemCount}"
            )
        )
        data.shipmentName?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = AppColors.spacingXs),
                style = bodyRegular.copy(color = Palette.textSecondary.color)
            )
        }

        // The seller line is formatted from shopName and is skipped when shopName is null.
        data.shopName?.let {
            Text(
                text = getFormattedString(
                    LandeRiaR.string.sold_by_x, it
                ),
                modifier = Modifier.padding(top = AppColors.spacingXs),
                style = bodyRegular.copy(color = Palette.textSecondary.color)
            )
        }
        // The country config is read when the info button is clicked, not when the card is
        // composed. The callback fires only if the config, its fbcMessages, their fulfilled entry
        // and onFBCInfoClick are all non-null. A null title or description is passed on as an
        // empty string.
        if (data.isFBC) {
            fbcView(
                text = getFragmentString(LandeRiaR.string.fulfilled_by_carrefour),
                onInfoClick = {
                    CountryConfigManager.getCountryConfig()?.fbcMessages?.fulfilled?.let {
                        data.onFBCInfoClick?.invoke(
                            it.title ?: "",
                            it.staticDesc ?: ""
                        )
                    }
                })
        }
        // The fee subtitle appears only when deliveryFee is non-empty. The icon helper receives
        // the feature toggle, whether the shipment is express or Qelec (joined with a
        // non-short-circuit or), and the Qcomm flag. When slots cannot be changed, onClick is
        // null, so the row is drawn disabled.
        ShipmentDeliveryTypeView(
            title = data.deliveryTypeTitle,
            subtitle = if (data.deliveryFee.isNotEmpty()) getFormattedString(
                CartR.string.delivery_fee_amount,
                data.deliveryFee
            ) else null,
            icon = ShipmentIconHelper.getDeliveryTypeIcon(
                FeatureToggleHelperImp.isNewCarrefourNowJourneySupported(), data.isExpressShipment or data.isQelecShipment, data.isQcommShipment
            ),
            onClick = if (data.isDeliverySlotChangeable) data.onDeliverySlotChange else null
        )

        // The switcher is drawn only when onDeliveryTypeChange is set. A null moveToShipmentText
        // leaves its label empty.
        data.onDeliveryTypeChange?.let {
            ShipmentTypeSwitcherView(data.moveToShipmentText ?: "", it)
        }

        // Product tiles get a border only for express shipments.
        showProductRow(data.cartEntryGroupList, data.isExpressShipment)
        if (!data.subTotal.isNullOrEmpty()) {
            ShipmentFooter(data.subTotal)
        }
    }
}

/**
 * Header row with the shipment number in the hint style and the item count in the body style, 8dp
 * apart.
 */
@Composable
fun ShipmentItemCountView(shipmentNumber: String, totalItemCount: String) {

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
    )
    {
        Text(
            text = shipmentNumber,
            style = labelHint
        )
        Text(
            text = totalItemCount,
            style = bodyRegular
        )
    }
}

/**
 * Unlike ShipmentDeliveryTypeView, this row is always clickable. It uses the same highlighted
 * rounded background and arrow, and a medium-weight primary label that fills the width before the
 * arrow.
 */
@Composable
private fun ShipmentTypeSwitcherView(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppColors.spacingL)
            .background(
                color = colorResource(LandeRiaR.color.color_F3F7FB), shape = RoundedCornerShape(AppColors.spacingL)
            )
            .clip(RoundedCornerShape(AppColors.spacingL))
            .clickable(onClick = onClick)
            .padding(horizontal = AppColors.spacingM, vertical = AppColors.spacingS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = AppColors.spacingM),
            style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().medium()).withColor(Palette.primary).build()
        )
        Image(
            painter = painterResource(id = LandeRiaR.drawable.ic_right_arrow),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .mirrorForRtl(LocalContext.current),
            colorFilter = ColorFilter.tint(Palette.primary.color)
        )
    }
}
