/*
 * Adapts the shared add-card screen to the food-to-go cart flow, filling in its payment gateway
 * settings, toolbar and what happens after a payment. initDagger injects the two view models only
 * when the component is the food-to-go one, and the cart model is taken from the activity so other
 * screens of that activity share it. onViewReady sets the intent-flow flag, runs the base setup,
 * loads cart details, sets the toolbar and then starts watching save events. A confirmed payment,
 * whether direct or after an OK 3-D Secure result, is packed with the order preference and sent to
 * order confirmation.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.addnew.ui

import app.addcard.AddNewCardFragment
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import injection.AppComponent
import app.picker.toBooleanOrFalse
import app.instore.payment.CardSelectionViewModel
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgAdditionalInfo
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.error.ErrorEntity
import f80.Endpoints
import app.impression.getFragmentString
import app.belrenix.showErrorMessage
import app.galrilia.FtgCartViewModel
import di2.AppComponent as FtgComponent
import ftgdirections.FtgFragmentDirections
import app.ftg.cart.FtgNavigator
import app.instore.databinding.AddNewCardBinding
import javax.inject.Inject
import payment.cards.viewmodel2.CardsViewModel
import instore.base.ScreenNavigator
import app.store.BackButtonType
import app.store.ToolbarConfig

open class FtgAddNewCardFragment : AddNewCardFragment<AddNewCardBinding>() {

    @Inject
    lateinit var defaultCardViewModel: CardSelectionViewModel
    @Inject
    lateinit var cardsViewModel: CardsViewModel
    /**
     * Built on first use, so the fragment must be attached by then or requireActivity throws.
     */
    private val sharedViewModel: FtgCartViewModel by lazy {
        InStoreHelper.ClientProvider.getSharedViewModel<FtgCartViewModel>(requireActivity())
    }

    /**
     * Observes against viewLifecycleOwner, so it may only run once a view exists; each new view
     * gets its own observer, removed when that view is destroyed.
     */
    private fun observeSaveState() = events.observe(viewLifecycleOwner, Observer { uiEvent ->
        when (uiEvent) {
            AddNewCardFragment.AddCardEvent.CardSavedEvent -> {
                showSnackbar(getFragmentString(StyleR.string.card_saved_msg))
                // Goes back through the dispatcher; if the fragment is already detached, activity
                // is null and nothing happens.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            AddNewCardFragment.AddCardEvent.SavedCardEvent -> {
            }
            is AddNewCardFragment.AddCardEvent.ErrorEvent -> {
                val errorMessage: ErrorEntity? = uiEvent.errorEntity
                // A null entity, or one with a null or empty message, falls back to the generic
                // error text.
                if (errorMessage != null && !errorMessage.message.isNullOrEmpty()) {
                    errorMessage.showErrorMessage(context, null)
                } else {
                    showMessage(getFragmentString(R.string.something_wrong_error_message))
                }
            }
        }
    })
    override fun trackEvent(type: String, data: MutableMap<String, String>) {

    }

    override val isCheckoutDotComSupported: Boolean
        get() {
            // The toggle is read on every access, so cardType follows its current value.
            return FeatureToggleHelperImp.isFeatureSupported("mftg.checkout_dot_com.enabled")
        }
    override val checkoutDotComGatewayUrl: String
        get() = Endpoints.checkoutFendeMexInitiateUrl
    override val orderId: String
        get() = FtgNavigator.getDefaultLabel(requireContext())

    override val cardSaveViewModel: CardSelectionViewModel
        get() = defaultCardViewModel
    override fun getFallbackNavigator(): ScreenNavigator =
        InStoreHelper.ClientProvider.getAnalyticsProvider(requireActivity())

    override val viewBinding: AddNewCardBinding
        get() = binding

    override fun getAppComponent(): AppComponent =
        InStoreHelper.ClientProvider.getHelperComponent(requireActivity())

    override val cardType: String
        // The checkout provider of this flow's own toggle.
        get() = if (isCheckoutDotComSupported) "CHECKOUT" else "CYBERSOURCE"

    override fun initDagger() {
        // With any other component no injection happens, and reading either lateinit field then
        // throws UninitializedPropertyAccessException.
        if (component is FtgComponent) {
            (component as FtgComponent).inject(this)
        }
    }

    override val isAmexSupported: Boolean
        get() = true

    override fun onPaymentSuccess(
        paymentRef: String,
        paymentId: String
    ) {
        // The preference is read when the payment succeeds, not when the screen opens.
        val preference = sharedViewModel.getOrderPreference(requireActivity())
        val additional =
            FtgAdditionalInfo(paymentRef, paymentId, "CREDITCARD", preference)
        FtgNavigator.navigateToOrderConfirmation(sharedViewModel, additional)
    }

    override fun onThreeDsResult(result: ActivityResult, paymentRef: String, paymentId: String) {
        // Any other result code, such as a cancel, leaves the user on this screen and does
        // nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            onPaymentSuccess(paymentRef, paymentId)
        }
    }

    override fun onViewReady() {
        // Set before super.onViewReady() runs, so the base setup already sees this launch's value;
        // if the argument is missing, getBoolean returns its false default.
        useIntentFlow = arguments?.getBoolean("isFromPaymentFlow", false).toBooleanOrFalse()
        super.onViewReady()
        // Assigned after the base setup, so the shared cart's details are what this screen uses
        // from here on.
        cartDetails = sharedViewModel.getCartDetails()
        val config = ToolbarConfig(
            BackButtonType.BACK,
            StyleR.string.new_payment_method,
            0,
            false,
            R.dimen.dimen_0,
            true,
            rightIcon = null
        )
        setToolbarConfig(config)
        observeSaveState()
    }

    // No hook of the base calls it: run as the view went, it opened this screen again from the
    // payment options left by back, and threw (no such action) from the order confirmation.
    private fun onViewDestroyed() {
        sharedViewModel.navigateDirection(FtgFragmentDirections.addNewCard())
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), while the fragment still has a context to pass.
        InStoreHelper.clearCache(requireContext())
        super.onDestroyView()
    }
}
