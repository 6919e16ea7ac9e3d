/*
 * Shows one loyalty transaction inside a Scaffold, with a top bar title built by formatting either
 * the share title or the my-club title, depending on isShareSupported. The body asks the view
 * model for the transaction matching the given id. When a record is found, it sends one analytics
 * event and renders TransactionDetailDefaultState. When the lookup returns null, the column stays
 * empty and no event is sent. Back presses are passed to the supplied callback.
 */
package com.teldatec.identity.ui.loyaltycard.transactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.impression.composeFormattedStringResource
import app.impression.composeStringResource
import com.teldatec.identity.R
import com.teldatec.identity.ui.lib.MafTopAppBar
import com.teldatec.identity.ui.loyaltycard.analytics.LoyaltyAnalyticsEventsImpl
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.transactions.detailscreenstate.TransactionDetailDefaultState
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
@Suppress("LongParameterList")
fun TransactionDetailScreen(
    onBasePressedCallback: () -> Unit,
    viewModel: LoyaltyCardSummaryViewModel,
    transactionId: String,
    isShareSupported: Boolean,
    analyticsEvents: LoyaltyAnalyticsEventsImpl
) {
    Scaffold(
        topBar = {
            val title = if (isShareSupported) {
                composeStringResource(R.string.title_loyaltycard_share)
            } else {
                composeStringResource(R.string.title_loyaltycard_myclub)
            }
            val screenTitle = composeFormattedStringResource(R.string.title_loyaltycard_transaction_detail, title)
            MafTopAppBar(
                title = screenTitle,
                titleColor = LoyaltyCardTheme.colors.textPrimary,
                backgroundColor = LoyaltyCardTheme.colors.background.value,
                onBackPressed = { onBasePressedCallback() }
            )
        },
        backgroundColor = LoyaltyCardTheme.colors.background.value
    ) {
        // Applying the Scaffold's content padding keeps the body from being drawn under the top
        // bar.
        Column(
            modifier = Modifier.padding(it)
        ) {
            // This lookup runs on every recomposition, but the analytics effect below does not
            // repeat with it.
            viewModel.getTransactionData(transactionId)?.let { transactionData ->
                LaunchedEffect(Unit) {
                    // The effect is keyed on Unit, so it runs once while this branch stays
                    // composed; a different transactionData on a later recomposition does not send
                    // a second event.
                    withContext(Dispatchers.Main) {
                        // Both values must be positive. For example, pointsEarned 50 with
                        // moneyEarned 0 gives false, so the redeemed event is sent.
                        val transactionPoints =
                            (transactionData.pointsEarned > 0 && transactionData.moneyEarned > 0)
                        val customAdjustedPoints = "loyalty_transaction_details_points_earned"
                        val customRedeemedPoints = "loyalty_transaction_details_points_redeemed"
                        // Any transaction that fails the check, including one where both values
                        // are zero, is reported as redeemed.
                        if (transactionPoints) {
                            analyticsEvents.transactionDetail(customAdjustedPoints)
                        } else {
                            analyticsEvents.transactionDetail(customRedeemedPoints)
                        }
                    }
                }
                // The detail content is drawn only when the lookup returned a record.
                TransactionDetailDefaultState(viewModel, transactionData)
            }
        }
    }
}
