package com.teldatec.features.payment.lorletix.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.lorletix.LorleTixViewModel
import app.wallet.WalletsSummaryData
import com.teldatec.features.payment.giftcard.view.activity.GiftCardActivity
import com.teldatec.features.payment.lorletix.LorleTixActivity
import lorletix.navigation.LorleTixNavigator
import lorletix.ui.BalanceView
import lorletix.ui.TransactionsView

/**
 * The wallet's landing page (the lorletix graph's start once the customer has a wallet): the
 * wallet's balance, with its top up through a gift card, and its latest transactions, as the
 * wallet screen's view model loads them.
 */
class WalletsLandingPage : Fragment() {

    private lateinit var lorleTixViewModel: LorleTixViewModel

    override fun onAttach(context: Context) {
        lorleTixViewModel = (requireActivity() as LorleTixActivity).lorleTixViewModel
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val summary by lorleTixViewModel.getWalletDetails().observeAsState()
                Column(modifier = Modifier.padding(16.dp)) {
                    BalanceView(summary?.walletBalance) {
                        startActivity(Intent(requireContext(), GiftCardActivity::class.java))
                    }
                    summary?.let {
                        TransactionsView(it, LorleTixNavigator(requireActivity().supportFragmentManager))
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lorleTixViewModel.setPaymentEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Again on each return, so a top up shows in the balance.
        lorleTixViewModel.loadWalletDetails(
            listOf(
                WalletsSummaryData.MAF_PAY_WALLET_DETAILS,
                WalletsSummaryData.MAF_PAY_BALANCE,
                WalletsSummaryData.MAF_PAY_TXN_HISTORY
            )
        )
    }
}
