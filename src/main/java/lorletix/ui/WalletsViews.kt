/*
 * Builds the wallet screen's cards in Compose: an automatic-refund switch, a balance card with an
 * optional top-up button, and a recent-transactions list. AutoRefundToggle reads two MutableState
 * holders owned by the caller. It passes taps up through callbacks and never writes those holders
 * itself, so the caller must update isToggleOn and toggleStateLoading for the screen to change.
 * BalanceView and TransactionsView only draw the data they receive. TransactionsView hands row
 * drawing to RenderTransactions and hands navigation to an optional navigator.
 */
package lorletix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.country.CountryConfigManager
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.Typography
import app.wallet.TransactionItem
import app.wallet.WalletBalanceData
import app.wallet.WalletsSummaryData
import com.jalladex.carrefouruae.landeria.R
import lorletix.navigation.LorleTixNavigator

@Composable
fun AutoRefundToggle(
    isToggleOn: MutableState<Boolean>,
    toggleStateLoading: MutableState<Boolean>,
    isHidden: Boolean,
    onInfoClick: () -> Unit,
    onToggleClick: (Boolean) -> Unit,
) {
    // The state holders received on first composition are kept across recompositions.
    val toggleOnState = remember { isToggleOn }
    val loadingState = remember { toggleStateLoading }
    // When refunds are on and isHidden is false, a grey notice replaces the whole control, so the
    // switch cannot be reached. For example, on with isHidden false shows the notice, and on with
    // isHidden true shows the row with the switch checked.
    if (toggleOnState.value && !isHidden) {
        Text(
            text = composeStringResource(com.teldatec.features.payment.R.string.msg_auto_refund_hidden),
            modifier =
                Modifier
                    .background(colorResource(R.color.colorEAEAEA), RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .padding(16.dp),
            style = Typography.subtitleMedium,
        )
    } else {
        Row(
            modifier =
                Modifier
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 22.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row {
                    Text(
                        text = composeStringResource(com.teldatec.features.payment.R.string.label_enable_refunds),
                        style = Typography.bodyRegular,
                    )
                    // The padding gives this empty Spacer 8dp of width, which acts as a gap
                    // between the label and the info icon.
                    Spacer(modifier = Modifier.padding(end = 8.dp))
                    // Tapping this 16dp icon only calls onInfoClick. Apart from the switch, it is
                    // the only tappable element in the row.
                    Image(
                        painter = painterResource(com.cysanex.base.R.drawable.ic_info_inverted),
                        contentDescription = "",
                        modifier =
                            Modifier
                                .size(16.dp)
                                .clickable { onInfoClick() },
                        colorFilter = ColorFilter.tint(colorResource(R.color.color_FF0E5AA7)),
                    )
                }
                Text(
                    text = composeStringResource(com.teldatec.features.payment.R.string.message_recieve_refunds),
                    color = AppColors.color1,
                    style = Typography.subtitleMedium,
                )
            }
            // The weighted Spacer takes all leftover width, which pushes the spinner or switch to
            // the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            // While loading, the spinner takes the switch's place, so no further toggle request
            // can be sent until the caller clears the flag.
            if (loadingState.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = colorResource(com.cysanex.base.R.color.colorPrimary),
                )
            } else {
                // The handler ignores the value Compose passes in and sends the negation of the
                // current state, so true sends false. The switch does not move until the caller
                // updates isToggleOn. Both track colours use the primary colour, and only the
                // alpha tells the states apart: 1 when checked, 0.28 when not.
                Switch(
                    checked = toggleOnState.value,
                    onCheckedChange = { onToggleClick(!toggleOnState.value) },
                    modifier = Modifier.width(32.dp),
                    colors =
                        SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = colorResource(com.cysanex.base.R.color.colorPrimary),
                            checkedTrackAlpha = 1f,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = colorResource(com.cysanex.base.R.color.colorPrimary),
                            uncheckedTrackAlpha = 0.28f,
                        ),
                )
            }
        }
    }
}

