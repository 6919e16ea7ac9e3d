/*
 * Base for card-list screens. onViewReady attaches observers to the CardsViewModel event streams
 * and then loads the cards; each loading, success or error result turns the loading indicator on
 * or off and renders the list, a toast, a dialog or an error retry. Tapping a card opens an
 * options sheet with two paths. Deleting stores selectedCardId, confirms in a dialog and fetches
 * the loyalty card; deletion runs only if that check reports true. The other option stores
 * selectedCard and sends an update with isDefault = true; on success the card is selected in
 * defaultCardViewModel and the list reloads.
 */
package payment.cards

import androidx.databinding.ViewDataBinding
import app.base.AppComponentHolder
import app.impression.getContextString
import app.impression.getFragmentString
import app.instore.base.InStoreBaseBindingFragment
import app.instore.payment.CardSelectionViewModel
import app.payment.cardstack.CardActionListener
import app.payment.option.CardMoreOptionsBottomSheet
import app.ui.feedback.AlertDialogHelper
import cards.UpdateCardRequest
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.teldatec.features.payment.view.cardstack.PaymentCardList
import network.NetworkUtils
import javax.inject.Inject
import payment.cards.viewmodel2.CardsViewModel

abstract class BaseCardsFragment<B : ViewDataBinding> : InStoreBaseBindingFragment<B>(),
    CardActionListener {

    @Inject
    lateinit var defaultCardViewModel: CardSelectionViewModel

    @Inject
    lateinit var cardsViewModel: CardsViewModel

    /**
     * Set by selectCardForDelete. It is read when the update request is sent, when it is retried,
     * and when a successful update marks the card as selected.
     */
    private var selectedCard: CardInfo? = null

    /**
     * When this is null nothing is drawn, but the empty-list handling and onCardsUpdated still
     * run.
     */
    abstract val cardListView: PaymentCardList?
    abstract val sourceScreen: String

    open fun onCardsUpdated(cards: List<CardInfo>, isZeroState: Boolean) = Unit
    open fun showCards(cards: List<CardInfo>?) {
        val displayCards = cards ?: emptyList()

        // Show the list of cards; the list view expects an ArrayList
        cardListView?.showCards(
            requireActivity(),
            displayCards as? ArrayList<CardInfo> ?: ArrayList(displayCards),
            this
        )
        if (displayCards.isEmpty()) {
            // With no cards left, the stored default selection is cleared.
            defaultCardViewModel.clearSelection()
        }

        // isZeroState is true exactly when the list is empty.
        onCardsUpdated(displayCards, displayCards.isEmpty())
    }

    private fun loadCards() {
        if (NetworkUtils.isNetworkAvailable(context = requireContext())) {
            cardsViewModel.loadCardsForGateway(sourceScreen, false)
        } else {
            // Offline, this goes through showError with no error entity, so the generic handler
            // runs with loadCards as the retry.
            showError(null)
        }
    }

    private fun showCannotDeleteDialog() {
        val alertDialog = AlertDialogHelper.createDialog(
            requireActivity(),
            message = context?.getContextString(R.string.card_cannot_be_deleted),
            positive = getFragmentString(com.jalladex.carrefouruae.landeria.R.string.dialog_button_text_ok)
        )
        alertDialog.show()
    }

    private fun handleDefaultCardResult(result: UiResult<Boolean>) {
        when (result) {
            is UiResult.MessageLoading -> onDelegateStart()
            is UiResult.MessageSuccess -> {
                if (result.data == true) {
                    // A true result deletes the card whose id deleteCard stored earlier. The
                    // loading indicator stays on until deleteCardEvents reports success or error.
                    cardsViewModel.selectedCardId?.let { id -> cardsViewModel.deleteCard(id) }
                } else {
                    onDelegatePause()
                    // A false result stops the loading indicator and explains that the card cannot
                    // be deleted.
                    showCannotDeleteDialog()
                }
            }
            is UiResult.MessageError -> {
                onDelegatePause()
                InStoreHelper.showToast(
                    context,
                    getFragmentString(com.cysanex.base.R.string.something_wrong_error_message)
                )
            }
        }
    }

    private fun showError(errorEntity: ErrorEntity?) {
        onDelegatePause()
        // A 401 code ends the screen through the token-expired path instead of offering a retry.
        if (errorEntity?.code == 401) {
            finishWithTokenExpired()
        } else {
            helper.handleError(errorEntity) {
                loadCards()
            }
        }
    }

    private fun observeCardActions() {
        cardsViewModel.deleteCardEvents.observe(viewLifecycleOwner) { result ->
            if (result is UiResult.MessageLoading) {
                // The loading state is skipped because the loyalty check has already started the
                // indicator.
                return@observe // Ignore
            } else if (result is UiResult.MessageSuccess) {
                onDelegatePause()
                InStoreHelper.showToast(
                    context,
                    getFragmentString(R.string.card_deleted_successfully)
                )
                // The list is reloaded so the deleted card disappears.
                loadCards()
            } else if (result is UiResult.MessageError) {
                onDelegatePause()
                InStoreHelper.showToast(
                    context,
                    getFragmentString(com.cysanex.base.R.string.something_wrong_error_message)
                )
            }
        }
        cardsViewModel.loyaltyStatusEvents.observe(viewLifecycleOwner) { result ->
            handleDefaultCardResult(result)
        }
    }

    private fun observeCards() {
        // Observer for cards data

        cardsViewModel.cardsListEvents.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.MessageLoading -> onDelegateStart()
                is UiResult.MessageSuccess -> {
                    onDelegatePause()
                    showCards(result.data)
                }

                is UiResult.MessageError -> {
                    onDelegatePause()
                    showError(result.errorEntity)
                }

                else -> {
                    // Ignore other states
                }
            }
        }
    }


    private fun observeSaveState() {
        cardsViewModel.updateCardEvents.observe(viewLifecycleOwner) { result ->
            if (result is UiResult.MessageLoading) {
                onDelegateStart()
            } else if (result is UiResult.MessageSuccess) {
                onDelegatePause()
                val message = getString(com.jalladex.carrefour.instore.style.R.string.default_card_saved_msg)
                showSnackbar(message)
                // The card is marked as selected only after the server confirms the update.
                selectedCard?.let { defaultCardViewModel.selectCard(it) }
                loadCards()
            } else if (result is UiResult.MessageError) {
                onDelegatePause()
                showLoadError()
            }

        }
    }

    private fun observeLoading() {
        cardsViewModel.networkErrorEvents.observe(viewLifecycleOwner) { hasNetworkError ->
            if (hasNetworkError) {
                // Only a true value stops the indicator; false is ignored.
                onDelegatePause()
            }
        }
    }

    private fun showLoadError() {
        onDelegatePause()
        // The retry sends the update for selectedCard again.
        helper.handleError { requestDeleteSelected() }
    }

    private fun refreshCardNumber() {
        cardsViewModel.fetchLoyaltyCard(
            AppComponentHolder.getInstance().getPreferences().getCardNumber()
        )
    }

    override fun onCardSelected(cardInfo: CardInfo, position: Int) {
        if (cardInfo != null) {

            val moreOptionsBottomSheet =
                CardMoreOptionsBottomSheet(cardInfo.isDefault ?: false) {
                    when (it) {
                        // The first option goes to the delete flow; any other option id makes the
                        // card the default.
                        CardMoreOptionsBottomSheet.OPTION_ONE_ID -> deleteCard(
                            position = position,
                            cardInfo = cardInfo
                        )

                        else -> selectCardForDelete(cardInfo = cardInfo)
                    }
                }

            moreOptionsBottomSheet.show(
                childFragmentManager,
                "tag"
            )
        }
    }

    fun deleteCard(position: Int, cardInfo: CardInfo) {

        cardsViewModel.selectedCardId = cardInfo.id
        // For a default card at position 2 or higher, only an informational dialog with OK is
        // shown, and no deletion request follows. At position 0 or 1 the normal confirmation
        // dialog appears instead.
        if (cardInfo.isDefault == true && position > 1) {
            AlertDialogHelper.createDialog(
                requireActivity(),
                getFragmentString(R.string.warning_delete_default_title),
                getFragmentString(R.string.warning_delete_default_message),
                getFragmentString(com.jalladex.carrefouruae.landeria.R.string.dialog_button_text_ok)
            ).show(
            )
        } else {
            AlertDialogHelper.createDialog(requireActivity(),
                getFragmentString(R.string.warning_delete_title),
                getFragmentString(R.string.warning_delete_message),
                getFragmentString(R.string.dialog_button_text_delete),
                getFragmentString(com.jalladex.carrefouruae.landeria.R.string.dialog_button_text_cancel),
                {
                    // The dialog callback starts the loyalty-card fetch. Its result arrives in
                    // handleDefaultCardResult, which decides whether deleteCard is actually called
                    // on the view model.
                    refreshCardNumber()
                }).show()
        }
    }

    protected fun requestDeleteSelected() {
        val card = selectedCard ?: return
        // Without a stored card or card id, nothing is sent.
        val cardId = card.id ?: return
        cardsViewModel.updateCard(
            cardId,
            sourceScreen,
            UpdateCardRequest(cardNickName = card.nickName.orEmpty(), isDefault = true),
        )
    }

    override fun onCardDeleted(cardInfo: CardInfo, position: Int) {
        cardInfo?.let { card -> deleteCard(position, card) }
    }

    protected fun selectCardForDelete(cardInfo: CardInfo) {
        selectedCard = cardInfo
        requestDeleteSelected()
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they are attached here once the view
     * exists. They are set up before the first loadCards call.
     */
    override fun onViewReady() {
        observeLoading()
        observeCards()
        observeSaveState()
        observeCardActions()
        loadCards()
    }
}
