/*
 * Shows the saved payment cards and opens the add-card screen automatically. The base class
 * reports each card update to onCardsUpdated. The first loaded update opens the add-card screen,
 * and a later loaded update closes this screen. The navigateToAddCardPending flag decides between
 * these two cases. It is saved and restored with instance state, so a recreated fragment keeps its
 * place in that sequence.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.list.ui

import android.os.Bundle
import com.jalladex.carrefour.instore.style.R.string
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R.layout
import com.cysanex.base.R.dimen
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.teldatec.features.payment.view.cardstack.PaymentCardList
import app.elbelia.databinding.CardListHolderBinding
import payment.cards.BaseCardsFragment
import app.store.BackButtonType
import app.store.ToolbarConfig
import app.galrilia.FtgCartViewModel
import navigation.CardsNavigation
import instore.base.ScreenNavigator
import injection.AppComponent
import di2.AppComponent as FtgComponent

class FtgPaymentCardsListFragment : BaseCardsFragment<CardListHolderBinding>() {

    /**
     * True until the first loaded update has triggered add-card navigation. Any update that is not
     * yet loaded sets it back to true.
     */
    private var navigateToAddCardPending = true

    companion object {
        private const val NAVIGATE_TO_ADD_NEW_CARD_EXTRA = "NAVIGATE_TO_ADD_NEW_CARD_EXTRA"
    }

    /**
     * This is the activity-scoped cart view model, shared with the activity's other fragments. It
     * is resolved through requireActivity, so it may only be first read while the fragment is
     * attached.
     */
    private val navigator: FtgCartViewModel by lazy {
        InStoreHelper.ClientProvider.getSharedViewModel<FtgCartViewModel>(this.requireActivity())
    }

    private fun navigateToAddNewCard() {
        val directions = CardsNavigation.actionFragmentCardsToFragmentAddNewCard()
        navigator.navigateDirection(directions)
    }


    override val cardListView: PaymentCardList
        get() = binding.cardListBinding.paymentCardList

    override val sourceScreen: String
        get() = InStoreHelper.getCheckoutProvider()

    override fun getFallbackNavigator(): ScreenNavigator {
        return InStoreHelper.ClientProvider.getAnalyticsProvider(requireActivity())
    }

    /**
     * Here is the order for a load followed by a return from add-card. An update that is not
     * loaded restarts the delegate and sets the flag. The next loaded update clears the flag and
     * opens add-card. The loaded update after that presses back.
     */
    override fun onCardsUpdated(cardItems: List<CardInfo>, isLoaded: Boolean) {
        super.onCardsUpdated(cardItems, isLoaded)

        onDelegatePause()

        if (!isLoaded) {
            onDelegateStart()
            navigateToAddCardPending = true
        } else if (navigateToAddCardPending) {
            navigateToAddCardPending = false
            navigateToAddNewCard()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }


    override fun getLayout(): Int {
        return com.jalladex.carrefouruae.mobilefoodtogo.R.layout.ftg_fragment_payment_cards_list
    }

    /**
     * Injection happens only when the component is the food-to-go component. Any other component
     * leaves this fragment uninjected, with no error.
     */
    override fun initDagger() {
        if (component is FtgComponent) {
            (component as FtgComponent).inject(this)
        }
    }


    /**
     * The flag is restored before super.onCreate, so it is in place before the base class's own
     * creation steps run. A missing key reads as false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            navigateToAddCardPending = it.getBoolean(NAVIGATE_TO_ADD_NEW_CARD_EXTRA)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(NAVIGATE_TO_ADD_NEW_CARD_EXTRA, navigateToAddCardPending)
    }

    override fun getAppComponent(): AppComponent {
        return InStoreHelper.ClientProvider.getHelperComponent(this.requireActivity())
    }

    override fun onViewReady() {
        super.onViewReady()
        // Each time the view is ready, a screen view is recorded under this fixed name.
        trackScreenView("saved_cardlist")

        setToolbarConfig(
            ToolbarConfig(
                BackButtonType.BACK,
                string.payment_method,
                0,
                false,
                dimen.dimen_0,
                true
            )
        )

        // The debounced click helper is an extension declared on the InStoreHelper companion
        with(InStoreHelper) {
            // A debounced listener, so a quick double tap does not push the add-card screen twice.
            binding.cardListBinding.addCardButton.setDebouncedClickListener { navigateToAddNewCard() }
        }

    }
}
