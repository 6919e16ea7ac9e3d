/*
 * A saved-card list screen built on BaseCardsFragment. It shows either the stored cards or an
 * empty state, with a toolbar back button and two add-card buttons. Injection goes through
 * FendeMexInjector and the app component comes from the host activity. Both add-card buttons
 * report through the shared FendeMexViewModel, and back presses go through the activity's back
 * dispatcher.
 */
package com.jalladex.carrefouruae.fendemex.ui.savedcard

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import instore.base.ScreenNavigator
import fendemex.basket.FendeMexToolbarCallbacks
import payment.cards.BaseCardsFragment
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.cysanex.base.presentation.BaseComponentProviderActivity
import com.teldatec.features.payment.cards.data.model.CardInfo
import com.teldatec.features.payment.view.cardstack.PaymentCardList
import app.databinding2.CardListBaseBinding
import app.fendemex.di.FendeMexInjector
import injection.AppComponent
import javax.inject.Inject
import app.impression.getFragmentString
import app.fendemex.viewmodel.FendeMexViewModel

class ScngSavedCardListFragment : BaseCardsFragment<CardListBaseBinding>() {
    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    /**
     * Both add-card buttons end up here. It only calls notifyCardAdded on the shared
     * FendeMexViewModel, and the fragment does no navigation of its own.
     */
    private fun navigateBack() {
        navigationViewModel.notifyCardAdded()
    }

    private fun setupToolbar() {
        binding?.toolbarLayout?.setSubtitle(getFragmentString(R.string.payment_method))
        binding?.toolbarLayout?.backIcon?.setOnClickListener { onBackClicked() }
    }

    /**
     * Going through the activity's back dispatcher lets any registered back callbacks handle the
     * press. Nothing happens when the fragment is detached from its activity.
     */
    private fun onBackClicked() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Null whenever the binding is null, such as before the view exists or after it is destroyed.
     */
    override val cardListView: PaymentCardList?
        get() = binding?.cardListLayout?.paymentCardList

    override val sourceScreen: String
        get() = InStoreHelper.getScngCheckoutProvider()

    override fun getFallbackNavigator(): ScreenNavigator {
        // Requires the host to be FendeMexActivity; any other host makes this cast throw.
        return FendeMexToolbarCallbacks(activity as FendeMexActivity)
    }

    /**
     * A null list makes the safe call yield null, which is not true, so null and empty lists both
     * go to the else branch. For example, emptyList() leads to updateCardListVisibility(true),
     * which shows noCardView and hides the list. A non-empty list first sets
     * defaultCardViewModel's selected flag, then passes the cards to PaymentCardList with this
     * fragment as the third argument.
     */
    override fun showCards(cardList: List<CardInfo>?) {
        if (cardList?.isNotEmpty() == true) {
            updateCardListVisibility(show = false)
            defaultCardViewModel.setCardSelected(true)
            binding?.cardListLayout?.paymentCardList?.showCards(
                requireActivity(),
                cardList as ArrayList<CardInfo>,
                this
            )
        } else {
            updateCardListVisibility(show = true)
        }
    }

    // show = true displays the empty state instead of the card list
    private fun updateCardListVisibility(show: Boolean) {
        if (show) {
            binding?.noCardView?.showView()
            binding?.cardListLayout?.rootLayout?.hideView()
        } else {
            binding?.noCardView?.hideView()
            binding?.cardListLayout?.rootLayout?.showView()
            // The card list view is shown explicitly as well as its parent root layout.
            binding?.cardListLayout?.paymentCardList?.showView()
        }
    }

    override fun getLayout(): Int = R.layout.fragment_scng_saved_cardlist

    override fun initDagger() {
        // Injection only happens for a FendeMexInjector component; otherwise navigationViewModel
        // stays uninitialised and the add-card clicks would throw.
        if (component is FendeMexInjector) {
            (component as FendeMexInjector).injectSavedCardList(this)
        }
    }

    /**
     * Both the in-list add button and the standalone btnAddNewCard get the same debounced handler.
     * A button missing from the binding is skipped.
     */
    fun setupClickListeners() {
        binding?.cardListLayout?.addCardButton?.let { button ->
            InStoreHelper.run {
                button.setDebouncedClickListener {
                    navigateBack()
                }
            }
        }
        binding?.btnAddNewCard?.let { button ->
            InStoreHelper.run {
                button.setDebouncedClickListener {
                    navigateBack()
                }
            }
        }
    }

    /**
     * The toolbar is set up before super.onViewReady runs. Button labels, the screen-view event
     * and the click listeners are applied after it.
     */
    override fun onViewReady() {
        setupToolbar()
        super.onViewReady()
        binding?.cardListLayout?.addCardButton?.text =
            InStoreHelper.toTitleCase(getFragmentString(StyleR.string.add_card))
        binding?.btnAddNewCard?.text =
            InStoreHelper.toTitleCase(getFragmentString(R.string.add_a_new_payment_method))

        trackScreenView("c4cityplus_saved_cardlist")
        setupClickListeners()
    }

    override fun getAppComponent(): AppComponent {
        // Throws unless the fragment is attached to a component-providing activity whose
        // component is non-null.
        return checkNotNull((activity as BaseComponentProviderActivity<*>).component as AppComponent?)
    }
}
