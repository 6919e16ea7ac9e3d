package checkout.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import app.impression.localizedStringResource
import app.pricing.PriceFormatter
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.jalladex.persistence.data.checkout.cart.PackingCharges
import com.teldatec.features.cart.R
import typography.AppTypography

/** A row of the order summary sheet: its title at the start, its amount (already formatted) at the end. */
@Composable
fun OrderSummaryRow(
    title: String,
    price: String,
    isTitleBold: Boolean = false,
    isPriceBold: Boolean = false,
    withHorizontalPadding: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (withHorizontalPadding) AppColors.contentPadding else 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, modifier = Modifier.weight(1f), style = rowStyle(isTitleBold))
        Text(text = price, style = rowStyle(isPriceBold))
    }
}

/**
 * A row with an amount in the cart's currency: "- " before a discount ([showMinusSign]), the word
 * Free for a zero fee ([showFreeWhenZero]), nothing for a missing amount.
 */
@Composable
fun OrderSummaryRow(
    title: String,
    price: Double?,
    currencyName: String,
    isTitleBold: Boolean = false,
    isPriceBold: Boolean = false,
    showMinusSign: Boolean = false,
    showFreeWhenZero: Boolean = false,
    withHorizontalPadding: Boolean = true
) {
    val context = LocalContext.current
    val amount = if (showFreeWhenZero) {
        PriceFormatter.formatPriceOrFree(context, price, currencyName, localizedStringResource(R.string.free))
    } else {
        PriceFormatter.formatPriceWithOptions(context, price, currencyName, showMinusSign, false)
    }
    OrderSummaryRow(title, amount, isTitleBold, isPriceBold, withHorizontalPadding)
}

/**
 * The single-use bags' row, for a cart that is charged for packing: the bag count and charge once
 * calculated ("to be calculated" before), free while the bag voucher applies.
 */
@Composable
fun PackagingFeesRow(
    title: String,
    isVoucherAppropriated: Boolean?,
    packingCharges: PackingCharges?,
    currencyName: String
) {
    val isFree = isVoucherAppropriated == true
    if (packingCharges == null && !isFree) return
    val context = LocalContext.current
    OrderSummaryRow(
        title + PriceFormatter.formatItemCountSuffix(isFree, packingCharges),
        PriceFormatter.formatPackingCharges(context, isFree, packingCharges, currencyName)
    )
}

/** The title of the points redeemed: SHARE points where the country has SHARE, MyCLUB points elsewhere. */
fun resolveLoyaltyLabel(currencyCode: String, labels: CheckoutOrderSummaryLabelsResponseModel?): String =
    if (FeatureToggleHelperImp.isShareSupported()) {
        labels?.sharePointsRedeemed?.textFor(currencyCode).orEmpty()
    } else {
        labels?.myClubPointsRedeemed?.textFor(currencyCode).orEmpty()
    }

private fun rowStyle(isBold: Boolean) = TextStyleBuilderImpl()
    .textStyle(AppTypography().textStyles.body)
    .fontWeight(if (isBold) FontWeight.Bold else FontWeight.Normal)
    .build()
