/*
 * Lets the user edit a saved card by reusing the add-card screen: the card passed as "card_detail"
 * fills the card view. When the user saves a card that has an id, that card is first deleted
 * through cardsViewModel. The base save flow runs only after deleteCardEvents reports success.
 * Once the card is saved, the last four digits are published and the screen closes a second later.
 */
package com.jalladex.carrefouruae.fendemex.ui.onboardingaddnewcard.fragment

import android.os.Handler
import android.os.Looper
import app.impression.getFragmentString
import app.picker.toBooleanOrFalse
import com.jalladex.carrefour.instore.style.R as InstoreR
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.cards.data.model.CardInfo

class EditPaymentCardFragment : AddNewCardFragmentScng() {

    private var cardInfo: CardInfo? = null

    override fun onViewReady() {
        // Set before super.onViewReady() runs, so the base setup already sees the flag. A missing
        // argument gives false.
        useIntentFlow = arguments?.getBoolean("isFromPaymentFlow", false).toBooleanOrFalse()
        super.onViewReady()
        cardInfo = arguments?.getParcelable("card_detail")
        cardInfo?.let { viewBinding?.cardView?.setCardInfoIntoUI(it) }
        observeCardState2()
    }

    private fun goBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCardSaved() {
        showSnackbar(getFragmentString(InstoreR.string.card_saved_msg))
        if (FeatureToggleHelperImp.isFeatureSupported("mftg.checkout_dot_com.enabled")) {
            // With the toggle on, the digits come from the number typed in the card view, so
            // "4111111111111111" gives "1111". Otherwise they come from savedCardInfo.
            inStoreNavigationViewModel.lastFourDigitsEvent().value = viewBinding?.cardView?.getCardNumber()?.takeLast(4)
        } else {
            inStoreNavigationViewModel.lastFourDigitsEvent().value = savedCardInfo.lastFourDigits
        }
        // Going back is posted to the main looper 1000 ms later, after the snackbar has been
        // shown.
        Handler(Looper.getMainLooper()).postDelayed(
            { goBack() },
            1000,
        )
    }

    // A card that already has an id goes through the view model; only a card without id uses the base flow.
    override fun handleSavedCard() {
        cardInfo?.id?.let { id ->
            if (id.isNotEmpty()) {
                cardsViewModel.deleteCard(id)
            }
        } ?: super.handleSavedCard()
    }

    override val isAmexSupported: Boolean get() = FeatureToggleHelperImp.isFeatureSupported("scng.amex_support.enabled")

    private fun observeCardState2() {
        // Bound to the view lifecycle. A successful delete goes on to the base save, so an edit
        // becomes a delete followed by a fresh save.
        cardsViewModel.deleteCardEvents.observe(viewLifecycleOwner) {
            when (it) {
                is UiResult.MessageLoading -> onDelegateStart()
                is UiResult.MessageSuccess -> {
                    onDelegatePause()
                    super.handleSavedCard()
                }
                is UiResult.MessageError -> {
                    onDelegatePause()
                    showSnackbar(getFragmentString(R.string.something_wrong_error_message))
                    // On failure the screen closes without saving.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }
}
