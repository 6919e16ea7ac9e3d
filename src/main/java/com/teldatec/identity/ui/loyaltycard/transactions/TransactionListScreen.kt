/*
 * Shows the loyalty card transaction list inside a scaffold whose top bar's back action calls the
 * supplied callback. The body is picked from the view model's transaction list state. On first
 * composition the screen asks the view model for the list, but only when none is held yet, so
 * returning to the screen reuses the list already held.
 */
package com.teldatec.identity.ui.loyaltycard.transactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.color.Color2
import com.teldatec.identity.R
import com.teldatec.identity.domain.loyaltycard.transactionsummery.LoyaltyTransactionDetail
import com.teldatec.identity.ui.lib.MafTopAppBar
import com.teldatec.identity.ui.loyaltycard.theme.LoyaltyCardTheme
import com.teldatec.identity.ui.loyaltycard.transactions.listscreenstates.NoTransactionLayout
import com.teldatec.identity.ui.loyaltycard.transactions.listscreenstates.TransactionScreenDefault
import com.teldatec.identity.ui.loyaltycard.transactions.listscreenstates.transactionListLoadingState
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

/**
 * The item callback is only handed on to TransactionScreenDefault, which decides when an item tap
 * invokes it.
 */
@Composable
fun TransactionListScreen(
        onBasePressedCallback: () -> Unit,
        viewModel: LoyaltyCardSummaryViewModel,
        transactionItemCallback: (transactionDetail: LoyaltyTransactionDetail) -> Unit,
        ) {

    // Loads the transactions once, unless they are already present
    LaunchedEffect(key1 = true) {
        // The constant key means the effect runs once each time the screen enters composition, not
        // on every recomposition.
        if (viewModel.transactionListData.value.loyaltyTransactionList == null) {
            viewModel.callTransactionListAPI("")
        }
    }
    Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LoyaltyCardTheme.colors.background.value,
            contentColor = LoyaltyCardTheme.colors.background.value,
            topBar = {
                MafTopAppBar(
                        title = stringResource(id = R.string.title_loyaltycard_transaction_list),
                        Color2.default(),
                        backgroundColor = LoyaltyCardTheme.colors.background.value,
                        onBackPressed = { onBasePressedCallback() }
                )
            }
    ) { paddings ->
        Column(
                Modifier
                        .padding(paddings)
        ){
            // Order decides precedence. Loading wins over everything, and an error wins over a
            // list that is also present. If the state is not loading, has no error and has a null
            // list, no branch matches and only the top bar is drawn.
            when {
                viewModel.transactionListData.value.isLoading -> {
                    transactionListLoadingState()
                }
                viewModel.transactionListData.value.errorMessages != null -> {
                    // The empty layout also serves as the error view, so a failed load looks the
                    // same as having no transactions.
                    NoTransactionLayout()
                }
                viewModel.transactionListData.value.loyaltyTransactionList != null -> {
                    // The property is read again here, and let supplies a non-null reference for
                    // the call.
                    viewModel.transactionListData.value.loyaltyTransactionList?.let {
                        TransactionScreenDefault(
                                viewModel = viewModel,
                                transactionList = it,
                                onBasePressedCallback = onBasePressedCallback,
                                transactionItemCallback = transactionItemCallback
                        )
                    }
                }
            }

        }

    }

}
