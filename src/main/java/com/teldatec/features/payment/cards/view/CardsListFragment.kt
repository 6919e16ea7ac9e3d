/*
 * Shows the user's saved payment cards and lets them add, edit, mark as default or remove a card.
 * Actions go to CardFlowViewModel for navigation and to CardsViewModel for data work. Results come
 * back through observers tied to viewLifecycleOwner, which toggle the loader, show toasts or
 * dialogs, and reload the list after a change. Removing a card outside Qatar is a two-step flow: a
 * loyalty-card check runs first, and only a positive result deletes the card id kept in
 * cardsViewModel.selectedCardId.
 */
package com.teldatec.features.payment.cards.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import app.impression.getFragmentString
import app.payment.cards3.CardsAdapter
import app.payment.databinding.SavedCardsBinding
import app.base.AppComponentHolder
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.feedback.AlertDialogHelper
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import cards.UpdateCardRequest
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.viewmodel.UiResult
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo
import payment.cards.viewmodel2.CardFlowViewModel
import payment.cards.viewmodel2.CardsViewModel
import app.country.CountryConfigManager
import javax.inject.Inject

class CardsListFragment : BaseLoadingBindingFragment<SavedCardsBinding>() {
    @Inject
    lateinit var navigationViewModel: CardFlowViewModel

    @Inject
    lateinit var cardsViewModel: CardsViewModel

    /**
     * Guards one-time setup in initiView. Because onCreateView reuses an existing binding's root,
     * the adapter and click listener already set on that binding stay in place, so they and the
     * first fetch run only on the first call.
     */
    private var viewsInitialized = false

    /**
     * The adapter's primary action removes a card, its secondary action edits it, and a tap on the
     * item marks it as default. It is built with the fragment instance, so the callbacks stay
     * bound to this fragment.
     */
    private val cardsAdapter = CardsAdapter(
        onPrimaryAction = this::onRemoveCardButtonClick,
        onSecondaryAction = this::onEditCardButtonClick,
        onItemClick = this::onMarkAsDefaultButtonClick
    )

