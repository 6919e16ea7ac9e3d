/*
 * Fragment whose Compose screen redeems a gift card that has already been validated. The card
 * number and both balances come from the fragment arguments. createGiftCardParams gives the screen
 * a fresh PIN state, a button state and a click adapter over this fragment. onRedeemButtonClick
 * sends an encrypted request through GiftCardViewModel. The view model's redeemResult then drives
 * loadingState and picks the bottom sheet that shows the outcome.
 */
package com.teldatec.features.payment.giftcard.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.base.compose.ComposableBottomSheet
import app.giftcard.viewmodel.GiftCardRedemptionViewModel
import app.giftcard.viewmodel.GiftCardViewModel
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.EncryptionHelper
import com.cysanex.base.viewmodel.UiResult
import dagger.android.support.AndroidSupportInjection
import giftcard.GiftCardParams
import giftcard.model.RedeemGiftCardDataModel
import giftcard.model.RedeemGiftCardRequestModel
import giftcard.model.RedeemGiftCardResponseModel
import java.util.UUID
import javax.inject.Inject
import screen.ScreenLifecycle

/**
 * The redeem step: shows the validated card's balance, takes its PIN and redeems the balance,
 * then shows the outcome in a sheet.
 */
class RedeemGiftCardFragment : Fragment(), ScreenLifecycle {

    @Inject
    lateinit var giftCardRedemptionViewModel: GiftCardRedemptionViewModel

    @Inject
    lateinit var giftCardViewModel: GiftCardViewModel

    /**
     * Holds the most recently shown sheet; each showSheet call replaces it.
     */
    var bottomSheet: ComposableBottomSheet? = null

    /**
     * True exactly while the latest redeem result is MessageLoading, because every result resets
     * it.
     */
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so the lateinit view models are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { RedeemScreenContent(this@RedeemGiftCardFragment).invoke() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again on
        // each new view.
        giftCardViewModel.redeemResult.observe(viewLifecycleOwner, RedeemObserverAdapter { result ->
            onRedeemResult(result as UiResult<RedeemGiftCardResponseModel>)
        })
    }

    /**
     * Arguments of null give 0.0, and Bundle.getDouble also returns 0.0 for a missing key. Each
     * call returns new states, with an empty PIN and a disabled button.
     */
    fun createGiftCardParams() = GiftCardParams(
        message = null,
        amount = arguments?.getDouble("GIFT_CARD_BALANCE") ?: 0.0,
        giftCardPin = mutableStateOf(""),
        buttonState = mutableStateOf(false),
        redeemButtonClick = RedeemButtonClickAdapter(this)
    )

    /** Redeems the card's whole balance; the card number and PIN go encrypted for this order. */
    fun onRedeemButtonClick(url: String) {
        // Each tap gets new order and transaction ids. The helper is initialized with the same two
        // ids that the request carries.
        val orderId = UUID.randomUUID().toString()
        val transactionId = UUID.randomUUID().toString()
        val helper = EncryptionHelper()
        helper.initialize(transactionId, orderId)
        // A missing card number becomes an empty string rather than null.
        val cardNumber = arguments?.getString("GIFT_CARD_NUM").orEmpty()
        // The amount sent is the integer GIFT_CARD_ISO_BALANCE, not the Double shown on screen,
        // and it is 0 when absent. Currency is always null.
        giftCardViewModel.redeemGiftCard(
            ValidateGiftCardFragment.CHANNEL_CODE,
            RedeemGiftCardRequestModel(
                amount = arguments?.getInt("GIFT_CARD_ISO_BALANCE") ?: 0,
                currency = null,
                encryptedData = helper.encryptData(AndroidUtils.toJson(RedeemGiftCardDataModel(cardNumber, url))),
                orderId = orderId,
                paymentGateway = PAYMENT_GATEWAY,
                paymentMode = PAYMENT_MODE,
                transactionId = transactionId
            )
        )
    }

    private fun onRedeemResult(result: UiResult<RedeemGiftCardResponseModel>) {
        // Set before branching, so any result other than loading clears the loading state.
        loadingState.value = result is UiResult.MessageLoading
        when (result) {
            is UiResult.MessageSuccess -> {
                // A success result without data returns here and shows no sheet.
                val response = result.data ?: return
                // Status "SUCCESS" opens RedeemLoadingContent, and "PENDING" opens
                // RedeemResultContent. Any other status, including null, opens
                // RedeemDismissContent.
                when (response.status) {
                    ValidateGiftCardFragment.STATUS_SUCCESS -> showSheet { RedeemLoadingContent(response, this).invoke() }
                    ValidateGiftCardFragment.STATUS_PENDING -> showSheet { RedeemResultContent(response, this).invoke() }
                    else -> showSheet { RedeemDismissContent(response, this).invoke() }
                }
            }
            is UiResult.MessageError -> {
                // Every error shows the same generic string, whatever the error carries.
                val message = getString(com.cysanex.base.R.string.something_went_wrong)
                showSheet { RedeemErrorSheetContent(message, this).invoke() }
            }
            else -> Unit
        }
    }

    private fun showSheet(content: @Composable () -> Unit) {
        // Uses childFragmentManager, so the sheet belongs to this fragment.
        bottomSheet = ComposableBottomSheet.show(childFragmentManager, content = content)
    }

    /**
     * Sent unchanged as paymentGateway and paymentMode in every redeem request.
     */
    companion object {
        const val PAYMENT_GATEWAY = "WALLET"
        const val PAYMENT_MODE = "GIFT_CARD"
    }
}
