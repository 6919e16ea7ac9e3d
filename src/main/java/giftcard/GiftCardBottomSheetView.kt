/*
 * Three composables render the outcome of a gift card redemption (failure, pending or success)
 * from a RedeemGiftCardResponseModel, each as a padded full-width column with a centred headline,
 * a status icon, detail rows and a single button. Every detail row goes through the private
 * RowItemView, which stacks a label over its value. The caller decides which status view to show
 * and receives the button tap through onButtonClick. None of the views holds state, so every
 * recomposition reformats amounts and the timestamp from the response and the current clock.
 */
package giftcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import app.payment.option.CardExpiryUtils
import app.theme2.AppColors
import app.typography2.Typography
import com.cysanex.base.compose.ui.ComposeButton
import com.cysanex.base.compose.ui.getAndroidText
import com.cysanex.base.utils.CurrencyFormatter
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.payment.R
import giftcard.model.RedeemGiftCardResponseModel
import java.util.Date

/**
 * Shows the failed redemption: amount, failure reason, optional order reference and a timestamp.
 * Tapping OK calls onButtonClick.
 */
@Composable
fun RedeemGiftCardFailureStatusView(
    response: RedeemGiftCardResponseModel,
    onButtonClick: () -> Unit
) {
    // Start alignment keeps the detail rows left-aligned, while the headline, icon and button are
    // centred individually through their own modifiers.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 28.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = composeStringResource(id = R.string.your_transaction_failed_error),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = Typography.footnote,
            textAlign = TextAlign.Center
        )
        // The icon has no content description, so screen readers get the failure only from the
        // headline text above it.
        Image(
            painter = painterResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_error_red),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 28.dp, bottom = 32.dp)
                .align(Alignment.CenterHorizontally)
        )

        // show details
        val amount = CurrencyFormatter.formatPriceWithOptions(
            LocalContext.current,
            response.amount,
            response.currency
        )
        // When the formatter returns an empty string, the amount row and its divider are skipped
        // together, so no stray divider is left at the top of the details.
        if (amount.isNotEmpty()) {
            RowItemView(
                label = composeStringResource(id = com.jalladex.carrefouruae.landeria.R.string.amount_label),
                value = amount,
                highlight = false
            )
            Divider(modifier = Modifier.padding(vertical = 12.dp))
        }

        val reason = CardExpiryUtils.formatResponseCode(
            LocalContext.current,
            response.responseCode
        )
        // The reason row has no emptiness check. It is shown even if formatResponseCode returns an
        // empty string, so the label can appear with a blank value.
        RowItemView(
            label = composeStringResource(id = R.string.reason_for_failure),
            value = reason,
            highlight = false
        )
        // Here each row is followed by its own divider, so the divider under the reason stays even
        // when no reference or date row comes after it.
        Divider(modifier = Modifier.padding(vertical = 12.dp))
        // The safe call with == true treats a null and an empty reference alike and hides the row
        // in both cases.
        if (response.orderReference?.isNotEmpty() == true) {
            RowItemView(
                label = composeStringResource(id = R.string.reference_nulmber),
                value = response.orderReference,
                highlight = false
            )
            Divider(modifier = Modifier.padding(vertical = 12.dp))
        }
        // The timestamp is the device's current time at composition, not a time taken from the
        // response, and it is recomputed on each recomposition. The pattern uses a 12-hour clock
        // with a marker, so 14:05 shows as "02:05 PM". A null or empty result hides the row.
        val date = DateUtils.formatDateSafe(Date(), "dd MMM yyyy hh:mm a")
        if (date?.isNotEmpty() == true) {
            RowItemView(
                label = composeStringResource(id = R.string.date_time_of_trasaction),
                value = date,
                highlight = true
            )
        }

        Spacer(
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth()
        )
        // The button text comes from the base module's resources, unlike the got_it label used by
        // the other two views.
        ComposeButton(
            text = composeStringResource(id = com.cysanex.base.R.string.ok_dialog_button),
            onClick = onButtonClick
        )
    }
}

/**
 * Shows a pending redemption with only the optional order reference and a centred notice text. It
 * has no amount, reason or date, and tapping the button calls onButtonClick.
 */
