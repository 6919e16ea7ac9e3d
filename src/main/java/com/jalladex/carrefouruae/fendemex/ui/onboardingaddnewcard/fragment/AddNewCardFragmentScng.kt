/*
 * Specializes the shared add-card screen for this flow by supplying, through overridden members,
 * the layout, toolbar, injected view models, feature-toggle flags, gateway URL and navigator that
 * the base AddNewCardFragment asks for. onViewReady() loads cart details from arguments, then
 * wires the toolbar, the add-card event stream and a fragment-result listener that pre-fills the
 * card form. Successful payments are recorded on InStorePaymentViewModel and then announced on
 * FendeMexViewModel. Destroying the view always announces a loyalty link.
 */
package com.jalladex.carrefouruae.fendemex.ui.onboardingaddnewcard.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.setFragmentResultListener
import app.addcard.AddNewCardFragment
import app.basket2.OnlinePaymentResponse
import app.databinding2.ToolbarContainerBaseBinding
import app.impression.getFragmentString
import app.instore.payment.CardSelectionViewModel
import app.instore.payment.InStorePaymentViewModel
import app.fendemex.viewmodel.FendeMexViewModel
import app.instore.databinding.AbstractNewCardLayoutBinding
import app.instore.databinding.AddNewCardBinding
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import app.fendemex.di.FendeMexInjector
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.CardDetailsData
import com.cysanex.base.presentation.BaseComponentProviderActivity
import injection.AppComponent
import f80.Endpoints
import instore.base.ScreenNavigator
import javax.inject.Inject
import payment.cards.viewmodel2.CardsViewModel
import fendemex.basket.FendeMexConstants
import fendemex.basket.FendeMexToolbarCallbacks

/**
 * This a fragment which presents the add card screen.
 */
open class AddNewCardFragmentScng : AddNewCardFragment<ToolbarContainerBaseBinding>() {

    override fun getLayout(): Int = R.layout.fragment_add_new_card_scng

    override fun initDagger() {
        // Injection only happens under a FendeMexInjector. Otherwise the @Inject fields stay
        // unset and later reads throw.
        if (component is FendeMexInjector) {
            (component as FendeMexInjector).injectAddNewCard(this)
        }
    }

    @Inject
    open lateinit var cardsViewModel: CardsViewModel

    /**
     * Left empty, so calls to trackEvent on this fragment record nothing.
     */
    override fun trackEvent(eventName: String, eventProperties: MutableMap<String, String>) {
    }

    @Inject
    lateinit var inStoreNavigationViewModel: InStorePaymentViewModel

    @Inject
    lateinit var defaultCardViewModel: CardSelectionViewModel

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on every view destruction, whether the user saved a card, pressed back or the
        // view was torn down for another reason.
        navigationViewModel.notifyLoyaltyLinked()
    }

    override fun onViewReady() {
        // Assigned before super.onViewReady(), so the base call already sees the value. It is null
        // when there are no arguments or no cart_detail entry.
        cartDetails = arguments?.getParcelable<CartDetails>("cart_detail")
        super.onViewReady()
        setupToolbar()
        observeCardState()
        observeCardDataResult()
    }

    private fun observeCardState() {
        events.observe(viewLifecycleOwner) { event ->
            when (event) {
                AddCardEvent.CardSavedEvent -> onCardSaved()

                AddCardEvent.SavedCardEvent -> {}

                is AddCardEvent.ErrorEvent -> {
                    // A non-empty error message is shown as is, and a null or empty one falls back
                    // to the generic error popup. Events not listed here are ignored.
                    val message = event.errorEntity?.message
                    if (!message.isNullOrEmpty()) {
                        showMessage(message)
                    } else {
                        showPopupError(
                            getFragmentString(
                                com.cysanex.base.R.string.something_wrong_error_message
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.setSubtitle(
            getFragmentString(com.jalladex.carrefour.instore.style.R.string.new_payment_method)
        )

        binding?.toolbar?.backIcon?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

    }

    /**
     * A getter, so the toggle is read on every access rather than fixed when the fragment is
     * created. The same holds for isAmexSupported.
     */
    override val isCheckoutDotComSupported: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("scng.checkout_dot_com.enabled")

    override fun onPaymentSuccess(paymentRef: String, paymentId: String) {
        inStoreNavigationViewModel.updateOnlinePaymentResponse(
            OnlinePaymentResponse(
                paymentRef,
                paymentId
            )
        )
        // The payment response is stored before the success notification, so it is already on
        // InStorePaymentViewModel when the notification goes out.
        navigationViewModel.notifyCardPaymentSucceeded()
    }

    override fun onThreeDsResult(
        result: ActivityResult,
        paymentRef: String,
        paymentId: String
    ) {
        // Only RESULT_OK counts as success; any other 3-D Secure result does nothing here.
        if (result.resultCode == Activity.RESULT_OK) {
            onPaymentSuccess(paymentRef, paymentId)
        }
    }

    /**
     * Open so subclasses can replace what happens after a save. Here a snackbar is shown and the
     * screen goes back.
     */
    open fun onCardSaved() {
        showSnackbar(getFragmentString(com.jalladex.carrefour.instore.style.R.string.card_saved_msg))
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override val checkoutDotComGatewayUrl: String
        get() = Endpoints.checkoutFendeMexInitiateUrl

    private fun observeCardDataResult() {
        // Listens for the SetCardData result. The form is filled only if the card view's binding
        // is an AbstractNewCardLayoutBinding; otherwise nothing changes.
        setFragmentResultListener("SetCardData") { _, bundle ->
            val cardDetailsData = bundle.get("CardDataValue")

            cardDetailsData as CardDetailsData

            (binding!!.addCardContent.cardView.binding as AbstractNewCardLayoutBinding?)?.newCardForm?.apply {

                holderEdit.setText(cardDetailsData.number)
                cardDetailsData.name?.let { nameEdit.setText(it) }
                // Expiry is read as month/two-digit year: for example, 07/27 gives month 7 and
                // year 27, so setDate(2027, 7, 1). If either part is missing or not a number, the
                // date is not set.
                cardDetailsData.expireDate?.let { expDate ->
                    val parts = expDate.split("/")
                    val month = parts.getOrNull(0)?.toIntOrNull()
                    val year = parts.getOrNull(1)?.toIntOrNull()
                    if (month != null && year != null) {
                        expirationDateView.setDate(2000 + year, month, 1)
                    }
                }
            }


        }
    }

    override val viewBinding: AddNewCardBinding?
        get() = binding?.addCardContent

    /**
     * A null component throws IllegalStateException with the message below.
     */
    override fun getAppComponent(): AppComponent =
        (activity as BaseComponentProviderActivity<*>).component as AppComponent?
            ?: throw IllegalStateException("Required value was null.")

    override val cardType: String
        get() = InStoreHelper.getScngCheckoutProvider()

    /**
     * requireContext() throws when the fragment is not attached, so this must only be read while
     * it is attached.
     */
    override val orderId: String
        get() = FendeMexConstants.getPaymentMode(requireContext())

    override val cardSaveViewModel: CardSelectionViewModel
        get() = defaultCardViewModel

    override fun getFallbackNavigator(): ScreenNavigator =
        FendeMexToolbarCallbacks(activity as FendeMexActivity)

    override val isAmexSupported: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported(
            "scng.amex_support.enabled"
        )
}