    override fun onAttach(context: android.content.Context) {
        // Injection happens before super.onAttach so the injected view models are set before any
        // base-class lifecycle code can reach them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayout(): Int = R.layout.fragment_cards_list

    override fun initiView() {
        activity?.title = getFragmentString(R.string.saved_cards)

        // This runs on every initiView, before the guard, so each new view hides the add button
        // and the empty-state description while the toggle is off.
        if (!FeatureToggleHelperImp.isFeatureSupported("checkout.add_card_supported_more_menu.enabled")) {
            binding.btnSaveCard.hide()
            binding.tvNoCardsDescription.hide()
        }

        // Observers are registered on every call, before the guard, because they bind to the
        // current viewLifecycleOwner. Registering them only once would leave a recreated view
        // without observers.
        observeViewModel()

        if (viewsInitialized) return
        viewsInitialized = true

        binding.rvCards.adapter = cardsAdapter

        binding.btnSaveCard.setOnClickListener(View.OnClickListener {
            onSaveCardClick(it)
        })

        fetchSavedCards()
    }

    private fun onSaveCardClick(v: View?) {
        navigationViewModel.fireAddCard()
    }

    private fun showCards(list: List<CardInfo>?) {
        // A null list leaves the adapter and counters unchanged, but pending bindings are still
        // flushed. An empty list sets cardCount to 0 and showEmptyState to true.
        list?.let {
            cardsAdapter.updateCards(it)
            binding.cardCount = it.size
            binding.showEmptyState = it.isEmpty()
        }
        binding.executePendingBindings()
    }

    private fun onEditCardButtonClick(card: CardInfo) {
        navigationViewModel.publishCardInfo(card)
    }

    private fun onMarkAsDefaultButtonClick(card: CardInfo) {
        // Uses the same gateway rule as fetchSavedCards, so the update targets the gateway the
        // list was loaded from: "CHECKOUT" when the country supports checkout.com saved cards,
        // otherwise "CYBERSOURCE".
        val gateway = if (CountryConfigManager.isCheckoutDotComSavedCardSupported()) "CHECKOUT" else "CYBERSOURCE"
        val cardId = card.id
        // The request keeps the card's nickname, or an empty string if there is none, and passes
        // true. A card without an id is silently ignored.
        val request = UpdateCardRequest(card.cardNickName ?: "", true)
        if (cardId != null) {
            cardsViewModel.updateCard(cardId, gateway, request)
        }
    }

    private fun handleCardUpdateResult(success: Boolean?) {
        // A null result counts as failure, just like false. Only true shows the success toast and
        // reloads the list.
        if (success == true) {
            ToastHelper.show(
                toastType = ToastType.Success,
                context = requireContext(),
                message = getFragmentString(R.string.your_card_updated_successfully)
            )
            fetchSavedCards()
        } else {
            ToastHelper.show(
                toastType = ToastType.Error,
                context = requireContext(),
                message = getFragmentString(BaseR.string.something_wrong_error_message)
            )
        }
    }

    private fun onRemoveCardButtonClick(card: CardInfo, updateSelectedCardId: Boolean) {
        // The id is stored before any branch so that handleDeleteState can later delete this card
        // after the loyalty check. For example, a default card with updateSelectedCardId true
        // skips the warning and gets the normal delete confirmation.
        cardsViewModel.selectedCardId = card.id
        if (card.isDefault == true && !updateSelectedCardId) {
            AlertDialogHelper.createDialog(
                context = requireContext(),
                title = getFragmentString(R.string.warning_delete_default_title),
                message = getFragmentString(R.string.warning_delete_default_message),
                positive = getFragmentString(LandeRiaR.string.dialog_button_text_ok)
            ).show()
        } else {
            // Runs only when the user confirms. In Qatar the card is deleted directly by id.
            // Elsewhere, loadCardDetails starts the loyalty check, and its result arrives on
            // loyaltyStatusEvents.
            val cardDeletionHandler = {
                if (CountryConfigManager.isQatar(requireContext())) {
                    val cardId = card.id
                    if (cardId != null) {
                        cardsViewModel.deleteCard(cardId)
                    }
                } else {
                    loadCardDetails()
                }
            }

            AlertDialogHelper.createDialog(
                context = requireContext(),
                title = getFragmentString(R.string.warning_delete_title),
                message = getFragmentString(R.string.warning_delete_message),
                positive = getFragmentString(R.string.dialog_button_text_delete),
                negative = getFragmentString(LandeRiaR.string.dialog_button_text_cancel),
                onPositiveClick = cardDeletionHandler
            ).show()
        }
    }

    private fun observeViewModel() {
        // A network error only shows a toast. It does not change the loader or the list.
        cardsViewModel.networkErrorEvents.observe(viewLifecycleOwner) {
            showNoConnectionError()
        }
        cardsViewModel.cardsListEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.MessageLoading -> showProgressBar(binding.mafLoaderView, binding.mafLoaderView)
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.mafLoaderView)
                    showCards(state.data)
                }