@Composable
fun RedeemGiftCardPendingStatusView(
    response: RedeemGiftCardResponseModel,
    onButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 28.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = composeStringResource(id = R.string.gift_card_txn_pending),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = Typography.footnote,
            textAlign = TextAlign.Center
        )
        Image(
            painter = painterResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_pending_yellow),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 28.dp, bottom = 32.dp)
                .align(Alignment.CenterHorizontally)
        )

        // show details
        if (response.orderReference?.isNotEmpty() == true) {
            // This row and its trailing divider appear only for a non-null, non-empty order
            // reference. Without one, the notice text follows the icon directly.
            RowItemView(
                label = composeStringResource(id = R.string.reference_nulmber),
                value = response.orderReference,
                highlight = false
            )
            Divider(modifier = Modifier.padding(vertical = 12.dp))
        }
        // wrapContentSize together with centre alignment keeps a short notice centred instead of
        // stretching it to the column width.
        Text(
            text = composeStringResource(id = R.string.nitify_via_email_sms),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentSize(),
            style = Typography.bodyStrong,
            textAlign = TextAlign.Center
        )
        Spacer(
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth()
        )
        ComposeButton(
            text = composeStringResource(id = com.jalladex.carrefouruae.landeria.R.string.got_it),
            onClick = onButtonClick
        )
    }

}

/**
 * Shows a successful redemption: the new wallet balance in large text, the redeemed amount, the
 * optional reference and the current timestamp. Tapping the button calls onButtonClick.
 */
@Composable
fun RedeemGiftCardSuccessStatusView(
    response: RedeemGiftCardResponseModel,
    onButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 28.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = composeStringResource(id = com.cysanex.base.R.string.fingerprint_success),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = Typography.footnote
        )
        Image(
            painter = painterResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_success_green),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 28.dp, bottom = 32.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = composeStringResource(id = R.string.your_new_wallet_balance),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = Typography.inputHint
        )
        // The currency code is shown on its own line above the balance figure, and only when it is
        // non-null and non-empty.
        if (response.currency?.isNotEmpty() == true) {
            Text(
                text = response.currency,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColors.color98,
                style = Typography.disabledLabel
            )
        }
        // Only a strictly positive balance is displayed. A zero or negative balance leaves the
        // heading without a figure, while a currency line, if present, is still shown.
        if (response.balance > 0){
            Text(
                text = CurrencyFormatter.formatAmount(LocalContext.current, response.balance),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.color8,
                style = Typography.stampCaption
            )
        }
        Spacer(modifier = Modifier
            .height(12.dp)
            .fillMaxWidth())

        // show details
        val amount = CurrencyFormatter.formatPriceWithOptions(
            LocalContext.current,
            response.amount,
            response.currency
        )
        composeFormattedStringResource(
            id = R.string.gift_card_redeem_success_msg,
            amount
        ).getAndroidText()
        Spacer(modifier = Modifier
            .height(12.dp)
            .fillMaxWidth())
        // Unlike the failure view, this view draws each divider before its row. No divider is left
        // trailing above the spacer, and nothing is drawn when both rows are absent.
        if (response.orderReference?.isNotEmpty() == true) {
            Divider(modifier = Modifier.padding(vertical = 12.dp))
            RowItemView(
                label = composeStringResource(id = R.string.reference_nulmber),
                value = response.orderReference,
                highlight = false
            )
        }
        val date = DateUtils.formatDateSafe(Date(), "dd MMM yyyy hh:mm a")
        // The null-or-empty check matches the failure view, so the date row and its leading
        // divider show or hide together.
        if (date?.isNotEmpty() == true) {
            Divider(modifier = Modifier.padding(vertical = 12.dp))
            RowItemView(
                label = composeStringResource(id = R.string.date_time_of_trasaction),
                value = date,
                highlight = true
            )
        }

        Spacer(
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth()
        )
        ComposeButton(
            text = composeStringResource(id = com.jalladex.carrefouruae.landeria.R.string.got_it),
            onClick = onButtonClick
        )
    }
}

/**
 * Displays one label and value pair with no divider of its own, so callers place dividers
 * themselves. The modifier applies only to the outer column, and the value sits 4dp below the
 * label.
 */
@Composable
private fun RowItemView(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    highlight: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = label,
            style = Typography.bodyRegular
        )
        // When highlight is true, the value is laid out left to right even in a right-to-left
        // locale. Only the timestamp rows set it, which keeps the formatted date and time in their
        // left-to-right order.
        Text(
            text = value,
            modifier = Modifier
                .padding(top = 4.dp),
            style = Typography.dialogBody.copy(
                color = AppColors.color8,
                textDirection = if (highlight) TextDirection.Ltr else TextDirection.Unspecified
            )
        )
    }
}
