/*
 * Fragment whose Compose screen takes a gift card number and checks its balance through
 * GiftCardViewModel. The number can be typed or scanned, and both paths write the view model's
 * cardNumberState. The validate button is enabled once the number has at least 24 characters.
 * giftCardBalance drives loadingState and either forwards the number and balances to
 * GiftCardRedemptionViewModel or opens an error sheet. networkError shows a snackbar.
 */
package com.teldatec.features.payment.giftcard.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.base.compose.ComposableBottomSheet
import app.giftcard.viewmodel.GiftCardRedemptionViewModel
import app.giftcard.viewmodel.GiftCardViewModel
import app.impression.composeStringResource
import app.payment.option.CardExpiryUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.R
import dagger.android.support.AndroidSupportInjection
import giftcard.ValidateGiftCardParams
import giftcard.model.ValidateGiftCardRequestModel
import giftcard.model.ValidateGiftCardResponseModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import screen.ScreenLifecycle

/**
 * The gift card number entry: validates the number and hands its balance to the activity, which
 * opens the redeem step.
 */
class ValidateGiftCardFragment : Fragment(), ScreenLifecycle {

    @Inject
    lateinit var giftCardRedemptionViewModel: GiftCardRedemptionViewModel

    @Inject
    lateinit var giftCardViewModel: GiftCardViewModel

    var bottomSheet: ComposableBottomSheet? = null

    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * May still be unset when a scanner result arrives, so that path checks isInitialized first.
     */
    lateinit var paramsWrapper: ValidateGiftCardParams

    val snackBarHostState = SnackbarHostState()

    /**
     * Keeps the last message shown, set just before the snackbar is launched.
     */
    var snackBarMessage: String = ""

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so the lateinit view models are ready for onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { ValidateScreenContent(this@ValidateGiftCardFragment).invoke() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scanner gives back the number it read.
        setFragmentResultListener("SetBarcodeData") { _, bundle ->
            bundle.getString("BarcodeDataValue")?.let { number ->
                giftCardViewModel.cardNumberState.value = number
                // A 24-character number enables the button, and a 23-character one disables it.
                // Without a wrapper, createParamsWrapper applies the same rule later.
                if (::paramsWrapper.isInitialized) paramsWrapper.buttonState.value = number.length >= 24
            }
        }
        // Observes only while the view exists, through viewLifecycleOwner.
        giftCardViewModel.giftCardBalance.observe(viewLifecycleOwner, ValidateObserverAdapter { result ->
            onGiftCardBalance(result as UiResult<ValidateGiftCardResponseModel>)
        })
        // Every emission shows the no-internet message, whatever its value.
        giftCardViewModel.networkError.observe(viewLifecycleOwner, ValidateObserverAdapter {
            showSnackBar(getString(com.cysanex.base.R.string.no_internet_msg))
        })
    }

    @Composable
    fun ValidateGiftCardTopBar() {
        val title = composeStringResource(R.string.validate_gift_card)
        // SideEffect runs after every successful composition, so the activity title is set again
        // each time this recomposes.
        SideEffect { activity?.title = title }
    }

    /**
     * giftCardNumber is the view model's own state, so typing and scanning update one value. The
     * button starts enabled if a stored number already has 24 or more characters.
     */
    fun createParamsWrapper() = ValidateGiftCardParams(
        giftCardNumber = giftCardViewModel.cardNumberState,
        buttonState = mutableStateOf(giftCardViewModel.getCardNumber().length >= 24),
        validateGiftCardButtonClick = ValidateButtonClickAdapter(this),
        openBarcodeScanner = { giftCardRedemptionViewModel.postReset() }
    )

    fun onValidateGiftCardButtonClick(url: String) {
        // Each validation sends the url with a new random UUID and a null third field.
        giftCardViewModel.fetchGiftCardBalance(
            CHANNEL_CODE,
            ValidateGiftCardRequestModel(url, UUID.randomUUID().toString(), null)
        )
    }

    private fun onGiftCardBalance(result: UiResult<ValidateGiftCardResponseModel>) {
        // Set before branching, so only a loading result keeps it true.
        loadingState.value = result is UiResult.MessageLoading
        when (result) {
            is UiResult.MessageSuccess -> {
                // A success result without data is ignored, leaving the screen as it was.
                val response = result.data ?: return
                // Only an exact "SUCCESS" forwards the card. Any other status, including null,
                // shows the response code formatted as an error.
                if (response.status == STATUS_SUCCESS) {
                    giftCardRedemptionViewModel.postGiftCardBalance(
                        giftCardViewModel.getCardNumber(), response.balance, response.isoBalance
                    )
                } else {
                    showErrorSheet(CardExpiryUtils.formatResponseCode(requireContext(), response.responseCode))
                }
            }
            is UiResult.MessageError -> showErrorSheet(getString(com.cysanex.base.R.string.something_went_wrong))
            else -> Unit
        }
    }

    /**
     * Each call replaces the stored sheet reference and attaches the new sheet to
     * childFragmentManager.
     */
    private fun showErrorSheet(message: String) {
        bottomSheet = ComposableBottomSheet.show(
            childFragmentManager, content = { ValidateErrorSheetContent(message, this).invoke() }
        )
    }

    private fun showSnackBar(message: String) {
        snackBarMessage = message
        // showSnackbar suspends until the snackbar is dismissed. Launching it in the view's
        // lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { snackBarHostState.showSnackbar(message) }
    }

    companion object {
        /**
         * CHANNEL_CODE and the status strings are also read by RedeemGiftCardFragment, and
         * STATUS_PENDING is used only there.
         */
        const val CHANNEL_CODE = "ANDROID"
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_PENDING = "PENDING"
    }
}
