/*
 * Drives the in-store payment checkout for screens that subclass it, from choosing a payment
 * method to confirming the order. A selection enters through setParams or
 * handlePaymentModeSelection and may first go through a force-scan check. It then goes to payment
 * registration, then to payment initiation, and, for redirect or form flows, through a payment web
 * activity whose OK result leads to confirmation. The steps are linked through view-model LiveData
 * observers bound to the view lifecycle, so they are attached once per view. A payment mode and a
 * flow state are kept in the companion object and shared by all instances.
 */
package com.jalladex.carrefour.instore.ui.fragment.payment

import instore.ui.InstoreAlertDialog
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.base.AppComponentHolder
import app.instore.base.InStoreBaseBindingFragment
import payment.cards.viewmodel2.CardsViewModel
import app.payment.option.CardExpiryUtils
import app.loyalty.burn.BurnPointsViewModel
import app.loyalty.burn.DeliveryViewModel
import app.loyalty.burn.InStorePaymentViewModel as IntentRegistrationViewModel
import app.loyalty.burn.PaymentMethodsViewModel
import app.payment.model.InstoreCheckoutDotComConfig
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.ui.activity.InStoreV3PaymentWebActivity
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.viewmodel.ApiResult
import com.teldatec.features.payment.view.non_hosted_cyberource.InstoreSaveCreditCardWebView
import app.country.CountryConfigManager
import app.ui.feedback.AlertDialogHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.analytics.ScanGoEvents
import app.instore.view.ForceScanDialog
import app.impression.getFragmentString
import app.instore.payment.InStorePaymentViewModel
import instore.base.ScreenNavigator
import network.NetworkUtils
import org.json.JSONObject
import app.basket2.BurnSharePointRequest
import app.basket2.CancelBurnPointRequest
import app.basket2.OnlinePaymentResponse
import app.basket2.PaymentIntent
import app.basket2.PaymentRegistrationRequest
import app.basket2.PaymentRegistrationResponse
import paymentdata.PaymentSummary
import app.payment.mapper.CardPaymentInfo
import app.payment.mapper.CardPaymentMapper
import app.payment.mapper.PaymentRequestFactory
import app.payment.mapper.TokenPaymentMapper
import app.lorletix.model.PaymentFlow
import payment.viewmodel.PaymentViewModel
import javax.inject.Inject
import analytics.AnalyticsTracker
/**
 * Base fragment that provides shared validation and state handling logic for payment-related screens.
 */
