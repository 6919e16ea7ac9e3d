/*
 * Renders a checkout card that lets the user turn loyalty-point redemption on or off.
 * LoyaltyRedemptionView reads feature toggles, picks a logo, and lays out a row of logo, text
 * column and switch. TitleView picks the heading from the toggles, and
 * RedeemedOrAvailableAmountView writes the amount line. The switch keeps no state of its own: its
 * position comes from loyaltyBalance, and a toggle only reports upward through
 * onRedeemToggleSwitch, so the caller must supply a new balance for the switch to move.
 * amountToRedeem is shared state, read for the amount shown when not redeemed and for the amount
 * sent on toggle.
 */
package checkout.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.icons.IconSize
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.payment.option.ApiVersion
import app.picker.toDoubleOrZero
import app.pricing.PriceFormatter
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import app.ui.AppRadius
import app.ui.AppSpacing
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

/**
 * Here redeemableAmount only decides visibility; the amount text receives loyaltyBalance in its
 * redeemableAmount slot.
 */
@Composable
fun LoyaltyRedemptionView(
    loyaltyBalance: Double?,
    currency: String,
    amountToRedeem: MutableState<Double>,
    redeemableAmount: Double?,
    onRedeemToggleSwitch: (Boolean, Double) -> Unit,
    isVisible: Boolean,
    paymentArchitecture: ApiVersion,
) {
    // Missing amounts count as zero; nothing is shown when both are zero
    if (isVisible && ((redeemableAmount ?: 0.0) != 0.0 || (loyaltyBalance ?: 0.0) != 0.0)) {
        // The toggles are read on each recomposition and passed down, so the logo and TitleView
        // use the same values.
        val isShareSupported = FeatureToggleHelperImp.isShareSupported()
        val isMyClubSupported = FeatureToggleHelperImp.isFeatureSupported("my_club")
        val isCashbackSupported = FeatureToggleHelperImp.isFeatureSupported("cashback")
        val context = LocalContext.current
        // A positive balance counts as redeemed: it turns the switch on and makes the text show
        // the redeemed amount. A zero, negative or null balance shows the available amount
        // instead.
        val isRedeemed = (loyaltyBalance ?: 0.0) > 0.0
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppSpacing.containerPadding)
                .background(
                    color = AppColors.surfacePalette.base,
                    shape = RoundedCornerShape(AppRadius.Default.value)
                )
                .padding(
                    horizontal = AppSpacing.containerPadding,
                    vertical = AppSpacing.itemSpacing
                )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the share toggle picks the logo; every other case, including my_club or
                // cashback being on, gets the club logo.
                val logo = if (isShareSupported)
                    painterResource(id = R.drawable.ic_share_points)
                else
                    painterResource(id = R.drawable.ic_new_myclub_logo)
                Image(
                    painter = logo,
                    contentDescription = "share logo",
                    modifier = Modifier.size(IconSize.Size32.dp)
                )
                // Padding on an empty Spacer makes a gap of itemSpacing between the logo and the
                // text.
                Spacer(modifier = Modifier.padding(end = AppSpacing.itemSpacing))
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    TitleView(isShareSupported, isMyClubSupported, isCashbackSupported)
                    RedeemedOrAvailableAmountView(context, isRedeemed, amountToRedeem, loyaltyBalance, currency, paymentArchitecture)
                }

                // checked is derived from the balance, so a tap changes nothing visible until the
                // caller handles onRedeemToggleSwitch and recomposes with a new balance.
                Switch(
                    checked = isRedeemed,
                    onCheckedChange = { isChecked ->
                        var redeemedAmount = if (isChecked) amountToRedeem.value else 0.0
                        if (isChecked && redeemedAmount.toDoubleOrZero() > 0 || !isChecked) {
                            onRedeemToggleSwitch(isChecked, redeemedAmount)
                        }
                    },
                    modifier = Modifier
                        .padding(start = AppSpacing.itemSpacing),
                    colors = SwitchDefaults.colors(checkedThumbColor = AppColors.accentPalette.base)
                )
            }
        }
    }
}

@Composable
private fun TitleView(
    isShareSupported: Boolean,
    isMyClubSupported: Boolean,
    isCashbackSupported: Boolean
) {
    // Flags are checked in the order share, my_club, cashback. With share and cashback both on,
    // the share label wins; with none on, the heading is an empty string.
    val stringId = when {
        isShareSupported -> {
            composeStringResource(com.teldatec.features.cart.R.string.share_points_label)
        }

        isMyClubSupported -> {
            composeStringResource(com.teldatec.features.cart.R.string.my_club_label)
        }

        isCashbackSupported -> {
            composeStringResource(com.teldatec.features.cart.R.string.loyalty_redemption_title)
        }

        else -> {
            ""
        }
    }
    Text(
        text = stringId,
        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().defaultFamily().semiBold()).build()
    )
}

@Composable
private fun RedeemedOrAvailableAmountView(
    context: Context,
    isRedeemed: Boolean,
    amountToRedeem: MutableState<Double>,
    redeemableAmount: Double?,
    currency: String,
    paymentArchitecture: ApiVersion,
) {
    // When redeemed, the line formats the redeemableAmount argument; otherwise it wraps
    // amountToRedeem.value in the balance label.
    val valueToRedeem = if (isRedeemed) {
        val formattedAmount = PriceFormatter.formatPrice(context, redeemableAmount, currency)
        // V1 labels the amount as already redeemed, while V2 and V3 label it as still to be
        // redeemed.
        when (paymentArchitecture) {
            ApiVersion.ApiVersionV1 -> composeFormattedStringResource(
                com.teldatec.features.cart.R.string.redeemed_x,
                formattedAmount
            )

            ApiVersion.ApiVersionV2, ApiVersion.ApiVersionV3 -> composeFormattedStringResource(
                com.teldatec.features.cart.R.string.to_redeem_x,
                formattedAmount
            )
        }

    } else {
        val formattedAmount = PriceFormatter.formatPrice(context, amountToRedeem.value, currency)
        composeFormattedStringResource(com.teldatec.features.cart.R.string.balance_x, formattedAmount)
    }
    Text(
        text = valueToRedeem,
        style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().defaultFamily().build()).build()
    )
}
