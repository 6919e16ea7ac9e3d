/*
 * Shows the scan-and-go payment confirmation screen in two modes: right after checkout, when it
 * may submit the online payment record and react to the result, or when reopening a past order,
 * when the stored basket drives totals, the receipt button and screen brightness. setupViews picks
 * the path from the "launchedFromPayment" argument and from whether BasketViewModel already holds
 * a basket response. A payment result travels from the confirmation view model's result LiveData
 * through observePaymentData and processPaymentResponse, which set a status string on
 * PaymentMethodsViewModel, and then handlePaymentStatus turns that status into toasts,
 * confirmation state and totals. The flags isPaymentInProgress and paymentLoadingState tie the
 * Compose pull-to-refresh to resubmitting the payment. onDestroyView restores brightness and
 * empties the shared view models, so the next screen starts from blank state.
 */
package com.jalladex.carrefouruae.fendemex.ui.paymentconfirmation.fragment

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.switchcountry.InstoreSocialShareURL
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.store_receipts.StoreReceipt
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.utils.StoreReceiptIntents
import analytics.AnalyticsTracker
import listener.OnButtonClickListener
import fendemex.basket.FendeMexConstants
import app.payment.confirmation.PaymentConfirmationUiState
import app.payment.confirmation.ScngPaymentConfirmationScreen
import instore.payment.FendeMexConfirmationViewModel
import instore.payment.StoreReceiptViewModel
import app.analytics4.CustomAlertDialog
import app.impression.getFragmentString
import app.instore.payment.InStorePaymentViewModel
import network.NetworkUtils.isNetworkAvailable
import app.picker.toIntOrZero
import app.fendemex.orders.OrderHistoryViewModel
import app.loyalty.burn.PaymentMethodsViewModel
import app.basket2.RecordPaymentConfirmation
import payment.model.PaymentConfirmationResponse
import app.fendemex.base.FendeMexBaseFragment
import basket.items.BasketViewModel
import app.databinding2.PaymentSheetBase
import app.analytics.ScanGoEvents
import app.fendemex.di.FendeMexInjector
import app.fendemex.viewmodel.FendeMexViewModel
import javax.inject.Inject

/**
 * Implements OnButtonClickListener so the bottom total view can route its button actions back into
 * onActionClick.
 */
