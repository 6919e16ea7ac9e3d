/*
 * Renders the packaging-option section of a cart. dradeRexView chooses one of four cards from the
 * no-bag flag and the PackingCharges state, and dradeRexWithTitleView places a heading above it.
 * Each card is a rounded, padded column with a bag icon and heading, then description text. When a
 * change callback is supplied, each card ends with a right-aligned link row from
 * selectBagOptionView. The charges card and the zero-bag card share the same quantity and
 * total-fee rows, and each row is drawn only when its field is non-null.
 */
package app.draderex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.pricing.PriceFormatter
import app.theme2.AppColors
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.typography2.Typography
import app.ui.AppColors as UiAppColors
import app.color.Color2
import compose.modifier.mirrorForRtl
import com.jalladex.persistence.data.checkout.cart.PackingCharges
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.teldatec.features.cart.R

/**
 * Card for a customer who chose no bags. Unlike the fee cards, its outer column fills the
 * available width itself rather than sizing to its content.
 */
@Composable
private fun noDradeRexView(onChangeClick: (() -> Unit)? = null){
    Column (
        modifier = Modifier
            .background(
                color = AppColors.color48,
                shape = RoundedCornerShape(4.dp)
            )
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Row (
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(id = R.drawable.ic_bag),
                contentDescription = "",
                )

            Text(text = composeStringResource(id = R.string.thanks_for_going_package_free),
                style = Typography.bodyRegular,
                modifier = Modifier.padding(start = 12.dp))
        }
        Text(text = composeStringResource(id = R.string.no_bag_description),
            style = Typography.dialogBody,
            modifier = Modifier.padding(top = 4.dp))
        // A null callback drops the link row entirely; inside let the parameter is smart-cast to
        // non-null, so it is passed on directly.
        onChangeClick?.let {
            // Passing false makes the link read change_label in the default colour, the only card
            // that uses the inactive look.
            selectBagOptionView(Modifier.padding(top = UiAppColors.sectionSpacing()), false, changeClick = onChangeClick)
        }

    }
}

    /**
     * Right-aligned link row. The single flag drives three things together: the label string
     * (go_bagless or change_label), the text colour and the arrow tint. Only the inner row carries
     * clickable, so the tap target covers just the label and arrow, not the empty space that
     * Arrangement.End leaves to their left.
     */
    @Composable
    private fun selectBagOptionView(modifier: Modifier, isActiveColor: Boolean, changeClick: () -> Unit){

        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End) {

            Row(modifier = Modifier
                .fillMaxHeight()
                .clickable { changeClick() }) {

                // The style is rebuilt through the builder chain on each composition. Its colour
                // condition must stay in step with the arrow tint below, or the label and arrow
                // would disagree in colour.
                Text(text = if (isActiveColor) composeStringResource(id = R.string.go_bagless) else composeStringResource(id = R.string.change_label),
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder()
                            .family()
                            .fontDetail() )
                        .withColor(if(isActiveColor) Color2.primaryColor() else Color2.defaultColor())
                        .build()
                )

                // The arrow is fixed at 24dp and is passed through mirrorForRtl with the current
                // context.
                Image(
                    painter = painterResource(id = LandeRiaR.drawable.ic_right_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .mirrorForRtl(LocalContext.current),
                    colorFilter = ColorFilter.tint(if(isActiveColor) Color2.primaryColor().value else Color2.defaultColor().value)
                )
            }
        }
    }

/**
 * Fallback card, drawn when no bag option is excluded and the charges are null or not marked
 * calculated. It has two description paragraphs and the active-style link.
 */
