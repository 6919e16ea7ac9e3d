package com.teldatec.features.payment.cards.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import cards.UpdateCardRequest
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo
import app.country.CountryConfigManager
import app.payment.databinding.CardFormBinding
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import app.impression.getFragmentString
import javax.inject.Inject
import app.payment.option.CardExpiryUtils
import payment.cards.viewmodel2.CardFlowViewModel
import payment.cards.viewmodel2.CardsViewModel

class EditCardFragment : BaseLoadingBindingFragment<CardFormBinding>() {

    @Inject
    lateinit var navigationViewModel: CardFlowViewModel

    @Inject
    lateinit var cardsViewModel: CardsViewModel

    private var cardInfo: CardInfo? = null

    override fun getLayout() = R.layout.fragment_add_update_card

    override fun initiView() {
        // The argument may be absent; cardInfo then stays null, the form shows empty values and
        // saving sends nothing.
        cardInfo = arguments?.getParcelable("card_info")
        activity?.setTitle(getFragmentString(R.string.edit_card))
        binding.isNewCard = false
        binding.viewModel = CardExpiryUtils
        binding.cardInfo = cardInfo
        binding.cardHolderInput.setText(
            CardExpiryUtils.format(
                cardInfo?.expiryMonth, cardInfo?.expiryYear
            )
        )
        observeViewModel()

        binding.saveButton.setOnClickListener { onSaveClick(it) }
    }


    private fun observeViewModel() {
        cardsViewModel.networkErrorEvents.j(viewLifecycleOwner) { it ->
            onNoConnectionEvent(it)
        }
        cardsViewModel.updateCardEvents.j(viewLifecycleOwner) { uiState ->
            handleState(uiState)
        }
    }

    /**
     * The flag's value is not read; every event shows the same toast.
     */
    private fun onNoConnectionEvent(ignored: Boolean) {
        showNoConnectionError()
    }

    private fun handleState(uiState: UiResult<Boolean>) {
        // States other than these three leave the screen unchanged.
        if (uiState is UiResult.MessageLoading) {
            showProgressBar(binding.cardTypeIcon, binding.cardTypeIcon)
        } else if (uiState is UiResult.MessageSuccess) {
            hideProgressBar(binding.cardTypeIcon)

            handleUpdateResult(uiState.data)

        } else  if (uiState is UiResult.MessageError) {
            hideProgressBar(binding.cardTypeIcon)
            showGenericError()
        }
    }

    private fun handleUpdateResult(success: Boolean?) {
        // A null or false result counts as failure, the same as an error state.
        if (true == success) {
            // The result is posted before fireClear so it is set before this screen is left.
            setFragmentResult("request_key_card_updated_successfully", bundleOf())

            ToastHelper.notifyToast(
                ToastType.Success, requireContext(),
                getFragmentString(R.string.your_card_updated_successfully)
            )
            navigationViewModel.fireClear()
        } else {
            showGenericError()
        }
    }


    private fun onSaveClick(view: View) {
        submitCard()
    }

    private fun submitCard() {
        // The gateway name is chosen per country: "CHECKOUT" when the country config reports
        // saved-card support for it, "CYBERSOURCE" otherwise.
        val paymentGateway = if (CountryConfigManager.isCheckoutDotComSavedCardSupported()) "CHECKOUT" else "CYBERSOURCE"

        val id = cardInfo?.id
        val request = UpdateCardRequest(
            cardNickName = binding.cardNumberInput.text.toString().trim(),
            preferredCard = binding.saveCardSwitch.isChecked
        )
        // Without a card id no request is made and the save button stays enabled.
        id?.let {
            // Disabled to block repeat submits while the update runs. Only showGenericError
            // enables it again, so after success it stays disabled until the screen is cleared.
            binding.saveButton.isEnabled = false
            cardsViewModel.updateCard(it, paymentGateway, request)
        }
    }

    private fun showNoConnectionError() {
        ToastHelper.notifyToast(
            ToastType.Error, requireContext(),
            getFragmentString(com.cysanex.base.R.string.no_connection_message_text)
        )
    }

    private fun showGenericError() {
        binding.saveButton.isEnabled = true
        ToastHelper.notifyToast(
            ToastType.Error,
            requireContext(),
            getFragmentString(com.cysanex.base.R.string.something_wrong_error_message)
        )
    }
}