                is UiResult.MessageError -> {
                    hideProgressBar(binding.mafLoaderView)
                    // The retry button on the error layout calls fetchSavedCards again with the
                    // gateway chosen at that moment.
                    showErrorState(::fetchSavedCards)
                }
            }
        }
        cardsViewModel.updateCardEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.MessageLoading -> showProgressBar(binding.mafLoaderView, binding.mafLoaderView)
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.mafLoaderView)
                    handleCardUpdateResult(state.data)
                }

                is UiResult.MessageError -> {
                    hideProgressBar(binding.mafLoaderView)
                    ToastHelper.show(
                        toastType = ToastType.Error,
                        context = requireContext(),
                        message = getFragmentString(BaseR.string.something_wrong_error_message)
                    )
                }
            }
        }
        cardsViewModel.deleteCardEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.MessageLoading -> return@observe
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.mafLoaderView)
                    ToastHelper.show(
                        toastType = ToastType.Success,
                        context = requireContext(),
                        message = getFragmentString(R.string.card_deleted_successfully)
                    )
                    fetchSavedCards()
                }

                is UiResult.MessageError -> {
                    hideProgressBar(binding.mafLoaderView)
                    ToastHelper.show(
                        toastType = ToastType.Error,
                        context = requireContext(),
                        message = getFragmentString(BaseR.string.something_wrong_error_message)
                    )
                }
            }
        }
        // Loyalty results drive the second step of the non-Qatar delete flow.
        cardsViewModel.loyaltyStatusEvents.observe(viewLifecycleOwner) { state ->
            handleDeleteState(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result listeners are registered in onCreate, once per fragment instance rather than once
        // per view. A result saying a card was added or updated reloads the list.
        registerResultListeners()
    }

    private fun registerResultListeners() {
        setFragmentResultListener("request_key_card_added_successfully") { _, _ ->
            fetchSavedCards()
        }
        setFragmentResultListener("request_key_card_updated_successfully") { _, _ ->
            fetchSavedCards()
        }
    }

    private fun showNoConnectionError() {
        ToastHelper.show(
            toastType = ToastType.Error,
            context = requireContext(),
            message = getFragmentString(BaseR.string.no_connection_message_text)
        )
    }

    private fun showErrorState(buttonCta: () -> Unit) {
        binding.errorLayout.apply {
            root.show()
            errorImage.show()
            errorImage.setImageResource(BaseR.drawable.system_error)
            errorMsgText.show()
            errorMsgText.text = getFragmentString(BaseR.string.generic_error_message_text)
            errorMsgTwoText.show()
            errorMsgTwoText.text = getFragmentString(BaseR.string.generic_fixing_message_text)
            errorButton.show()
            errorButton.text = getFragmentString(BaseR.string.retry_text)
            // The error layout is hidden before the callback runs, so the new loading or result
            // state shows without the old error on top.
            errorButton.setOnClickListener {
                root.hide()
                buttonCta.invoke()
            }
        }
    }

    private fun loadCardDetails() {
        // The card number comes from the app preferences. The outcome of fetchLoyaltyCard is
        // handled in handleDeleteState.
        val cardNumber = AppComponentHolder.getInstance().getPreferences().getCardNumber()
        cardsViewModel.fetchLoyaltyCard(cardNumber)
    }

    private fun fetchSavedCards() {
        val gateway = if (CountryConfigManager.isCheckoutDotComSavedCardSupported()) "CHECKOUT" else "CYBERSOURCE"
        cardsViewModel.loadCardsForGateway(gateway)
    }

    private fun handleDeleteState(state: UiResult<Boolean>) {
        when (state) {
            is UiResult.MessageLoading -> showProgressBar(binding.mafLoaderView, binding.mafLoaderView)
            is UiResult.MessageSuccess -> {
                // A positive result allows deleting the card selected earlier
                if (state.data == true) {
                    val cardId = cardsViewModel.selectedCardId
                    if (cardId != null) {
                        cardsViewModel.deleteCard(cardId)
                    }
                } else {
                    hideProgressBar(binding.mafLoaderView)
                    AlertDialogHelper.createDialog(
                        context = requireContext(),
                        message = getFragmentString(R.string.card_cannot_be_deleted),
                        positive = getFragmentString(LandeRiaR.string.dialog_button_text_ok)
                    ).show()
                }
            }

            is UiResult.MessageError -> {
                hideProgressBar(binding.mafLoaderView)
                ToastHelper.show(
                    toastType = ToastType.Error,
                    context = requireContext(),
                    message = getFragmentString(BaseR.string.something_wrong_error_message)
                )
            }
        }
    }

    /**
     * Returns the existing binding's root when there is one, so a recreated view keeps its adapter
     * and listeners. Otherwise the base class creates the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding?.root ?: super.onCreateView(
        inflater,
        container,
        savedInstanceState
    )
}