@Composable
private fun dradeRexFeeNotCalculatedView(onChangeClick: (() -> Unit)? = null){
    Column (
        modifier = Modifier
            .background(
                color = AppColors.color47,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp),
    ) {
        Row (
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(id = R.drawable.ic_bag),
                colorFilter = ColorFilter.tint(color = AppColors.color54),
                contentDescription = "",
           )

            Text(
                text = composeStringResource(id = R.string.cart_order_packaging),
                style = Typography.bodyRegular,
                modifier = Modifier.padding(start = 12.dp))
        }

        // Modifier order matters here: the top padding sits outside the background, so the 8dp gap
        // stays unshaded. The inner padding(16.dp) comes after the background, so the text is
        // inset within the shaded box.
        Text(text = composeStringResource(id = R.string.single_use_bag_fee_not_calculated_description1),
            style = Typography.dialogBody,
            modifier = Modifier
                .padding(top = 8.dp)
                .background(
                    color = AppColors.descriptionBackground,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(16.dp)
        )
        // This second paragraph has no background, so only the first description appears in the
        // shaded block.
        Text(text = composeStringResource(id = R.string.single_use_bag_fee_not_calculated_description2),
            style = Typography.dialogBody,
            modifier = Modifier.padding(top = 12.dp)
        )
        onChangeClick?.let {
            selectBagOptionView(Modifier.padding(top = UiAppColors.sectionSpacing()), true, changeClick = onChangeClick)
        }
    }
}

/**
 * Heading row for the section. With a single child, SpaceBetween simply places the text at the
 * start.
 */
@Composable
private fun dradeRexFeeTitle(){
    Row (
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = composeStringResource(id = R.string.packaging_option),
            style = Typography.inputHint
        )

    }
}

/**
 * Card for a calculated fee whose quantity is anything but 0, including a null quantity. Each of
 * the quantity and total rows appears only when its own field is present. For example, a null
 * quantity with a present totalCharges shows the fee row but no quantity row.
 */
@Composable
private fun packagingChargesView(packingCharges: PackingCharges?, onChangeClick: (() -> Unit)? = null){
    Column (
        modifier = Modifier
            .background(
                color = AppColors.color47,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp),
    ) {
        Row (
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(id = R.drawable.ic_bag),
                colorFilter = ColorFilter.tint(color = AppColors.color54),
                contentDescription = "",
            )

            Text(
                text = composeStringResource(id = R.string.cart_order_packaging),
                style = Typography.bodyRegular,
                modifier = Modifier.padding(start = 12.dp))
        }

        // The quantity is shown with toString, so a value of 3 appears as "3" beside the
        // estimated-bags label.
        packingCharges?.quantity?.let {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                    Text(text = composeStringResource(id = R.string.estimated_bags_boxes_needed),
                        style = Typography.dialogBody,
                    )
                    Text(text = it.toString(),
                        style = Typography.bodyRegular,
                    )

            }
        }
        // A null totalCharges leaves out the fee row while the rest of the card still renders.
        packingCharges?.totalCharges?.let {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = composeStringResource(id = R.string.total_packaging_fee),
                    style = Typography.dialogBody,
                )

                // The amount and the currency name both come from totalCharges and are handed to
                // the formatter together with the current context.
                Text(text = PriceFormatter.formatPrice(LocalContext.current, it.value,it.currencyName),
                    style = Typography.bodyRegular,
                )

            }
        }

        // This description uses the same order of padding, background and padding as the fallback
        // card, so the shading starts below a 12dp gap.
        Text(text = composeStringResource(id = R.string.single_use_bag_description),
            style = Typography.dialogBody,
            modifier = Modifier
                .padding(top = 12.dp)
                .background(
                    color = AppColors.descriptionBackground,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(16.dp))
        onChangeClick?.let {
            selectBagOptionView(Modifier.padding(top = UiAppColors.sectionSpacing()), true, changeClick = onChangeClick)
        }

    }
}

/**
 * Picks exactly one card. noBagSelected wins regardless of the charges. Otherwise calculated must
 * be true for either fee card. For example, calculated=true with quantity=2 gives the charges
 * card, calculated=true with quantity=0 gives the zero-bag card, and calculated=false or null
 * charges give the not-calculated card. Once calculated == true has been checked, packagingCharges
 * is known to be non-null, so quantity is read without a safe call.
 */