@Suppress("TooManyFunctions")
abstract class BasePaymentFragment<Binding : ViewDataBinding>(
    private val _layoutId: Int
) : InStoreBaseBindingFragment<Binding>(), InstoreAlertDialog.AlertButtonListener {

    /**
     * Card form fields keyed by the names read in initiateCardPayment; it is lateinit and only
     * assigned in setParams, so setParams must run before a DC_CC registration response is
     * handled.
     */
    private lateinit var cardParams: Map<String, String>
    private var accentColor: Int = Color.parseColor("#0E5AA7")
    /**
     * Last registration response; its merchant reference and transaction id are reused for the web
     * activity intent and for confirmation, which fall back to empty strings while it is null.
     */
    private var paymentResponse: PaymentRegistrationResponse? = null

    @Inject
    lateinit var inStoreNavigationViewModel: InStorePaymentViewModel

    @Inject
    lateinit var paymentCheckoutViewModel: DeliveryViewModel

    @Inject
    lateinit var paymentModeViewModel: PaymentMethodsViewModel

    @Inject
    lateinit var sharePointRedemptionViewModel: BurnPointsViewModel

    @Inject
    lateinit var cardsViewModel: CardsViewModel

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    @Inject
    lateinit var intentRegistrationViewModel: IntentRegistrationViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    /**
     * Cart being paid; when it is null, most requests fall back to empty strings and the submit
     * branches in handlePaymentModeSelection are skipped.
     */
    var cartDetails: CartDetails? = null
    var paymentSummary: PaymentSummary? = null
    private var pendingPaymentId: String? = null
    /**
     * Set when a force scan is requested, and cleared by the force-scan observer or a positive
     * dialog click; proceedToPayment checks it to decide whether to show the force-scan alert
     * instead of moving on.
     */
    private var forceScanPending = false
    /**
     * Guards against registering the registration and initiation observers twice on the same view;
     * onDestroyView resets it.
     */
    private var observersAttached = false
    private var saveCard = true //by default save card button is checked.

    /**
     * InStoreHelper is queried only on the first read of scngCheckoutProvider, and that value is
     * kept for the fragment's lifetime.
     */
    private val checkoutProviderLazy = lazy { InStoreHelper.getScngCheckoutProvider() }

    val scngCheckoutProvider: String
        get() = checkoutProviderLazy.value

    override fun getLayout(): Int = _layoutId

    override fun onViewReady() {
    }

    /**
     * Hook for MFTG carts: navigateToPaymentConfirmation calls it with the shared payment mode,
     * the merchant reference, the transaction id and a source that defaults to CREDITCARD.
     */
    open fun onPaymentNavigate(paymentMode: Int, paymentRef: String, paymentId: String, paymentSource: String) {
        // Implement in child class if needed
    }

    private fun trackLoyaltyPointsPayment(points: String) {
        AnalyticsTracker.getInstance(context as Activity)
            .track(ScanGoEvents.payWithLoyaltyPoints(points))
    }

    private fun trackScreenView() {
        // Chooses the page type from the shared payment mode, so mode 100 reports the basket list
        // page and any other value reports the payment selection page.
        val pageType = if (paymentMode == 100) {
            "scan_and_go_basket_list"
        } else {
            "scan_and_go_select_payment"
        }
        // The event is skipped when the fragment is detached, because requireContext would throw.
        if (context != null) {
            AnalyticsTracker.getInstance(requireContext())
                .track(
                    ScanGoEvents.forceScanDisplayed(
                        AndroidUtils.hashedEmail(baseSharedPreferences.getEmail() ?: ""),
                        pageType
                    )
                )
        }
    }

    open fun onCartDetailsChanged(cartDetails: CartDetails?) {
        // Implement in child class if needed
    }

    open fun onProgressChanged(isActive: Boolean) {
        // Implement in child class if needed
    }

    /**
     * Updates the method view model's active state and then notifies subclasses through
     * onProgressChanged.
     */
    private fun setProgressVisible(isActive: Boolean) {
        paymentModeViewModel.setActiveState(isActive)
        onProgressChanged(isActive)
    }

    /**
     * Used for every method except SavedCards and DC_CC, for example KNET or BENEFITPAY, and sends
     * only the transaction id and the device id.
     */
    private fun initiateScanGoPayment(registrationResponse: PaymentRegistrationResponse) {
        val request = PaymentRequestFactory.createPaymentRequest(
            registrationResponse.transactionId ?: "",
            NetworkUtils.getDeviceId(context)
        )
        paymentViewModel.initPayment(request, "SCANGO")
    }

    /**
     * Builds a new-card request from cardParams, with the card type label derived from the card
     * number, and sets saveCard from the user's checkbox.
     */
    private fun initiateCardPayment(registrationResponse: PaymentRegistrationResponse) {

        //New Card
        val cardHolderName = cardParams["card_name"].toString()
        val cardNumber = cardParams["card_number"].toString()
        val expiryDate = cardParams["expiry_date"].toString()
        val cvv = cardParams["cvv"].toString()
        val type = CardExpiryUtils.getCardTypeLabel(cardParams["card_number"].toString())?:""

        val cardPaymentInfo = CardPaymentInfo(
            cardHolderName,
            cardNumber,
            expiryDate,
            cvv,
            type,
            null,
            false,
            saveCard,
            registrationResponse.merchantRefNum ?: "",
            registrationResponse.transactionId ?: "",
            PaymentViewModel.getOrCreateGuid(registrationResponse.transactionId ?: ""),
            NetworkUtils.getDeviceId(context)
        )

        // Every initiation, whichever card mapper built it, is sent with the same SCANGO tag, and
        // its result comes back on paymentInitLiveData.
        val paymentRequest = CardPaymentMapper.toPaymentRequest(cardPaymentInfo)
        paymentViewModel.initPayment(paymentRequest, "SCANGO")
    }

    /**
     * Without network, nothing is dispatched and showLoader is called. Card-based methods are
     * registered only when isSaveCard is true, while cashback goes straight to confirmation.
     */
    private fun handlePaymentMode(isSaveCard: Boolean) {

        if (NetworkUtils.isNetworkAvailable(context)) {
            when (paymentModeViewModel.getSelectedPaymentMethod()) {
                "selfcheckout", "ValetTrolley", "POS" -> {
                    proceedToPayment()
                }

                "SavedCards", "KNET", "DC_CC", "BENEFITPAY" -> {

                    if (isSaveCard) {
                        initiatePaymentRequest(paymentModeViewModel.getSelectedPaymentMethod() ?: "")
                    }
                }

                "cashback" -> navigateToCashback()
            }
        } else {
            showLoader()
        }
    }

    /**
     * Pays with the selected stored card's id. The GUID comes from
     * PaymentViewModel.getOrCreateGuid keyed by the transaction id, so it matches the GUID later
     * passed to the web activity.
     */
    private fun initiateSavedCardPayment(registrationResponse: PaymentRegistrationResponse) {

        val cardId = paymentModeViewModel.getSelectedCard()?.id
        val request = TokenPaymentMapper.createPaymentRequest(
            cardId,
            null,
            registrationResponse.merchantRefNum ?: "",
            registrationResponse.transactionId ?: "",
            PaymentViewModel.getOrCreateGuid(registrationResponse.transactionId ?: ""),
            NetworkUtils.getDeviceId(context)
        )

        paymentViewModel.initPayment(request, "SCANGO")
    }


    private fun navigateToCashback() {
        // Removes any preference stored under the pending payment id before the cashback
        // confirmation.
        pendingPaymentId?.let {
            baseSharedPreferences.clearValue(it)
            pendingPaymentId = null
        }
        // Passes cashback as the source, so on the MFTG branch onPaymentNavigate receives cashback
        // instead of the CREDITCARD default.
        navigateToPaymentConfirmation("cashback")
    }

    private fun navigateToPayment(merchantRefNum: String, transactionId: String) {
        inStoreNavigationViewModel.updateOnlinePaymentResponse(
            OnlinePaymentResponse(
                merchantRefNum,
                transactionId
            )
        )
        // Mode 100 shows the online payment ready screen and mode 200 shows the order summary; any
        // other mode only stores the response.
        if (paymentMode == 100) {
            inStoreNavigationViewModel.showOnlinePaymentReady()
        } else if (paymentMode == 200) {
            inStoreNavigationViewModel.showOrderSummary()
        }
    }

    private fun navigateToPaymentConfirmation(paymentSource: String? = null) {
        // Only carts whose product type equals the MFTG service value go to the subclass hook; all
        // other carts go to the navigation view model.
        val isOnline = cartDetails?.productType == ServiceType.MFTG.value

        val merchantRefNum = paymentResponse?.merchantRefNum ?: ""
        val transactionId = paymentResponse?.transactionId ?: ""
        if (isOnline) {
            onPaymentNavigate(
                paymentMode,
                merchantRefNum,
                transactionId,
                paymentSource ?: "CREDITCARD"
            )
        } else {
            navigateToPayment(merchantRefNum, transactionId)
        }
    }

    private fun showError() {
        AlertDialogHelper.createDialog(
            requireContext(),
            message = getFragmentString(this, com.cysanex.base.R.string.something_wrong_error_message),
            positive = getFragmentString(this, com.jalladex.carrefouruae.landeria.R.string.dialog_ok_text)
        ).show()
    }

    private fun observeViewModels() {

        // Handles the registration response. Loading ends first, then the selected method picks
        // the initiation mapper, and a response without data shows the generic error dialog.
        intentRegistrationViewModel.paymentLiveData.observe(viewLifecycleOwner) { response ->

            onDelegatePause()
            response?.data?.let { data ->
                paymentResponse = data
                if (paymentModeViewModel.getSelectedPaymentMethod() == "SavedCards") {
                    initiateSavedCardPayment(data)
                } else if (paymentModeViewModel.getSelectedPaymentMethod() == "DC_CC") {
                    initiateCardPayment(data)
                } else {
                    initiateScanGoPayment(data)
                }
            } ?: run { showError() }
        }

        // Loading starts the loader, and success or error stops it. On success, REDIRECT and FORM
        // open the payment web activity, NO_OP confirms directly, and any other action shows an
        // error.
        paymentViewModel.paymentInitLiveData.observe(viewLifecycleOwner) { result ->

            when (result) {

                is ApiResult.Loading -> onDelegateStart()
                is ApiResult.Success -> {
                    onDelegatePause()

                    result.data?.let { paymentResponse ->

                        when (paymentResponse.action) {

                            PaymentFlow.REDIRECT, PaymentFlow.FORM -> {

                                // If the fragment is detached when the result arrives, the web
                                // activity is not launched and the flow stops here.
                                context?.let { ctx ->
                                    val intent = InStoreV3PaymentWebActivity.createIntent(
                                        ctx,
                                        this.paymentResponse?.merchantRefNum ?: "",
                                        PaymentViewModel.getOrCreateGuid(
                                            this.paymentResponse?.transactionId ?: ""
                                        ),
                                        paymentResponse
                                    )
                                    activityResultLauncher.launch(intent)
                                }
                            }

                            PaymentFlow.NO_OP -> {
                                navigateToPaymentConfirmation()

                            }

                            else -> showError()
                        }
                    }
                }

                is ApiResult.Error -> {
                    onDelegatePause()
                    showError()
                }
            }
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePaymentWebResult(result)
    }

    private fun handlePaymentWebResult(result: ActivityResult) {
        // Only RESULT_OK moves to confirmation. A cancelled or failed web payment leaves the
        // screen as it is, with no error shown.
        if (result.resultCode == Activity.RESULT_OK) {
            navigateToPaymentConfirmation()
        }
    }

    /**
     * Maps the method to the registration intent, for example DC_CC gives CREDITCARD with an empty
     * form type, while KNET gives DEBITCARD with form type KNET.
     */
    private fun initiatePaymentRequest(paymentMethod: String) {

        val paymentForm =
            if (paymentMethod == "SavedCards" || paymentMethod == "DC_CC") "CREDITCARD" else "DEBITCARD"
        val paymentFormType = if (paymentMethod == "SavedCards" || paymentMethod == "DC_CC") "" else paymentMethod

        // Observers are attached before submitPayment so the registration response is received.
        // They are attached once per view.
        if (!observersAttached) {
            observeViewModels()
            observersAttached = true
        }

        onDelegateStart()

        val paymentIntent = PaymentIntent(
            paymentForm,
            paymentFormType
        )

        // Each profile value read with !! must be present in preferences; a missing first name,
        // last name, mobile, customer id or email throws before submission.
        val request = PaymentRegistrationRequest(
            cartDetails?.cartId ?: "",
            baseSharedPreferences.getFirstName()!!,
            baseSharedPreferences.getLastName()!!,
            baseSharedPreferences.getMobileNumber()!!,
            listOf(paymentIntent),
            baseSharedPreferences.getCustomerId()!!,
            cartDetails?.productType ?: "",
            cartDetails?.storeId ?: "",
            baseSharedPreferences.getEmail()!!
        )

        // An unselected country sends an empty country code.
        val countryCode = CountryConfigManager.getSelectedCountry()?.code ?: ""

        intentRegistrationViewModel.submitPayment(countryCode, request)

    }


    /**
     * Reads the selected method at call time, so the event reflects the method chosen before this
     * checkout step.
     */
    open fun trackCheckoutView() {
        AnalyticsTracker.getInstance(context as Activity).track(
            ScanGoEvents.checkoutProgress(
                CountryConfigManager.getCurrencyCode(),
                cartDetails?.storeId.toString(),
                AppComponentHolder.getComponent().baseSharedPreferences().currentLanguage,
                inStoreNavigationViewModel.storeId.toString(),
                paymentModeViewModel.getSelectedPaymentMethod()?:""
            )
        )
    }

    open fun trackLabelEvent(label: String) {
        context?.let { ctx ->
            AnalyticsTracker.getInstance(ctx).track(
                ScanGoEvents.checkoutPaymentSelected(
                    label,
                    cartDetails?.storeId ?: ""
                )
            )
        }
    }

    /**
     * Marks the cart and the fragment as force-scan pending before showing the dialog, so a later
     * proceedToPayment goes through checkForceScan. The cast assumes the host is a
     * FragmentActivity.
     */
    fun showForceScanPopup() {
        trackScreenView()
        cartDetails?.isForceScan = true
        forceScanPending = true
        val titles = baseSharedPreferences.getTitle()
        val dialogFragment: DialogFragment = ForceScanDialog(InStoreHelper.isFemaleTitle(titles))
        dialogFragment.show(
            (context as FragmentActivity).supportFragmentManager,
            "ForceScanPopup"
        )
    }


    /**
     * Entry point for a confirmed selection. It stores the card form and checkbox state, then runs
     * the mode selection with isSaveCard.
     */
    fun setParams(params: Map<String, String>, saveCard: Boolean, isSaveCard: Boolean) {
        this.cardParams = params
        this.saveCard = saveCard

        handlePaymentModeSelection(isSaveCard)
    }

    fun handlePaymentModeSelection(isSaveCard: Boolean) {

        trackCheckoutView()
        // In-store methods ask the method view model to submit the cart only when the
        // pos_force_scan toggle is on and a cart exists. Card methods do the same only for
        // scan-and-go carts. In both cases this returns early and leaves the rest to the
        // force-scan observer.
        when (paymentModeViewModel.getSelectedPaymentMethod()) {

            "selfcheckout", "ValetTrolley", "POS" -> {
                if (FeatureToggleHelperImp.isFeatureSupported("scng.pos_force_scan.enabled")) {
                    cartDetails?.let { details ->
                        paymentModeViewModel.submitPayment(
                            details,
                            getParentScreenName(),
                            paymentModeViewModel.getSelectedPaymentMethod() ?: ""
                        )
                        return
                    }
                }
                proceedToPayment()
            }

            "SavedCards", "KNET", "cashback", "DC_CC", "BENEFITPAY" -> {

                if (cartDetails?.productType == (ServiceType.SCAN_AND_GO.value)) {
                    cartDetails?.let { cartStatus ->
                        paymentModeViewModel.submitPayment(
                            cartStatus,
                            getParentScreenName(),
                            paymentModeViewModel.getSelectedPaymentMethod() ?: ""
                        )
                        return
                    }
                }
                // Reached for card methods when the cart is not scan-and-go or is null.
                handlePaymentMode(isSaveCard)
            }

        }
    }

    fun redeemPoints(points: String) {
        // Restores the previously selected method before applying the burn, so the points request
        // does not replace the user's payment choice.
        paymentModeViewModel.restoreSelectedPaymentMethod()
        sharePointRedemptionViewModel.applyBurn(
            BurnSharePointRequest(
                cartDetails?.cartId.toString(),
                cartDetails?.storeId.toString(),
                getParentScreenName(),
                getScreenName(),
                points,
            )
        )
        trackLoyaltyPointsPayment(points)
    }

    fun updateRedemption(bool: Boolean) {
        // Only previews the cancellation when a burn is already applied; the flag is passed
        // through unchanged.
        if (sharePointRedemptionViewModel.isBurnApplied()) {
            sharePointRedemptionViewModel.previewBurn(
                CancelBurnPointRequest(
                    cartDetails?.cartId.toString(), cartDetails?.storeId.toString(), getParentScreenName(), getScreenName()
                ), bool
            )
        }
    }

    private fun checkForceScan() {

        if (cartDetails?.isForceScan == true) {
            forceScanPending = true
            // Sets the shared flow state to 2, so a positive click on this alert takes the else
            // branch of onPositiveClick and does not show payment in progress.
            flowState = 2
            val instoreAlertDialog: InstoreAlertDialog? = context?.let {
                InstoreAlertDialog(

                    it, getFragmentString(this, R.string.alert),
                    getFragmentString(this, R.string.scng_pospay_alert_message),
                    getFragmentString(this, R.string.lbl_cancel),
                    getFragmentString(this, R.string.delete)
                )
            }

            instoreAlertDialog?.setButtonClickListener(this)
            instoreAlertDialog?.show()
        } else {
            // No force scan pending on the cart, so the payment mode options are set inactive.
            paymentModeViewModel.setActiveForModes(false)
        }
    }


    private fun proceedToPayment() {
        if (forceScanPending) {
            checkForceScan()
        } else {
            // Posts the cart count for the current shared mode, then records checkout progress.
            inStoreNavigationViewModel.postCartCount(paymentMode)

            trackCheckoutView()
        }
    }

    override fun onNegativeClick() {
        onDelegatePause()
    }

    override fun onPositiveClick() {
        onDelegatePause()
        // Flow state 3 sends the user to payment in progress. Otherwise it clears the pending
        // force scan and calls updateRedemption with true.
        if(flowState == 3 ){
            inStoreNavigationViewModel.showPaymentInProgress()
        }else{
            forceScanPending = false
            updateRedemption(true)

        }
    }

    override fun getFallbackNavigator(): ScreenNavigator =
        InStoreHelper.ClientProvider.getAnalyticsProvider(
            requireActivity()
        )

    private val disposables = CompositeDisposable()
    /**
     * Observers bound to viewLifecycleOwner are removed with the view, so the flag is reset to let
     * the next view attach them again.
     */
    override fun onDestroyView() {
        disposables.clear()
        observersAttached = false
        super.onDestroyView()
    }

    open fun onCleanup() {

    }

    fun observeSaveCard(savedCardWebView: InstoreSaveCreditCardWebView?) {
        // On every JSON emission, when online, the card web view loads its form with the checkout
        // toggle and file name. When offline, loading stops and showLoader is called.
        paymentCheckoutViewModel.jsonResult.observe(viewLifecycleOwner) { createJson: JSONObject? ->
            if (NetworkUtils.isNetworkAvailable(context)) {
                onDelegateStart()
                setProgressVisible(false)
                savedCardWebView?.let {
                    it.loadFormWithConfig(
                        createJson,
                        InstoreCheckoutDotComConfig(
                            FeatureToggleHelperImp.isFeatureSupported("scng.checkout_dot_com.enabled"),
                            InStoreHelper.getCreditCardWebViewFileName()
                        )
                    )
                }
            } else {
                onDelegatePause()
                showLoader()
            }
        }
    }

         fun observeForceScan(isPOSPayment: Boolean) {

            // A true value shows the force-scan popup. False or null clears the pending state on
            // the cart and the fragment, then continues with handlePaymentMode.
            paymentModeViewModel.getForceScanLiveData().observe(viewLifecycleOwner) { forceScan ->

                if (forceScan == true) {
                    showForceScanPopup()
                } else {
                    cartDetails?.isForceScan = false
                    forceScanPending = false
                    handlePaymentMode(isPOSPayment)
                }
            }
        }

    fun observePaymentCallbacks(savedCardWebView: InstoreSaveCreditCardWebView?) {
        // Expects at least two entries, with the first two passed to setCredentials in order; a
        // null array is ignored.
        paymentCheckoutViewModel.stringArrayResult.observe(viewLifecycleOwner) { credentials: Array<String>? ->
            credentials?.let {
                savedCardWebView?.setCredentials(credentials[0], credentials[1])
            }
        }
    }

    companion object{
        // 100 while on the basket list, 200 for the point redemption flow
        private var paymentMode: Int = 100
        private var flowState:Int = 0

        fun setPaymentMode(paymentMode: Int){
            Companion.paymentMode = paymentMode
        }

        fun setFlowState (flowState:Int){
            Companion.flowState = flowState
        }

        fun getFlowState():Int{
            return flowState
        }

        fun getPaymentMode():Int{
            return paymentMode
        }

    }
}
