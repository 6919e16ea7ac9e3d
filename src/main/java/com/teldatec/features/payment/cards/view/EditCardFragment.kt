/*
 * Shows the shared card form in edit mode for the card passed in the arguments under "card_info",
 * and sends the edited nickname and default flag to CardsViewModel.updateCard. Update states come
 * back through updateCardEvents and drive the loader. A true result posts a fragment result, shows
 * a success toast and asks CardFlowViewModel to clear the flow. Any other outcome re-enables the
 * save button and shows an error toast.
 */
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

    override fun onAttach(context: android.content.Context) {
        // Injection runs before super.onAttach, so both lateinit view models are assigned before
        // the base class or initiView can use them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayout() = R.layout.fragment_add_update_card

    override fun initiView() {
        // cardInfo stays null if the arguments are missing or lack "card_info"; the form then
        // binds null and a save click sends nothing.
        cardInfo = arguments?.getParcelable("card_info")
        activity?.setTitle(getFragmentString(R.string.edit_card))
        binding.isNewCard = false
        binding.viewModel = CardExpiryUtils.CardFormViewModel
        binding.cardInfo = cardInfo
        // Month and year may each be null here; how CardExpiryUtils.format renders them decides
        // the prefilled text.
        binding.etExpiry.setText(
            CardExpiryUtils.format(
                cardInfo?.expiryMonth, cardInfo?.expiryYear
            )
        )
        observeViewModel()

        binding.btnSaveCard.setOnClickListener { onSaveClick(it) }
    }


    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so these observers stop when the fragment's view is
        // destroyed and are added again on the next initiView.
        cardsViewModel.networkErrorEvents.observe(viewLifecycleOwner) { it ->
            onNoConnectionEvent(it)
        }
        cardsViewModel.updateCardEvents.observe(viewLifecycleOwner) { uiState ->
            handleState(uiState)
        }
    }

    private fun onNoConnectionEvent(ignored: Boolean) {
        showNoConnectionError()
    }

    private fun handleState(uiState: UiResult<Boolean>) {
        // Only loading, success and error states are handled; any other UiResult is ignored and
        // leaves the loader as it is.
        if (uiState is UiResult.MessageLoading) {
            showProgressBar(binding.mafLoaderView, binding.mafLoaderView)
        } else if (uiState is UiResult.MessageSuccess) {
            hideProgressBar(binding.mafLoaderView)

            handleUpdateResult(uiState.data)

        } else  if (uiState is UiResult.MessageError) {
            hideProgressBar(binding.mafLoaderView)
            showGenericError()
        }
    }

    private fun handleUpdateResult(success: Boolean?) {
        // Writing `true == success` makes a null result take the error path, the same as false.
        if (true == success) {
            // The bundle is empty, so a listener for this key learns only that an update happened.
            setFragmentResult("request_key_card_updated_successfully", bundleOf())

            ToastHelper.show(
                ToastType.Success, requireContext(),
                getFragmentString(R.string.your_card_updated_successfully)
            )
            // This emits clearEvents, which SavedCardsActivity turns into a back press or a
            // finish; the save button stays disabled on this path.
            navigationViewModel.fireClear()
        } else {
            showGenericError()
        }
    }


    private fun onSaveClick(view: View) {
        submitCard()
    }

    private fun submitCard() {
        // The gateway name is one of two fixed strings, chosen by the country configuration at
        // each save.
        val paymentGateway = if (CountryConfigManager.isCheckoutDotComSavedCardSupported()) "CHECKOUT" else "CYBERSOURCE"

        val id = cardInfo?.id
        // Only the trimmed nickname and the default switch are sent; the expiry field is not read
        // here.
        val request = UpdateCardRequest(
            cardNickName = binding.etCardHolderNumberAr.text.toString().trim(),
            isDefault = binding.saveCardSwitch.isChecked
        )
        // The button is disabled only when a request actually goes out, so a click with no card id
        // changes nothing.
        id?.let {
            binding.btnSaveCard.isEnabled = false
            cardsViewModel.updateCard(it, paymentGateway, request)
        }
    }

    private fun showNoConnectionError() {
        ToastHelper.show(
            ToastType.Error, requireContext(),
            getFragmentString(com.cysanex.base.R.string.no_connection_message_text)
        )
    }

    private fun showGenericError() {
        // Re-enabling here lets the user retry after a failed update.
        binding.btnSaveCard.isEnabled = true
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getFragmentString(com.cysanex.base.R.string.something_wrong_error_message)
        )
    }
}
