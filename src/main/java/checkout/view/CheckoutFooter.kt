/*
 * Renders the checkout footer: a row whose left half shows the order total, an optional
 * approximate USD line and a VAT note, and whose right half holds the place-order button. The
 * total is shown in USD only when shouldShowUsdAmount and the value of usdCurrencySelectedState
 * are both true; otherwise it uses the given currency, and ApproxUSDAmount may add a USD estimate
 * below it. USD figures come from getUsdAmount, which multiplies the amount by a rate read from
 * CountryConfigManager. The selection state is only read here, never written.
 */
package checkout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import app.country.CountryConfigManager
import app.extensions.orZero
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.sizing.MafButtonSize
import app.spacing.MafButtonPadding
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import com.cysanex.base.R
import com.cysanex.base.utils.CurrencyFormatter
import com.teldatec.features.cart.R as CartR
import kotlin.text.toDoubleOrNull
import v2.u1_2

@Composable
private fun ApproxUSDAmount(amount: Double?) {
    // Nothing is emitted unless the country check passes for the current context, so the
    // approximation line appears only for that configuration.
    if (!CountryConfigManager.isLebanon(LocalContext.current)) return
    val usdAmount = getUsdAmount(amount)

    // A result of zero or below hides the line. A null amount or an unparsable rate gives zero, so
    // no line reading an approximate zero is shown.
    if (usdAmount > 0) {
        val usdApprox = composeStringResource(R.string.currency_usd)
        val formattedUsdAmount =
            CurrencyFormatter.formatPriceWithDecimals(
                LocalContext.current,
                usdAmount,
                usdApprox,
            )

        Text(
            text = composeFormattedStringResource(CartR.string.approx_x, formattedUsdAmount),
            style = TextStyleBuilderImpl().withFontDetail(
                FontFamilyBuilder().build().secondaryFontDetail(),
            ).build(),
        )
    }
}

/**
 * Composable because it calls remember, so each call site keeps its own rate. The remember has no
 * keys, so a later change to the configured rate is not picked up while that call site stays in
 * composition. For example, a rate string of "1500" with an amount of 2.0 gives multiply(2.0,
 * 1500.0). A rate string of "abc" gives 0.0, so the result is zero for any amount.
 */
@Composable
private fun getUsdAmount(amount: Double?): Double {
    // The exchange rate is read once and kept for the lifetime of the composition
    val rate = remember {
        CountryConfigManager.getCurrencyRate().toDoubleOrNull().orZero()
    }
    return CurrencyFormatter.multiply(
        amount.orZero(),
        rate,
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CheckoutFooter(
    amount: Double?,
    currency: String?,
    buttonEnabled: Boolean,
    onPlaceOrder: (() -> Unit)?,
    shouldShowUsdAmount: Boolean,
    usdCurrencySelectedState: MutableState<Boolean>,
) {
    // Both flags must be true. When shouldShowUsdAmount is false, the user's USD selection is
    // ignored and the original currency is shown.
    val showUsdAmount = shouldShowUsdAmount && usdCurrencySelectedState.value
    Row(
        modifier = Modifier
            .semantics {
                // Exposes testTag values as resource ids, so UI automation can locate the
                // "place_order_button" tag.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .background(
                u1_2.b.i(),
            )
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The column and the button Box both use weight 1f, so the row's width is split evenly
        // between them.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            val formattedTotalAmount = if (showUsdAmount) {
                CurrencyFormatter.formatPriceWithDecimals(
                    LocalContext.current,
                    getUsdAmount(amount),
                    composeStringResource(R.string.currency_usd),
                )
            } else {
                CurrencyFormatter.formatPriceWithOptions(
                    LocalContext.current,
                    amount,
                    code = currency,
                )
            }
            Text(
                text = formattedTotalAmount,
                style = TextStyleBuilderImpl().withFontDetail(
                    FontFamilyBuilder().build().primaryFontDetail(),
                ).build(),
            )
            // When the total is already shown in USD, the approximation is skipped so the same
            // figure does not appear twice.
            if (!showUsdAmount) {
                ApproxUSDAmount(amount)
            }
            Text(
                text = composeStringResource(CartR.string.total_incl_vat),
                style = TextStyleBuilderImpl().withFontDetail(
                    FontFamilyBuilder().build().secondaryFontDetail(),
                ).build(),
            )
        }
        // Disabled states reuse the enabled base colour at reduced alpha: 0.12 for the background
        // and 0.38 for the content.
        val customColors = ButtonColorImpl().customColors(
            enabledBackgroundColor = Color2.default(),
            disabledBackgroundColor = Color2.default().withAlpha(
                alpha = 0.12f,
            ),
            disabledContentColor = Color2.default().withAlpha(
                alpha = 0.38f,
            ),
        )
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // When onPlaceOrder is null, the enabled button still accepts clicks, but a click does
            // nothing.
            MafButtonImpl().defaultButton(
                modifier = MafButtonSize.Large.toModifier()
                    .fillMaxWidth()
                    .testTag("place_order_button"),
                colors = customColors,
                enabled = buttonEnabled,
                border = customColors.border(),
                corners = ButtonCornersImpl.withRadius(MafRadius.Rounded),
                onClick = { onPlaceOrder?.invoke() },
                contentPadding = MafButtonPadding.Large.toPaddingValues(),
                content = {
                    Text(text = composeStringResource(CartR.string.place_order))
                },
            )
        }
    }
}
