/*
 * Turns the add-card screen into an edit screen for the card passed in its arguments. When that
 * card has an id, saving first deletes the old card, and the base save handling runs only after
 * the delete succeeds. A failed delete shows a generic message and goes back.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.addnew.ui

import androidx.lifecycle.Observer
import com.cysanex.base.R
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.cards.data.model.CardInfo
import app.impression.getFragmentString

class FtgEditPaymentCardFragment: FtgAddNewCardFragment() {

    private var cardInfo: CardInfo? = null

    override fun handleSavedCard() {
        // If the id is empty, the let block returns Unit, not null, so neither the delete nor the
        // base handling runs. Only a null card or a null id falls through to the base.
        cardInfo?.id?.let { id ->
            if (id.isNotEmpty()) {
                cardsViewModel.deleteCard(id)
            }
        } ?: super.handleSavedCard()
    }

    private fun observeLoadingState() {
        cardsViewModel.deleteCardEvents.observe(viewLifecycleOwner, Observer {
            when(it) {
                is UiResult.MessageLoading -> onDelegateStart()
                is UiResult.MessageSuccess ->  {
                    onDelegatePause()
                    super.handleSavedCard()
                }
                is UiResult.MessageError -> {
                    onDelegatePause()
                    showSnackbar(getFragmentString(R.string.something_wrong_error_message))
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                else -> { }
            }
        })
    }

    override fun onViewReady() {
        super.onViewReady()
        // Read after the base setup; if there is no argument, the screen works like plain
        // add-card.
        cardInfo = arguments?.getParcelable("card_detail")
        cardInfo?.let {
            viewBinding.cardView?.setCardInfoIntoUI(it)
        }
        observeLoadingState()
    }
}