/**
 * A null balanceData still draws the card, with an empty currency line and "0.00" as the amount.
 */
@Composable
fun BalanceView(
    balanceData: WalletBalanceData?,
    onTopUpClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text =
                composeStringResource(com.teldatec.features.payment.R.string.label_current_balance),
            style = Typography.bodyRegular,
        )
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Text(
            text = balanceData?.currency ?: "",
            style = Typography.subtitleMedium,
        )

        Text(
            text = balanceData?.balance ?: "0.00",
            fontSize = 20.sp,
            style = Typography.bodyRegular,
        )

        // The country check runs once per composition lifetime and is cached by remember. The
        // top-up button shows only when the result equals true, and any other result hides it.
        val isGiftCardSupported = remember { CountryConfigManager.isGiftCardSupported() }
        if (isGiftCardSupported == true) {
            Spacer(modifier = Modifier.padding(top = 16.dp))
            Text(
                text =
                    composeStringResource(com.teldatec.features.payment.R.string.top_up_my_wallet),
                modifier =
                    Modifier
                        .clickable { onTopUpClick() }
                        .background(
                            colorResource(R.color.color_DD2326),
                            RoundedCornerShape(4.dp),
                        ).padding(horizontal = 24.dp, vertical = 10.dp),
                color = Color.White,
                style = Typography.bodyRegular,
            )
        }
    }
}

/**
 * The list is force-unwrapped, so passing null throws NullPointerException. TransactionsView calls
 * this only after its own null-or-empty check.
 */
@Composable
private fun RenderTransactions(transactions: List<TransactionItem>?) {
    transactions!!.forEach { item ->
        TransactionView(item)
        // Padding comes before height and background, so the background fills only the 1dp inner
        // line. The result is a divider inset 16dp on each side, with 8dp above and 12dp below. A
        // divider is drawn after every row, including the last.
        Spacer(
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .height(1.dp)
                    .background(
                        colorResource(com.cysanex.base.R.color.default_background),
                    ).fillMaxWidth(),
        )
    }
}

@Composable
fun TransactionsView(
    summaryData: WalletsSummaryData,
    navigator: LorleTixNavigator?,
) {
    Column(
        modifier =
            Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(top = 16.dp, bottom = 30.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text =
                composeStringResource(com.teldatec.features.payment.R.string.recent_transactions),
            modifier = Modifier.padding(bottom = 40.dp),
            style = Typography.bodyRegular,
        )
        // The list is null when txnHistoryResponse is null, and that case falls into the
        // no-transactions branch below.
        val transactions = summaryData.txnHistoryResponse?.transactions
        if (!transactions.isNullOrEmpty()) {
            RenderTransactions(transactions)
            // The "view all" link needs at least two transactions. With exactly one, only that row
            // and its divider are shown.
            if (transactions.size > 1) {
                // The border wraps the first padding layer, and clickable comes last, so the tap
                // area is the inner padded text. With a null navigator the tap does nothing.
                Text(
                    text = composeStringResource(com.teldatec.features.payment.R.string.view_all_transactions),
                    modifier =
                        Modifier
                            .padding(top = 20.dp)
                            .border(
                                2.dp,
                                colorResource(com.cysanex.base.R.color.blueTextColor),
                                RoundedCornerShape(4.dp),
                            ).padding(horizontal = 16.dp, vertical = 8.dp)
                            .clickable(
                                role = Role.Button,
                            ) { navigator?.navigateToWalletTransactions() },
                    color = colorResource(com.cysanex.base.R.color.blueTextColor),
                    style = Typography.headlineMedium,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // Both a null list and an empty list end up here and show the same message.
            Text(
                text =
                    composeStringResource(com.teldatec.features.payment.R.string.msg_no_transactions),
                style = Typography.dialogBody,
            )
        }
    }
}