@Composable
fun dradeRexView(noBagSelected: Boolean, packagingCharges: PackingCharges?, onChangeClick: (() -> Unit)? = null){
    // A calculated fee with an unknown quantity is shown like any non-zero quantity
    if(noBagSelected){
        noDradeRexView(onChangeClick)
    }else if (packagingCharges?.calculated == true && packagingCharges.quantity != 0){
        packagingChargesView(packagingCharges, onChangeClick = onChangeClick)
    }else if (packagingCharges?.calculated == true && packagingCharges.quantity == 0) {
        // This branch is reached only when calculated is true and quantity is exactly 0.
        singleUseZeroBagView(packagingCharges, onChangeClick = onChangeClick)
    }else {
        // Covers null charges and a calculated value that is false or null.
        dradeRexFeeNotCalculatedView(onChangeClick)
    }
}

    /**
     * The callback here is non-nullable, so every card drawn through this wrapper shows its link
     * row.
     */
    @Composable
    fun dradeRexWithTitleView(noBagSelected: Boolean, packagingCharges: PackingCharges?,onChangeClick: () -> Unit){
        Column {
            dradeRexFeeTitle()
            // The Spacer has no size of its own, so its top padding alone sets the gap between the
            // heading and the card to sectionSpacing.
            Spacer(modifier = Modifier.padding(top = UiAppColors.sectionSpacing()))
            dradeRexView(noBagSelected, packagingCharges, onChangeClick)
        }
    }

        /**
         * Card for a calculated fee that needs zero bags. It has the same heading and the same
         * optional quantity and fee rows as the charges card. Its explanation is two paragraphs
         * inside one full-width shaded column.
         */
        @Composable
        private fun singleUseZeroBagView(packingCharges: PackingCharges?, onChangeClick: (() -> Unit)? = null){
            Column (
                modifier = Modifier
                    .background(
                        color = AppColors.color47,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(16.dp),
            ) {
                Row (
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_bag),
                        colorFilter = ColorFilter.tint(color = AppColors.color54),
                        contentDescription = "",
                    )

                    Text(
                        text = composeStringResource(id = R.string.cart_order_packaging),
                        style = Typography.bodyRegular,
                        modifier = Modifier.padding(start = 12.dp))
                }

                // dradeRexView reaches this card only with a quantity of 0, so this row shows
                // "0" when drawn that way.
                packingCharges?.quantity?.let {
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Text(text = composeStringResource(id = R.string.estimated_bags_boxes_needed),
                            style = Typography.dialogBody,
                        )
                        Text(text = it.toString(),
                            style = Typography.bodyRegular,
                        )

                    }
                }
                // The fee row still appears whenever totalCharges is non-null, even though the
                // quantity is 0.
                packingCharges?.totalCharges?.let {
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = composeStringResource(id = R.string.total_packaging_fee),
                            style = Typography.dialogBody,
                        )

                        Text(text = PriceFormatter.formatPrice(LocalContext.current, it.value,it.currencyName),
                            style = Typography.bodyRegular,
                        )

                    }
                }

                // Both paragraphs sit inside this one column, so they share a single shaded block.
                // In the not-calculated card, only the first paragraph is shaded.
                Column (
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(
                            color = AppColors.descriptionBackground,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(16.dp),
                ) {
                    Text(text = composeStringResource(id = R.string.single_use_zero_bag_description1),
                        style = Typography.dialogBody,
                    )
                    // Separates the two paragraphs by 16dp inside the shared shaded block.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(text = composeStringResource(id = R.string.single_use_zero_bag_description2),
                        style = Typography.dialogBody,
                    )
                }

                // The link uses the active look, labelled go_bagless in the primary colour, as in
                // the other fee cards.
                onChangeClick?.let {
                    selectBagOptionView(Modifier.padding(top = UiAppColors.sectionSpacing()), true, changeClick = onChangeClick)
                }

            }
        }
