/*
 * Food-to-go variant of the shared payment option screen: it supplies the food-to-go Dagger
 * component, tags analytics with "mftg", and sends payment outcomes to food-to-go screens through
 * FtgNavigator and the activity's FtgCartViewModel. Once the view is ready it observes the
 * navigation view model's cart details; each emission is stored in the cart and opens the
 * add-new-card screen. A finished payment hides the loader and opens order confirmation with the
 * payment reference, id, source and order preference.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.paymentoptions.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.country.CountryConfigManager
import app.galrilia.FtgCartViewModel
import app.ftg.cart.FtgNavigator
import instore.base.ScreenNavigator
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.ui.fragment.payment.SelectPaymentOptionFragment
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgAdditionalInfo
import app.belrenix.FtgBaseActivity
import injection.AppComponent
import di2.AppComponent as FtgComponent

class FtgPaymentOptionFragment : SelectPaymentOptionFragment() {

    // The food-to-go activity's component, as the cart's (the base casts to the in-store activities)
    override fun getAppComponent(): AppComponent =
        checkNotNull((activity as FtgBaseActivity).getComponent())

    override fun initDagger() {
        (getComponent() as FtgComponent).inject(this)
    }

    /**
     * Lazy, so the activity is read only once the fragment is attached and used.
     */
    private val checkoutManager: FtgCartViewModel by lazy {
        InStoreHelper.ClientProvider.getSharedViewModel(requireActivity()) as FtgCartViewModel
    }

    override fun trackCheckoutView() {
        with(InStoreHelper) {
            requireActivity().trackEvent("", "payments", "mftg", "",
                    "begin_checkout") {
                // Adds the cart's analytics items under "data" only when params exists, and falls
                // back to "" for the country code when no country is selected; the lambda returns
                // the event itself.
                params?.put("data", checkoutManager.getAnalyticsItems(CountryConfigManager.loadSelectedCountry(requireContext())?.code ?: ""))
                this
            }
        }
    }

    override fun trackLabelEvent(label: String) {
        with(InStoreHelper) {
            requireActivity().trackEvent(
                label, "payments", "mftg",
                "checkout_payment_selected", "set_checkout_option"
            )
        }
    }

    override fun trackFendeMexScreen() {
        trackScreenView("select_payment")
    }

    /**
     * Lazy like the cart view model, resolved on first use in onViewReady.
     */
    private val paymentManager: ScreenNavigator by lazy {
        InStoreHelper.ClientProvider.getAnalyticsProvider(requireActivity())
    }

    override fun onViewReady() {
        super.onViewReady()
        paymentManager.navigateUp()
        // A new card picked beside saved cards posts the cart details (scan & go's activity observes them)
        inStoreNavigationViewModel.cartDetailsState.observe(viewLifecycleOwner, ::onCartDetailsChanged)
    }

    override fun onCartDetailsChanged(cartDetails: CartDetails?) {
        // Runs on every emission, null included: base handling first, then the cart stores the
        // value, then navigation follows unconditionally.
        super.onCartDetailsChanged(cartDetails)
        checkoutManager.setCartDetails(cartDetails)
        // direct navigating to add new card screen
        findNavController().navigate(R.id.action_fragment_payment_to_fragment_add_new_card, bundleOf("isFromPaymentFlow" to true))
    }

    override fun onPaymentNavigate(paymentType: Int, paymentRef: String, paymentId: String, paymentSource: String) {
        // The loader is hidden before leaving the screen for confirmation.
        hideLoader()
        FtgNavigator.navigateToOrderConfirmation(checkoutManager, FtgAdditionalInfo(paymentRef, paymentId, paymentSource, checkoutManager.getOrderPreference(requireActivity())))
    }

    override fun selectCardFromState(paymentMethodState: PaymentMethodState?) {
        // Returns without navigating when the state or its card model is null.
        val cardModel = paymentMethodState?.cardModel ?: return
        FtgNavigator.navigateToEditCard(checkoutManager, cardModel)
    }
}
