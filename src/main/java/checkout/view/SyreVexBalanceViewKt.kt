/*
 * Renders a wallet row with an icon, a title, a subtitle line and a checkbox, but only while the
 * wallet state holds data. Whether the row counts as redeemed comes from redeemAmount being above
 * zero on every composition, not from taps. A tap only reports an amount string through onClick,
 * so the row changes only when the caller passes a new redeemAmount. The private helper picks the
 * subtitle: the amount to redeem when redeemed, otherwise the balance.
 */
package checkout.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import dimens.Dimens
import app.icons.IconSize
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.pricing.PriceFormatter
import app.typography.AppFonts
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import app.wallet.WalletBalanceData
import com.cysanex.base.R.drawable
import com.teldatec.features.cart.R.string

@Composable
fun SyreVexBalanceView(
    walletBalance: MutableState<WalletBalanceData?>,
    redeemAmount: Double,
    onClick: (String) -> Unit
) {
    // Remembered, but the next line overwrites it on each composition, so it always mirrors
    // redeemAmount: 0.0 gives false, 12.5 gives true.
    val isRedeemed = remember { mutableStateOf(false) }
    // Without keys, remember keeps the state object from the first composition, so a different
    // object passed later is ignored. Reading its value below still picks up changes made to that
    // first object.
    val wallet = remember { walletBalance }
    isRedeemed.value = redeemAmount > 0

    // When the wallet value is null, nothing is emitted at all, not even an empty row.
    wallet.value?.let { walletBalanceData ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.outerPadding)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(Dimens.innerPadding)
                )
                .padding(
                    start = Dimens.outerPadding,
                    top = Dimens.innerPadding,
                    end = Dimens.outerPadding,
                    bottom = Dimens.innerPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = drawable.ic_carrefour_wallet_grey),
                contentDescription = "",
                modifier = Modifier.size(
                    IconSize.Size32.getDp()
                )
            )

            Column(
                modifier = Modifier
                    .padding(start = Dimens.iconTextSpacing)
                    .weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = composeStringResource(string.use_carrefour_wallet),
                    style = TextStyleBuilderImpl().withFontDetail(
                        AppFonts().family().titleFont()
                    ).build()
                )

                val context = LocalContext.current

                // A balance that is null or not numeric, for example "abc", becomes null before
                // formatting. A missing currency is passed as an empty string.
                showRedeemedOrBalance(
                    context,
                    isRedeemed,
                    walletBalanceData.balance?.toDoubleOrNull(),
                    redeemAmount,
                    walletBalanceData.currency ?: ""
                )
            }

            // The checkbox is enabled only if the balance parses to a number above zero. A balance
            // of "0", "abc" or null leaves it disabled.
            val isBalanceGreaterThanZero =
                walletBalanceData.balance?.toDoubleOrNull()?.let { it > 0 } ?: false

            // Checking sends the raw balance string unchanged, so "25.50" is sent as "25.50".
            // Unchecking sends "0.0". The box itself stays as it was until redeemAmount changes.
            Checkbox(
                checked = isRedeemed.value,
                onCheckedChange = { checked ->
                    val amount = if (checked) walletBalanceData.balance ?: "0.0" else "0.0"
                    onClick(amount)
                },
                modifier = Modifier.padding(start = Dimens.innerPadding),
                enabled = isBalanceGreaterThanZero,
                colors = CheckboxDefaults.colors(
                    checkedColor = AppColors.palette().checkedColor
                )
            )
        }
    }
}

/**
 * Shows the line under the title, formatting the chosen amount with PriceFormatter in the given
 * currency.
 */
@Composable
private fun showRedeemedOrBalance(
    context: Context,
    isRedeemed: MutableState<Boolean>,
    balance: Double?,
    amountToRedeem: Double?,
    currency: String
) {
    // The branch follows isRedeemed. With redeemAmount 10.0 the to_redeem_x text is filled with
    // the formatted 10.0. With redeemAmount 0.0 the balance_x text is filled with the formatted
    // balance instead.
    val redeemOrBalanceTitle: String? = when {
        isRedeemed.value -> composeFormattedStringResource(
            string.to_redeem_x,
            PriceFormatter.formatPrice(context, amountToRedeem, currency)
        )

        !isRedeemed.value -> composeFormattedStringResource(
            string.balance_x,
            PriceFormatter.formatPrice(context, balance, currency)
        )

        else -> null
    }

    if (redeemOrBalanceTitle != null) {
        Text(
            text = redeemOrBalanceTitle,
            style = TextStyleBuilderImpl().withFontDetail(
                AppFonts().family().subtitleFont()
            ).build()
        )
    }
}