class PaymentConfirmationFragment :
    FendeMexBaseFragment<PaymentSheetBase>(),
    OnButtonClickListener {
    /**
     * Set from the stored basket's id on the history path, or from the navigation fragment tag
     * otherwise; read only in onActionClick to load the e-receipt.
     */
    private var orderId: String? = null

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    @Inject
    lateinit var basketViewModel: BasketViewModel

    @Inject
    lateinit var paymentModeViewModel: PaymentMethodsViewModel

    @Inject
    lateinit var paymentConfirmationViewModel: FendeMexConfirmationViewModel

    @Inject
    lateinit var mReceiptViewModel: StoreReceiptViewModel

    @Inject
    lateinit var orderHistoryViewModel: OrderHistoryViewModel

    @Inject
    lateinit var inStoreNavigationViewModel: InStorePaymentViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    /**
     * Brightness percent read before raising it; it is only compared against 80, and the reset in
     * onDestroyView passes -1.0f instead of this value.
     */
    private var originalBrightness: Float = 0f
    /**
     * True only after setPaymentScreen actually raised the brightness, so onDestroyView resets
     * brightness only in that case.
     */
    private var brightnessAdjusted: Boolean = false
    /**
     * True when a stored basket existed at setup; switches the button text to "open receipt" and
     * makes finish_shopping load a receipt instead of finishing.
     */
    private var fromOrderHistory: Boolean = false
    /**
     * Starts true so a pull-to-refresh can resubmit the payment; failures and a final SUCCESS set
     * it false, while INITIATED or PENDING keep it true.
     */
    private var isPaymentInProgress: Boolean = true
    /**
     * Compose state read inside setContent, so changing it recomposes the screen; set true when a
     * refresh starts and false when any payment result arrives.
     */
    private var paymentLoadingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Guards observePaymentData so repeated submissions never stack more than one observer.
     */
    private var paymentObserverAdded: Boolean = false

    /**
     * Read lazily from the feature toggle config; when it is null the share action does nothing
     * and the shared text carries no link.
     */
    private val socialShareUrl by lazy {
        FeatureToggleHelperImp.getFeatureConfigDataModel(
            InstoreSocialShareURL::class.java,
            "instore.social_share_url.config"
        )
    }

    /**
     * Defaults to -1 and is read from arguments in setupViews; 1 means the payment step just
     * finished and 2 loads the latest order for a POS payment.
     */
    var launchedFrom: Int = -1
        private set

    /**
     * Enabled from creation, so it consumes every back press while registered; only the -1 launch
     * notifies the navigation view model, and with other values back is swallowed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (launchedFrom == -1) {
                navigationViewModel.notifyConfirmationBackPressed()
            }
        }
    }

    /**
     * Registered with the fragment as lifecycle owner, so the dispatcher drops the callback when
     * the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.onBackPressedDispatcher?.addCallback(this,backPressedCallback)
    }

    override fun getLayout(): Int = R.layout.fragment_payment_confirmation

    /**
     * When component is null nothing is injected, and the lateinit fields stay unset.
     */
    override fun initDagger() {
        component?.let {
            (it as FendeMexInjector).injectPaymentConfirmation(this)
        }
    }

    /**
     * Cleanup runs before super so the view models are still reachable; clearing the basket, title
     * and confirmation state keeps stale order data out of the next instance.
     */
    override fun onDestroyView() {
        if (brightnessAdjusted) {
            setScreenBrightness(-1.0f)
        }
        basketViewModel.clearBasket()
        inStoreNavigationViewModel.clearPaymentState()
        paymentConfirmationViewModel.setTitle("")
        paymentConfirmationViewModel.setBasket(null)
        paymentConfirmationViewModel.setConfirmationState(PaymentConfirmationUiState())
        super.onDestroyView()
    }

    override fun setupViews() {

        paymentConfirmationViewModel.setMobimart(navigationViewModel.isInStoreMode())
        // A missing bundle or key both yield -1.
        launchedFrom = arguments?.getInt("launchedFromPayment", -1) ?: -1
        setScreenContent()
        observeShareResult()

        observeBasketState() // Always observe basket state

        initializeFromBasket()

        if (launchedFrom != 1) {
            // For launches other than 1, re-assigns an existing payment result to itself so active
            // observers receive it again with loading turned off.
            paymentConfirmationViewModel.getPaymentResult().value?.let { data ->
                paymentConfirmationViewModel.getLoading().value = false
                paymentConfirmationViewModel.getPaymentResult().value = data
            }
        }
        // Submit the payment only when launched from the payment step
        if (launchedFrom == 1) {
            submitPayment()
        }

        setupReceiptClickListener()
        clearCache()
        observePaymentResource()

        // POS order confirmation: the status is forced to "POS", the e-receipt button is hidden,
        // savings are zeroed, and loadOrders feeds observePaymentResource, which shows the first
        // order's totals.
        if (launchedFrom == 2) {
            paymentModeViewModel.setStatus("POS")
            binding?.totalAmountView?.seteReceiptButtonVisibility(false)
            binding?.totalAmountView?.updateSavings("0.0", "0.0", false, true)
            orderHistoryViewModel.loadOrders(baseSharedPreferences.getCustomerId())
        } else {
            // A non-empty title shows the success confirmation once, then is reset to "" so the
            // next emission is ignored and the confirmation is not shown twice.
            navigationViewModel.getPageTitle().observe(viewLifecycleOwner) { response ->
                activity?.let { a ->
                    if (!response.isNullOrEmpty()) {
                        paymentConfirmationViewModel.showSuccessConfirmation(a)
                        navigationViewModel.getPageTitle().setValue("")
                    }
                }
            }
        }

        binding?.totalAmountView?.hideGrandTotal()
    }

    /**
     * Receives the URI produced by downloadImage, which the Compose shareNow action starts;
     * progress is hidden on every emission, and a null URI ends there.
     */
    private fun observeShareResult(){
        paymentConfirmationViewModel.getImageUri().observe(viewLifecycleOwner, { uri ->
            hideProgress()
            if (uri != null) {
                    val socialShareTitle = getFragmentString(R.string.social_share_msg);
                    // With the config's deepLinkURL set to null, the text is the title followed by
                    // a blank line and nothing else.
                    var socialShareDeepLinkMessage = "$socialShareTitle \n\n ${socialShareUrl?.deepLinkURL ?: ""}"

                    val shareIntent = Intent().apply {
                        setAction(Intent.ACTION_SEND)
                        putExtra(Intent.EXTRA_TITLE, getFragmentString(R.string.scng_carrefour_bus_title))
                        putExtra(Intent.EXTRA_TEXT, socialShareDeepLinkMessage)
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // Assigning flags replaces any others; this grant lets the chosen app read
                        // the content URI passed in EXTRA_STREAM.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        type = "image/*"
                    }
                    startActivity(
                        Intent.createChooser(shareIntent, getFragmentString(R.string.scng_carrefour_bus_title))
                    )
            }
        })
    }

    /**
     * With no stored basket, the amounts come from the cart details copied from the in-store view
     * model, showing grandTotal against total.
     */
    private fun observeBasketState() {
        inStoreNavigationViewModel.cartDetails?.let {
            paymentConfirmationViewModel.setCartDetails(it)
        }

        if (basketViewModel.getBasketResponse() == null) {
            paymentConfirmationViewModel.getCartDetails()?.let {
                binding?.totalAmountView?.setGrandTotalMode(it.quantity, false)
            }
            binding?.totalAmountView?.setAmounts(
                paymentConfirmationViewModel.getCartDetails()?.grandTotal,
                paymentConfirmationViewModel.getCartDetails()?.total
            )
        }

        // The non-null assertion means a null posted to the basket LiveData throws inside this
        // observer.
        basketViewModel.getBasketLiveData().observe(viewLifecycleOwner) { basketResponse ->
            applyBasketResponse(basketResponse!!)
        }
    }

    /**
     * A stored basket response means an order reopened from history; otherwise the screen follows
     * a fresh checkout.
     */
    private fun initializeFromBasket() {
        if (basketViewModel.getBasketResponse() != null) {
            fromOrderHistory = true
            trackScreenView("scan_and_go_order_history_details")
            setupToolbarAndBottomBar()
            binding?.bagView?.setSubtitle(basketViewModel.getBasketResponse()?.storeName)
            // A null basketId becomes the text "null" here, and the same happens to
            // orderTransactionId below.
            orderId = basketViewModel.getBasketResponse()?.basketId.toString()
            setPaymentScreen(
                basketViewModel.getBasketResponse()?.orderTransactionId.toString(),
                basketViewModel.getBasketResponse()?.isEnable ?: false
            )
            // Re-posts the stored response so the observer from observeBasketState runs
            // applyBasketResponse with it.
            basketViewModel.getBasketLiveData().setValue(basketViewModel.getBasketResponse())
            paymentConfirmationViewModel.setConfirmationState(
                PaymentConfirmationUiState(
                    date = basketViewModel.getBasketResponse()?.updateDate?.let { FendeMexConstants.formatDate(it) } ?: ""
                )
            )
        } else {
            trackScreenView("scan_and_go_payment_confirmation")
            orderId = navigationViewModel.getFragmentTag()
            paymentConfirmationViewModel.setMobimart(navigationViewModel.isInStoreMode())
            // Repeats the mobimart flag set at the start of setupViews before building the
            // payment-method confirmation.
            paymentConfirmationViewModel.showPaymentMethodConfirmation(
                requireActivity(),
                paymentModeViewModel.selectedPaymentType,
                null
            )

            if (paymentModeViewModel.selectedPaymentType == "POS") {
                binding?.totalAmountView?.seteReceiptButtonVisibility(false)
            }

            // Example: a cached basket with zero items triggers a fetch; a null LiveData value
            // fails the check and falls through, where nothing is applied.
            if (basketViewModel.getBasketLiveData().value?.items?.isEmpty() == true) {
                basketViewModel.fetchBasketInfo() // Cached basket has no items
            } else {
                // Clearing the stored response first makes applyBasketResponse skip its
                // history-only totals block.
                basketViewModel.setBasketResponse(null)
                basketViewModel.getBasketLiveData().value?.let { applyBasketResponse(it) }
            }

            binding?.totalAmountView?.setButtonClickListener(this)
            playCompletionAnimation()
        }
    }

    /**
     * Only history baskets overwrite the amounts with totalQty and totalAmout; a fresh checkout
     * keeps the cart-detail amounts shown earlier.
     */
    private fun applyBasketResponse(basketResponse: BasketResponse) {
        if (basketViewModel.getBasketResponse() != null) {
            basketResponse.totalQty?.let { totalQty -> binding?.totalAmountView?.setGrandTotalMode(totalQty.toInt(), true) }
            binding?.totalAmountView?.setAmounts(basketResponse.totalAmout, "")
        }
        paymentConfirmationViewModel.setBasket(basketResponse)

        if (fromOrderHistory) {
            binding?.totalAmountView?.setButtonText(getLocalizedString(R.string.scan_open_receipt_button_title))
        } else {
            binding?.totalAmountView?.setButtonText(getLocalizedString(R.string.finish_shopping))
        }
        binding?.totalAmountView?.visibility = View.VISIBLE
        binding?.totalAmountView?.setAutomationIdentifier(getLocalizedString(R.string.finishShoppingButton))

        binding?.totalAmountView?.resetLoading()
        // Clears the basket view model state once the response has been applied.
        basketViewModel.clearState()
    }

    /**
     * Always clears the pending-payment flag. When enabled, it raises brightness so the message
     * can be shown: a reading of 65 becomes 0.8 and sets brightnessAdjusted, while 90 is left
     * alone. It is called on the history path and again on SUCCESS.
     */
    private fun setPaymentScreen(orderTransactionId: String, isEnable: Boolean) {
        baseSharedPreferences.setPaymentPending(false)
        if (isEnable) {
            originalBrightness = InStoreHelper.getScreenBrightnessPercent(activity as Activity)
            if (originalBrightness < 80) {
                setScreenBrightness(0.8f)
                brightnessAdjusted = true
            }
            binding?.setShowMessage(isEnable)
            paymentConfirmationViewModel.setTitle(orderTransactionId)
        }
    }

    private fun setScreenBrightness(brightness: Float) {
        // The cast throws if the fragment has no activity.
        InStoreHelper.setScreenBrightness(activity as Activity, brightness)
    }

    /**
     * Hooked up only on the history path through setupToolbarAndBottomBar; receipt loading drives
     * the progress indicator, success opens the receipt and failure shows the no-receipt dialog.
     */
    private fun observeReceiptViewModel() {
        mReceiptViewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) showProgress() else hideProgress()
        }

        mReceiptViewModel.getReceipt().observe(viewLifecycleOwner) { receipt ->
            showReceipt(receipt)
        }

        mReceiptViewModel.getFailure().observe(viewLifecycleOwner) { failure ->
            showNoReceiptDialog(failure)
        }
    }

    /**
     * Receives the orders requested for launchedFrom 2. A successful empty list only hides
     * progress; an error shows zero totals and an error toast through applyBasketTotals(null).
     */
    private fun observePaymentResource() {
        orderHistoryViewModel.orderListState.observe(viewLifecycleOwner) {

            if (it is Resource.Loading)
                showProgress()
            else if (it is Resource.Success) {
                hideProgress()
                if (it.data.orderList.isNotEmpty()) {
                    applyBasketTotals(it.data.orderList.firstOrNull())
                }
            } else if (it is Resource.Error) {
                hideProgress()

                 applyBasketTotals(null)

            }
        }
    }

    /**
     * A null response gives an empty date, quantity 0, both amounts "0.0" and an error toast;
     * otherwise totalAmout fills both amount slots.
     */
    private fun applyBasketTotals(basketResponse: BasketResponse?) {
        activity?.let { paymentConfirmationViewModel.showSuccessConfirmation(it, basketResponse?.createDate ?: "") }
        paymentConfirmationViewModel.setBasket(basketResponse)

        binding?.totalAmountView?.setGrandTotalMode(basketResponse?.totalQty ?: 0, false)
        binding?.totalAmountView?.setAmounts(basketResponse?.totalAmout ?: "0.0", basketResponse?.totalAmout ?: "0.0")

        binding?.totalAmountView?.resetLoading()
        binding?.totalAmountView?.setButtonText(getLocalizedString(R.string.finish_shopping))
        if (basketResponse == null)
            showToast(getFragmentString(com.cysanex.base.R.string.something_wrong_error_message))
    }

    private fun applyPaymentTotals(paymentResponse: PaymentConfirmationResponse?) {
        // An undetermined payment reports no points burned, but only when a response object
        // exists.
        if (paymentModeViewModel.getStatus() == "payment_undetermined") {
            paymentResponse?.amountBurned = "0.0"
        }
        // Passes whether a stored history basket exists and whether the payment was POS, alongside
        // the earned and burned values.
        binding?.totalAmountView?.updateSavings(
            paymentResponse?.earnPoints, paymentResponse?.amountBurned,
            basketViewModel.getBasketResponse() != null, paymentModeViewModel.selectedPaymentType == "POS"
        )
    }

    private fun submitPayment() {
        // Offline modes such as POS, self-checkout and ValetTrolley, and reopened history orders,
        // never submit a payment record.
        if (!isOnlinePaymentMode() || basketViewModel.getBasketResponse() != null) {
            return
        }
        val details = inStoreNavigationViewModel.cartDetails
        val paymentReference = inStoreNavigationViewModel.onlinePaymentResponse?.paymentReference
        val paymentId = inStoreNavigationViewModel.onlinePaymentResponse?.paymentId

        // Cashback payments are submitted without a payment id or reference
        if ((paymentId.isNullOrEmpty() || paymentReference.isNullOrEmpty()) &&
            paymentModeViewModel.selectedPaymentType != "cashback"
        ) {
            // Marks the payment undetermined, so handlePaymentStatus(null) also shows the
            // undetermined custom toast next to the generic error toast.
            trackPurchaseEvent("null", "purchase_failure")
            paymentModeViewModel.setStatus("payment_undetermined")
            showToast(getFragmentString(com.cysanex.base.R.string.something_wrong_error_message))
            handlePaymentStatus(null)
            applyPaymentTotals(null)
            return
        }

        // A missing cart id, store id, payment id or reference is sent as "", so a cashback
        // payment without an id goes out with empty id and reference.
        startPaymentRequest(
            RecordPaymentConfirmation(
                details?.cartId ?: "",
                baseSharedPreferences.getCustomerId(),
                baseSharedPreferences.userAdsId,
                inStoreNavigationViewModel.onlinePaymentResponse?.paymentReference ?: "",
                "Mobile",
                paymentModeViewModel.selectedPaymentType ?: "",
                ServiceType.SCAN_AND_GO.value,
                details?.storeId ?: "",
                inStoreNavigationViewModel.onlinePaymentResponse?.paymentId ?: "",
                sessionId
            )
        )
    }

    /**
     * Clears the stored basket before going back. The dispatched back press reaches
     * backPressedCallback, which acts only when launchedFrom is -1.
     */
    private fun onBackToHistoryClick(it: View){
        basketViewModel.setBasketResponse(null)
        trackBackNavigation(
            "scan_and_go_order_history",
            "scan_and_go_order_history_details"
        )
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Sound and haptic feedback play only while the confirmation view model is enabled;
     * show_history and failures turn that off.
     */
    private fun playCompletionAnimation() {
        if (paymentConfirmationViewModel.isEnabled()) {
            prepareSound(R.raw.completion)
            playSoundIfEnabled()
            InStoreHelper.performHapticFeedback(context)
        }
    }

    /**
     * Any other value counts as online, including null and "cashback".
     */
    private fun isOnlinePaymentMode(): Boolean {
        val selectedPaymentType = paymentModeViewModel.selectedPaymentType
        return selectedPaymentType != "POS" &&
                selectedPaymentType != "selfcheckout" &&
                selectedPaymentType != "ValetTrolley"
    }

    /**
     * The observer is attached before recordPayment so the result cannot arrive unobserved.
     */
    private fun startPaymentRequest(recordPaymentConfirmation: RecordPaymentConfirmation) {
        observePaymentData()
        paymentConfirmationViewModel.recordPayment(recordPaymentConfirmation)
    }

    /**
     * Failure paths pass the literal "null" as the order id.
     */
    private fun trackPurchaseEvent(orderId: String, billStatus: String) {
        val tracker = AnalyticsTracker.getInstance(requireContext())
        val screenEvent = ScanGoEvents.paymentConfirmationEvent(orderId, billStatus)
        tracker.trackEvent(screenEvent)
    }

    private fun observePaymentData() {
        // The observer is bound to the fragment rather than the view, and is added only once, so
        // retries reuse it.
        if (paymentObserverAdded) return
        paymentObserverAdded = true
        // Branches: data present goes to processPaymentResponse; error 422 shows the API message
        // in a non-cancelable dialog whose OK finishes shopping; 434 records DECLINED and keeps
        // the message for the custom toast; anything else reprocesses the current result, which
        // without data records payment_failure.
        paymentConfirmationViewModel.getPaymentResult().observe(this) { loading ->
            paymentLoadingState.value = false
            var toastMessage: String? = null

            run {
                if (loading?.data?.data != null) {
                    processPaymentResponse(loading)
                    return@run
                }

                isPaymentInProgress = false

                if (loading?.errorEntity?.code.toIntOrZero() == 422) { //Showing error from API to user
                    context?.let { context ->
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(loading?.errorEntity?.message ?: "")
                            .setCancelable(false)
                            .setPositiveButton(
                                getFragmentString(com.jalladex.carrefouruae.landeria.R.string.dialog_button_text_ok)
                            ) { dialog, id ->
                                dialog.dismiss()
                                navigationViewModel.finishShopping()
                            }

                        val alert = builder.create()
                        alert.show()
                    }
                    trackPurchaseEvent("null","purchase_failure")
                    paymentModeViewModel.setStatus("payment_failure")
                    // Disabling stops later success toasts and sounds for this failed payment.
                    paymentConfirmationViewModel.setEnabled(false)
                    return@run
                }

                if (loading?.errorEntity?.code.toIntOrZero() == 434) {
                    toastMessage = loading?.errorEntity?.message
                    trackPurchaseEvent("null","DECLINED")
                    paymentModeViewModel.setStatus("DECLINED")
                } else {
                    paymentConfirmationViewModel.getPaymentResult().value?.let {
                        processPaymentResponse(it)
                        paymentConfirmationViewModel.setEnabled(false)
                    } ?: kotlin.run {
                        trackPurchaseEvent("null","purchase_failure")
                        paymentModeViewModel.setStatus("payment_failure")
                        showToast(getFragmentString(com.cysanex.base.R.string.something_wrong_error_message))
                    }
                }
            }
            // Runs after every branch, so the status set above always decides the toast and
            // confirmation state, and totals are refreshed even on failure.
            handlePaymentStatus(loading?.data?.data, toastMessage)
            applyPaymentTotals(loading?.data?.data)

            basketViewModel.clearState()
            binding?.totalAmountView?.visibility = View.VISIBLE
        }
    }

    /**
     * Cashback counts as SUCCESS once a transaction id exists. Otherwise SUCCESS, INITIATED or
     * PENDING with a merchant reference are kept as the status; a result with no data or any other
     * status records payment_failure with a toast.
     */
    private fun processPaymentResponse(it: DataWrapper<BaseResponse<PaymentConfirmationResponse>>?) {
        if (it?.data?.data != null) {
            if (paymentModeViewModel.selectedPaymentType == "cashback" &&
                !it?.data?.data?.orderTransactionId.isNullOrEmpty()
            ) {
                isPaymentInProgress = false
                // Example: transaction "T1" and order "O9" are tracked as "T1_O9".
                trackPurchaseEvent("${it?.data?.data?.orderTransactionId?.plus("_")}${inStoreNavigationViewModel.cartDetails?.orderId}","purchase_success")
                paymentModeViewModel.setStatus("SUCCESS")
                return
            }
            var paymentServiceStatus: String = it?.data?.data?.paymentServiceStatus ?: ""
            if (!it?.data?.data?.merchantRefNum.isNullOrEmpty() && (paymentServiceStatus == "SUCCESS" || paymentServiceStatus == "INITIATED" || paymentServiceStatus == "PENDING")
            ) {
                // PENDING or INITIATED leave the payment in progress, so pulling to refresh
                // submits it again; SUCCESS ends it.
                isPaymentInProgress = paymentServiceStatus != "SUCCESS"
                trackPurchaseEvent("${it?.data?.data?.orderTransactionId?.plus("_")}${inStoreNavigationViewModel.cartDetails?.orderId}","purchase_success")
                paymentModeViewModel.setStatus(paymentServiceStatus)
            }else {
                isPaymentInProgress = false
                trackPurchaseEvent("null","purchase_failure")
                paymentModeViewModel.setStatus("payment_failure")
                showToast(getFragmentString(com.cysanex.base.R.string.something_wrong_error_message))
            }
            return
        }

        trackPurchaseEvent("null","purchase_failure")
        paymentModeViewModel.setStatus("payment_failure")
        showToast(getFragmentString(com.cysanex.base.R.string.something_wrong_error_message))
    }

    private fun handlePaymentStatus(status: PaymentConfirmationResponse?, toastMessage: String? = null) {
        // The confirmation state is updated for every status. Only the cases below add UI;
        // payment_failure, POS and others get nothing more.
        paymentConfirmationViewModel.updateConfirmationForStatus(requireActivity(), status, paymentModeViewModel.getStatus())
        when (paymentModeViewModel.getStatus()) {
            "payment_undetermined" -> showCustomToast(
                R.drawable.ic_infowhite,
                getFragmentString(R.string.scng_confirmation_shopping_message_failure_toast_error),
                R.drawable.transaction_error_msg_bg
            )

            "DECLINED" -> toastMessage?.let {
                showCustomToast(
                    R.drawable.ic_infowhite,
                    it,
                    R.drawable.transaction_declined_msg_bg
                )
            }

            "SUCCESS" -> {
                if (paymentConfirmationViewModel.isEnabled()) {
                    showCustomToast(
                        com.jalladex.carrefour.instore.style.R.drawable.ic_donewhite,
                        getFragmentString(R.string.transaction_successful),
                        R.drawable.transaction_confirmation_msg_bg
                    )
                }
                binding?.totalAmountView?.seteReceiptButtonVisibility(true)
                // Success reuses the history-screen setup: brightness is raised and the
                // transaction id becomes the title, with "null" when the id is missing.
                setPaymentScreen("${status?.orderTransactionId}", true)
                logTransactionCompleteEvent("${status?.orderTransactionId}")
            }

            "INITIATED", "PENDING" -> {
                if (paymentConfirmationViewModel.isEnabled()) {
                    showCustomToast(
                        R.drawable.ic_infowhite,
                        getFragmentString(R.string.scng_payment_processed),
                        R.drawable.transaction_error_msg_bg
                    )
                }
                // Pending payments show the e-receipt button but leave brightness and title
                // unchanged.
                binding?.totalAmountView?.seteReceiptButtonVisibility(true)
                logTransactionCompleteEvent("${status?.orderTransactionId}")
            }
        }
    }

    private fun setScreenContent() {
        // The Compose screen gets the launch mode and basket token. shareNow shows progress, and
        // observeShareResult finishes the share; onRefresh resubmits only while a payment is still
        // in progress.
        binding?.composeView?.setContent {
            ScngPaymentConfirmationScreen(
                paymentConfirmationViewModel,
                launchedFrom,
                navigationViewModel.getBasketToken(),
                paymentLoadingState.value,
                shareNow = {
                    socialShareUrl?.let { url ->
                        showProgress()
                        context?.let { context ->
                            paymentConfirmationViewModel.downloadImage(url.imageURL, context)
                        }
                    }
                },
                onRefresh = {
                    if (isPaymentInProgress) {
                        paymentLoadingState.value = true
                        submitPayment()
                    }
                })
        }
    }

    private fun logFinishShoppingEvent(){
        AnalyticsTracker.getInstance(requireContext()).trackEvent(ScanGoEvents.continueShoppingClick())
    }

    private fun logShowHistoryEvent(){
        AnalyticsTracker.getInstance(requireContext()).trackEvent(ScanGoEvents.eReceiptClick())
    }

    /**
     * Logs the purchase with the transaction id text, which can be "null".
     */
    private fun logTransactionCompleteEvent(orderTransactionId: String) {
        AnalyticsTracker.getInstance(requireContext()).trackEvent(ScanGoEvents.purchase(orderTransactionId))
    }

    /**
     * History-only setup: the button opens the receipt through onActionClick, and the receipt
     * observers are attached only here.
     */
    private fun setupToolbarAndBottomBar() {
        binding?.toolbar?.let { it.showView() }
        binding?.totalAmountView?.let {
            it.setButtonVisibility(true)
            it.seteReceiptButtonVisibility(false)
            it.setButtonText(getLocalizedString(R.string.scan_open_receipt_button_title))
            it.setButtonClickListener(this)
        }

        observeReceiptViewModel()
    }

    private fun setupReceiptClickListener() {
        binding?.bagView?.backIcon?.setOnClickListener ({onBackToHistoryClick(it)})
    }

    /**
     * Actions are matched by string; unknown actions are ignored.
     */
    override fun onActionClick(action: String) {
        when (action) {
            "finish_shopping" -> {
                if (fromOrderHistory) {
                    // Reopened orders need the network to load the receipt; nothing loads if
                    // orderId is null.
                    if (!isNetworkAvailable(requireActivity())) {
                        showNoInternetDialog()
                    } else {
                        logFinishShoppingWithBasket()
                        orderId?.let { mReceiptViewModel.loadReceipt(it) }
                    }
                } else {
                    logFinishShoppingEvent()
                    navigationViewModel.finishShopping()
                }
            }

            "show_history" -> {
                // Clearing arguments makes a later setupViews read launchedFrom as -1.
                arguments?.clear()
                logShowHistoryEvent()
                navigationViewModel.showOrderHistory()
                paymentConfirmationViewModel.setEnabled(false)
            }
        }
    }

    private fun showReceipt(receipt: StoreReceipt?) {
        val context = requireActivity()
        // A null receipt makes the non-null assertion throw.
        context.startActivity(
            StoreReceiptIntents.createReceiptIntent(context, receipt!!))
    }

    private fun showNoReceiptDialog(isFailed: Boolean?) {
        // The failure value is not read; every failure shows the same message.
        CustomAlertDialog(
            requireActivity(),
            getLocalizedString(com.jalladex.carrefour.instore.style.R.string.lbl_Empty),
            getLocalizedString(R.string.no_ereceipt_message),
            getLocalizedString(com.jalladex.carrefour.instore.style.R.string.lbl_Empty),
            getLocalizedString(R.string.lbl_ok)
        ).show()
    }

    private fun logFinishShoppingWithBasket() {
        AnalyticsTracker.getInstance(requireContext()).trackEvent(ScanGoEvents.openStoreReceipt())
    }

    companion object
}
