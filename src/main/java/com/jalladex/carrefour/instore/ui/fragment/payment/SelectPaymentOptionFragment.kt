/*
 * Lists the payment methods for an in-store cart, keeps the pay button's enabled style in step
 * with the terms checkbox and the card form, and passes the chosen method on to setParams or
 * handlePaymentModeSelection. onViewReady wires everything once. It reads the cart from
 * inStoreNavigationViewModel, binds the views, and registers LiveData observers on
 * paymentModeViewModel, sharePointRedemptionViewModel, cardsViewModel and the payment web view.
 * Saved cards arrive through cardsListEvents and go to updatePaymentOptions, which sets up the
 * methods in paymentModeViewModel; loadPaymentMethods then rebuilds the adapter. Share point
 * results select the full or partial disclaimer rows. A static flow state on BasePaymentFragment
 * tells onPositiveClick which dialog was confirmed.
 */
package com.jalladex.carrefour.instore.ui.fragment.payment

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.getThemeColor
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideView
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.graphics.Color
import android.text.SpannableString
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.fendemex.base.FendeMexBaseActivity
import app.payment.PaymentMethodAdapter
import app.analytics4.CustomAlertDialog
import analytics.AnalyticsTracker
import com.jalladex.carrefour.instore.model.payment.PaymentMethodState
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.toScaledDecimalString
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseComponentProviderActivity
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.ServiceType
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.cards.data.model.CardInfo
import injection.AppComponent
import instore.ui.InstoreAlertDialog
import app.instore.databinding.PaymentBinding
import app.instore.databinding.SavedCardOptionBinding
import storage.orFalse
import storage.orTrue
import app.injection.PaymentInjector
import app.analytics.ScanGoEvents
import app.impression.getFragmentString
import app.ui.feedback.AlertDialogHelper
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import listeners.PaymentButtonStatusListener
import listener.OnButtonClickListener
import listeners.OnPaymentOptionClickListener
import listeners.SavedCardViewMoreOptionClickListener
import network.NetworkUtils
import spans.SpannableChain
import javax.inject.Inject

/**
 * Subclasses can change only the screen tracking and the card-selection handling, which are the
 * two open methods. The fragment serves as the adapter's option callback, as the dialog and
 * total-view button listener, and as the terms view's button status listener.
 */
open class SelectPaymentOptionFragment :
    BasePaymentFragment<PaymentBinding>(R.layout.fragment_select_payment_options),
    OnPaymentOptionClickListener,
    OnButtonClickListener,
    PaymentButtonStatusListener {

    /**
     * Holds the list last read by loadPaymentMethods, before duplicates are removed for the
     * adapter.
     */
    private var paymentMethods: List<PaymentMethodState>? = null
    /**
     * Stays null until loadPaymentMethods runs, and also whenever removeDuplicateMethods returns
     * null. Every use goes through a safe call, so adapter updates and getCardForm do nothing or
     * return null while it is null.
     */
    private var paymentAdapter: PaymentMethodAdapter? = null

    /**
     * Only the confirm button of the cancel-share dialog sets this. observeGrandTotal clears it on
     * the next grand total emission and submits then, so the payment waits until the redemption
     * change has produced a new total.
     */
    private var cashbackChecked = false
    /**
     * Payment mode names copied from the cart by loadPaymentModes. While it is null,
     * setupPaymentMethods is skipped and initShareFlow treats cashback as absent.
     */
    private var paymentModes: List<String>? = null

    @Inject
    lateinit var viewModelFactory: DataSourceProvider

    /**
     * Takes the component from a FendeMexBaseActivity host. Any other host is cast to
     * BaseComponentProviderActivity, so a null activity or a different activity type makes the
     * cast throw, and a null component fails checkNotNull with IllegalStateException.
     */
    override fun getAppComponent(): AppComponent {
        return if (activity is FendeMexBaseActivity) {
            (activity as FendeMexBaseActivity).component
        } else {
            checkNotNull((activity as BaseComponentProviderActivity<*>).component as AppComponent?)
        }
    }

    override fun initDagger() {
        (component as PaymentInjector).injectSelectPaymentOption(this)
    }

    /**
     * Order matters here. loadPaymentModes must run first, because the cartDetails and
     * paymentModes it sets are read by later steps such as setMftgMode,
     * setupTotalSectionVisibility, refreshPaymentOptions and initShareFlow.
     */
    override fun onViewReady() {
        trackFendeMexScreen()

        loadPaymentModes()
        initTermsAndConditions()
        setUpIViewListeners()
        setupToolbar()
        setMftgMode()
        bindCloseButton()
        setupTotalSectionVisibility()
        observeErrors()
        observeLoadingStates()
        observeTotalVisibility()

        // With no arguments Bundle, orTrue yields true. A Bundle without the key also yields true,
        // the default passed to getBoolean. onAction reads the same key with a default of
        // true.
        observeForceScan(arguments?.getBoolean("isPaymentV3", true).orTrue())
        // For a force-scan cart this loads saved cards or options. checkLaunchedFromBasket further
        // down calls loadSavedCardsOrOptions again for any cart unless launchedFromBasketList is
        // true.
        refreshPaymentOptions()

        observeProcessingComplete()
        observePaymentCallbacks(binding?.webviewInstorePayment)
        observeSaveCard(binding?.webviewInstorePayment)
        observeCyberSourceLoading()
        // Runs after loadPaymentModes because it checks paymentModes for cashback before fetching
        // the Share balance.
        initShareFlow()
        observeShareEligibility()
        observeGrandTotal()
        observeBurnAmountChanges()
        observeCardDeleteState()
        observeDeleteCardResults()
        bindTermsCheckbox()
        checkLaunchedFromBasket()
        observeDeleteViewEvents()
        // System back press handling
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // When hasZeroBalance is true, the cancel-share confirmation comes first.
                // Otherwise the payment is submitted, but unlike the close button this path does
                // not call navigateBack.
                override fun handleOnBackPressed() {
                    if (sharePointRedemptionViewModel.hasZeroBalance()) {
                        showCancelShareDialog()
                    } else {
                        submitPayment()
                    }
                }
            }
        )
    }

    /**
     * Both error streams follow the same rule. A null error shows the generic retry message, an
     * unauthorized error ends the session through finishWithTokenExpired, and any other error
     * shows its own message.
     */
    private fun observeErrors() {
        paymentModeViewModel.getErrorLiveData().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                if (isUnauthorized(error)) {
                    finishWithTokenExpired()
                } else {
                    showMessage(error.message)
                }
            } else {
                showMessage(getStringById(R.string.in_store_something_went_wrong_please_try_again))
            }
        }

        sharePointRedemptionViewModel.errorObserver.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                if (isUnauthorized(error)) {
                    finishWithTokenExpired()
                } else {
                    showMessage(error.message)
                }
            } else {
                showMessage(getStringById(R.string.in_store_something_went_wrong_please_try_again))
            }
        }
    }

    private fun observeShareEligibility() {
        // True selects the full-payment disclaimer and false the partial one; a null emission
        // changes nothing. updatePaymentOptions reads the same value directly so that the
        // disclaimer is applied again after the list is rebuilt.
        sharePointRedemptionViewModel.totalZeroVal.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) showFullPaymentDisclaimer() else showPartialPaymentDisclaimer()
            }
        }
    }

    private fun observeGrandTotal() {
        // Each new total is written to the total view and to inStoreNavigationViewModel's cart
        // details. The burn amount is then copied from the redemption state, and any deferred
        // payment is submitted.
        sharePointRedemptionViewModel.grandTotalObserver.observe(viewLifecycleOwner) { newTotal ->
            // Update total view & cart details
            binding?.totalAmountViewInPaymentMethods?.setAmounts(newTotal, this.cartDetails?.total)
            this.inStoreNavigationViewModel.cartDetails?.grandTotal = newTotal

            // Update burn amount after grand total change
            updateBurnAmount()

            // If user had checked cashback, pay once the total is updated
            if (this.cashbackChecked) {
                // The flag is cleared before submitting so that a later total emission cannot
                // submit a second time.
                this.cashbackChecked = false
                submitPayment()
            }
        }
    }

    /**
     * Both streams drive the same loader. A false from either one hides it, even while the other
     * stream still reports loading.
     */
    private fun observeLoadingStates() {
        paymentModeViewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
            if (it == true) showLoader() else hideLoader()
        }

        sharePointRedemptionViewModel.loadingObserver.observe(viewLifecycleOwner) {
            if (it == true) showLoader() else hideLoader()
        }
    }

    private fun observeCyberSourceLoading() {
        // Toggles the item container's own loading indicator, which is separate from the fragment
        // loader.
        binding?.webviewInstorePayment?.getLoadingState()?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding?.itemContainer?.showLoading()
            } else {
                binding?.itemContainer?.hideLoading()
            }
        }
    }

    private fun observeProcessingComplete() {
        // Only true emissions act: they hide the fragment loader and reveal the item container. A
        // false emission leaves both as they are.
        binding?.webviewInstorePayment?.getVisibilityState()?.observe(viewLifecycleOwner) { showLoaderView ->
            if (showLoaderView) {
                hideLoader()
                binding?.itemContainer?.let { it.showView() }
            }
        }
    }

    private fun observeTotalVisibility() {
        paymentModeViewModel.getActiveStateLiveData().observe(viewLifecycleOwner) { visible ->
            if (visible) {
                binding?.totalAmountViewInPaymentMethods?.let { it.showView() }
            } else {
                binding?.totalAmountViewInPaymentMethods?.let { it.hideView() }
            }
        }
    }

    private fun observeBurnAmountChanges() {
        // The emitted value is ignored; the burn state is recomputed from the cart. For example,
        // burnAmount "12.50" gives true and a null burnAmount gives false. A non-numeric amount
        // makes toFloat throw NumberFormatException, and a null grandTotal or burnAmount is passed
        // on as the text "null".
        sharePointRedemptionViewModel.getBurnApplied().observe(viewLifecycleOwner) {
            val burnAmount = (cartDetails?.burnAmount?.toFloat() ?: 0.0f)
            if (burnAmount > 0.0f) {
                sharePointRedemptionViewModel.updateBurnState(
                    true,
                    cartDetails?.grandTotal.toString(),
                    cartDetails?.burnAmount.toString()
                )
            } else {
                sharePointRedemptionViewModel.updateBurnState(
                    false,
                    cartDetails?.grandTotal.toString(),
                    cartDetails?.burnAmount.toString()
                )
            }
        }
    }

    private fun bindCloseButton() {
        // The header close button goes through onPayClicked rather than a plain back navigation.
        binding?.includeHeader?.buttonClose?.setOnClickListener { onPayClicked(it) }
    }

    /**
     * A force-scan cart with the add-after-force-scan toggle unsupported gets a confirmation
     * dialog. onPositiveClick maps flow state 3 to showOnlinePaymentReady. Any other cart tracks
     * the back navigation, then either asks about cancelling Share or submits and navigates back.
     */
    private fun onPayClicked(view: View) {
        if (cartDetails?.isForceScan.orFalse() &&
            FeatureToggleHelperImp.isFeatureNotSupported("scng.add_to_cart_after_force_scan.enabled")
        ) {
            // Positive click of this dialog is handled in onPositiveClick
            BasePaymentFragment.setFlowState(3)
            // Without a context the dialog is null and nothing is shown, but the flow state has
            // already been set to 3.
            val dialog = context?.let {
                InstoreAlertDialog(
                    it,
                    getStringById(R.string.are_you_sure),
                    getStringById(R.string.are_you_sure_confirm_msg),
                    getStringById(com.cysanex.base.R.string.no),
                    getStringById(com.cysanex.base.R.string.yes)
                )
            }
            dialog?.setButtonClickListener(this)
            dialog?.show()
        } else {
            trackBackNavigation("scan_and_go_basket_list", "scan_and_go_select_payment")
            if (sharePointRedemptionViewModel.hasZeroBalance()) {
                showCancelShareDialog()
            } else {
                submitPayment()
                getNavigator().navigateBack()
            }
        }
    }

    /**
     * Positions from the adapter are looked up in paymentModeViewModel.getPaymentMethods(). A null
     * list gives null to the handlers, and a position outside the list throws
     * IndexOutOfBoundsException.
     */
    private val paymentListener = object : SavedCardViewMoreOptionClickListener {
        override fun onMoreOptionClick(position: Int, anchorView: View) = showCardMenu(position, anchorView)
        override fun onDeleteClick(position: Int) {
            confirmCardDeletion(paymentModeViewModel.getPaymentMethods()?.get(position))
        }

        override fun onSelectClick(position: Int) {
            // Clearing launchedFromBasketList makes the next checkLaunchedFromBasket load saved
            // cards again. When there is no arguments Bundle, this call does nothing.
            arguments?.putBoolean(
                "launchedFromBasketList",
                false
            )
            selectCardFromState(paymentModeViewModel.getPaymentMethods()?.get(position))
        }
    }

    private fun showCardMenu(position: Int, anchorView: View) {
        // Both !! operators throw if the method list is null or the row has no cardModel.
        // isEditable is passed to the popup as false when it is null.
        val cardInfo: CardInfo = paymentModeViewModel.getPaymentMethods()!![position].cardModel!!
        InStoreHelper.showMoreOptionsPopup(
            this.requireActivity(),
            position,
            paymentListener,
            anchorView,
            cardInfo.isEditable.orFalse()
        )
    }

    /**
     * Marks the terms checkbox as a required field. The scroll is posted so that it runs after the
     * error has been laid out and the view's top is current.
     */
    private fun showTermsError() {
        (binding?.tvInstoreBookingTermsAndConditionsView?.binding as SavedCardOptionBinding?)?.selectCheckBox?.apply {
            error = getStringById(R.string.register_required_field_message)
        }

        binding?.contentLayout?.post {
            scrollToTerms()
        }
    }

    private fun scrollToTerms() {
        // Scrolls to the top of the terms view, or to 0 when that view is missing.
        binding?.contentLayout?.scrollTo(0, binding?.tvInstoreBookingTermsAndConditionsView?.top ?: 0)
    }

    private fun setupTotalSectionVisibility() {
        // The grand total goes through parseAmount and back to text, so the redemption state
        // receives the parsed number rather than the raw cart string.
        sharePointRedemptionViewModel.setGrandTotal(
            sharePointRedemptionViewModel.parseAmount(cartDetails?.grandTotal).toString()
        )

        // The total view's second (history) button stays hidden on this screen.
        binding?.totalAmountViewInPaymentMethods?.seteReceiptButtonVisibility(false)
        // A missing quantity is shown as 0.
        binding?.totalAmountViewInPaymentMethods?.setGrandTotalMode(cartDetails?.quantity ?: 0, true)
        binding?.totalAmountViewInPaymentMethods?.setAmounts(cartDetails?.grandTotal, cartDetails?.total)
        binding?.totalAmountViewInPaymentMethods?.setAutomationIdentifier(getStringById(R.string.paymentCheckoutButton))

        // Only force-scan carts push their grand total into the redemption state here.
        if (cartDetails?.isForceScan.orFalse()) {
            sharePointRedemptionViewModel.updateTotalAmount(cartDetails?.grandTotal)
        }
    }

    /**
     * A null text becomes empty. The button style is recomputed because a text change comes with a
     * change of selection.
     */
    private fun setPaymentButtonText(text: String?) {
        binding?.totalAmountViewInPaymentMethods?.setButtonText(text.orEmpty())
        updatePaymentButtonStyle()
    }
    private fun setUpIViewListeners() { binding?.totalAmountViewInPaymentMethods?.setButtonClickListener(this) }

    /**
     * When cashback is the selected method, the display list is rebuilt with the cashback row
     * active; otherwise the view model's current list is used. A new adapter replaces the old one
     * on each call, so per-row state such as a partly filled card form is lost.
     */
    private fun loadPaymentMethods() {
        paymentMethods = if (paymentModeViewModel.getSelectedPaymentMethod() == "cashback") {
            paymentModeViewModel.buildDisplayList(
                true,
                requireActivity()
            )
        } else {
            paymentModeViewModel.getPaymentMethods()
        }
        paymentAdapter = paymentModeViewModel.removeDuplicateMethods(paymentMethods)?.let {
            PaymentMethodAdapter(
                it,
                this,
                sharePointRedemptionViewModel,
                this,
                paymentListener
            )
        }
        // A new layout manager is attached on each call together with the new adapter.
        binding?.itemList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.itemList?.adapter = paymentAdapter

        // For force-scan carts the selected row's type is written back as the selected method
        // before restoreSelectedPaymentMethod runs.
        if (cartDetails?.isForceScan.orFalse()) {
            paymentModeViewModel.getSelectedState()?.type?.let { selectedType ->
                paymentModeViewModel.setSelectedPaymentMethod(selectedType)
            }
            paymentModeViewModel.restoreSelectedPaymentMethod()
        }

        setPaymentButtonText(paymentModeViewModel.getPayButtonText(requireActivity()))

        // Force-scan carts show the loader in updatePaymentOptions, and it is hidden here once the
        // list is bound.
        if (cartDetails?.isForceScan.orFalse()) {
            hideLoader()
        }
    }

    /**
     * Works out how far Share points cover the invoice. For example, grand total 50 and burn 50
     * gives full cover and not partial. Burn 20 gives partial cover. Burn 0 gives neither. Grand
     * total 0 with burn 10 fails the total-above-zero test, so it counts as partial.
     */
    private fun updatePaymentOptions(list: List<CardInfo>?) {
        if (cartDetails?.isForceScan.orFalse()) {
            showLoader()
        }

        val totalAmount = sharePointRedemptionViewModel.parseAmount(cartDetails?.grandTotal)
        val burnAmount = sharePointRedemptionViewModel.parseAmount(cartDetails?.burnAmount)

        val isCoverEqualInvoice = totalAmount > 0.0 && burnAmount > 0.0 && totalAmount == burnAmount
        val isPartiallyCovered = !isCoverEqualInvoice && burnAmount > 0.0

        // With no payment modes the setup is skipped, and loadPaymentMethods still rebinds
        // whatever list the view model already holds.
        paymentModes?.let { paymentMethods ->
            paymentModeViewModel
                .setupPaymentMethods(
                    requireActivity(),
                    paymentMethods,
                    list,
                    isCoverEqualInvoice,
                    isPartiallyCovered
                )
        }

        loadPaymentMethods()

        // The current disclaimer state is applied again because loadPaymentMethods has just
        // replaced the adapter's rows.
        val totalZero = sharePointRedemptionViewModel.totalZeroVal.value
        if (totalZero != null) {
            if (totalZero) {
                showFullPaymentDisclaimer()
            } else {
                showPartialPaymentDisclaimer()
            }
        }
    }

    /**
     * The steps run in order: burn visibility, selected method, button text, then the adapter list
     * returned by the view model for this method and card id. For "DC_CC" with saved cards, the
     * cart is posted again for SCAN_AND_GO and MFTG products; other product types post nothing.
     */
    private fun selectPaymentMethod(
        method: String,
        paymentActionBtnText: String,
        cardId: String
    ) {
        updateBurnState(method)
        paymentModeViewModel.setSelectedPaymentMethod(method)
        setPaymentButtonText(paymentActionBtnText)
        paymentAdapter?.updatePaymentMethods(paymentModeViewModel.selectPaymentMethod(method, cardId))
        if (paymentModeViewModel.hasSavedCards() && method == "DC_CC") {
            when {
                cartDetails?.productType == ServiceType.SCAN_AND_GO.value -> {
                    inStoreNavigationViewModel.postCartDetails(cartDetails)
                }
                cartDetails?.productType == ServiceType.MFTG.value -> {
                    inStoreNavigationViewModel.postCartDetails(cartDetails)
                }
                else -> {}
            }
        }
    }

    private fun refreshPaymentOptions() {
        // Force-scan carts may need saved cards fetched first; other carts rebind the existing
        // method list straight away.
        if (cartDetails?.isForceScan.orFalse()) loadSavedCardsOrOptions() else loadPaymentMethods()
    }

    private fun setMftgMode() {
        // This flag later decides in submitPayment between placing an MFTG order and returning to
        // the basket list.
        sharePointRedemptionViewModel.setUseMftgApi(cartDetails?.productType == ServiceType.MFTG.value)
    }

    /**
     * The burn flag follows the cart's burn amount being above zero. The burn row stays hidden for
     * "POS" and "selfcheckout", and whenever canShare is true. For example, "DC_CC" with canShare
     * false makes it visible.
     */
    private fun updateBurnState(method: String) {
        sharePointRedemptionViewModel.setBurnFlag((cartDetails?.burnAmount?.toFloat() ?: 0.0f) > 0.0f)
        val visible = method != "POS" &&
            method != "selfcheckout" &&
            !sharePointRedemptionViewModel.canShare()

        sharePointRedemptionViewModel.updateBurnVisibility(visible)
    }

    private fun submitPayment() {
        // The choice depends on the flag set by setMftgMode from the cart's product type.
        if (sharePointRedemptionViewModel.isUseMftgApi()) {
            inStoreNavigationViewModel.placeMftgOrder()
        } else {
            // The host leaves the payment selection for the basket list on this event.
            inStoreNavigationViewModel.showBasketList()
        }
    }

    private fun bindTermsCheckbox() {
        // The style is computed before the checkbox is set to the stored enabled state, so both
        // start from paymentModeViewModel.isEnabled().
        updatePaymentButtonStyle()
        (binding?.tvInstoreBookingTermsAndConditionsView?.binding as SavedCardOptionBinding?)?.selectCheckBox?.isChecked =
            paymentModeViewModel.isEnabled()
        binding?.tvInstoreBookingTermsAndConditionsView?.setCheckboxDrawable(
            (binding?.tvInstoreBookingTermsAndConditionsView?.binding as SavedCardOptionBinding?)?.selectCheckBox
        )
    }

    /**
     * Only SCAN_AND_GO uses the scan-and-go terms key. Every other product type, including a null
     * one, uses the MFTG key.
     */
    private fun getTermsUrl() =
        if (cartDetails?.productType == ServiceType.SCAN_AND_GO.value) {
            FeatureToggleHelperImp.getStringValueFromConfig("scng.terms_conditions_url.config")
        } else {
            FeatureToggleHelperImp.getStringValueFromConfig("mftg.terms_conditions.config")
        }

    private fun setupToolbar() {
        binding?.includeHeader?.apply {
            messageText.setTextColor(Color.BLACK)
            setMessage(InStoreHelper.toTitleCase(getFragmentString(R.string.payment_method)))
            buttonClose.setImageResource(R.drawable.ic_instore_close)
        }
    }

    /**
     * The highlight runs from the first occurrence of the formatted points to the end of the first
     * occurrence of the currency, so any text between them is highlighted too. The method then
     * forces cashback as the selection with the complete-purchase text, and shows the cashback row
     * with this text.
     */
    private fun showFullPaymentDisclaimer() {
        val pointsValue = sharePointRedemptionViewModel.getPointsValue()
        val formattedPoints = pointsValue.toString().toScaledDecimalString()
        val currency = sharePointRedemptionViewModel.getCurrency()
        val fullText = String.format(
            getFragmentString(R.string.scng_share_point_full_payment_disclaimer),
            formattedPoints,
            currency
        )
        val spannable = SpannableString(fullText)
        val startPoints = spannable.indexOf(formattedPoints)
        val endCurrency = spannable.indexOf(currency) + currency.length
        SpannableChain(spannable).highlight(startPoints, endCurrency)
        // The list returned here is not used; the adapter is updated from buildDisplayList further
        // down.
        paymentModeViewModel.selectPaymentMethod("cashback", "")
        paymentModeViewModel.setSelectedPaymentMethod("cashback")
        setPaymentButtonText(getStringById(R.string.complete_purchase_button_text))
        updatePaymentButtonStyle()
        paymentModeViewModel.buildDisplayList(
            true,
            requireActivity(),
            spannable
        )?.let { paymentAdapter?.updatePaymentMethods(it) }
        hideLoader()
    }

    /**
     * Confirming sets cashbackChecked and updates the redemption. The payment itself is submitted
     * later by observeGrandTotal. Cancelling leaves all state unchanged, and nothing is shown
     * without a context.
     */
    private fun showCancelShareDialog() {
        context?.let {
            val alertDialog = CustomAlertDialog(
                it,
                getFragmentString(R.string.are_you_sure),
                getFragmentString(R.string.message_cancel_share_point_confirmation),
                getFragmentString(R.string.cancel),
                getFragmentString(R.string.confirm)
            )

            alertDialog.setAlertButtonListener(object : CustomAlertDialog.AlertButtonListener {
                override fun onPositiveClick() {
                    this@SelectPaymentOptionFragment.cashbackChecked = true
                    updateRedemption(true)
                }

                override fun onNegativeClick() {
                    // Do nothing on negative click
                }
            })
            alertDialog.show()
        }
    }
    /**
     * When burn is applied, the text shows the smaller of the points value and the burn amount.
     * For example, points 30 with burn 20 shows 20. In-store modes stay active unless burn applied
     * is exactly true, so a null value keeps them active.
     */
    private fun showPartialPaymentDisclaimer() {
        val partiallyCovered = sharePointRedemptionViewModel.getBurnApplied().value
        val isPartiallyPaidByCashback = partiallyCovered.orFalse()
        var spanText: SpannableString? = null
        if (isPartiallyPaidByCashback) {
            val burnAmount = sharePointRedemptionViewModel.parseAmount(sharePointRedemptionViewModel.burnPointsObserver.value)
            val pointsValue = sharePointRedemptionViewModel.getPointsValue()
            val appliedAmount = minOf(pointsValue, burnAmount)
            val appliedFormatted = appliedAmount.toString().toScaledDecimalString()
            val currency = sharePointRedemptionViewModel.getCurrency()
            val fullText =
                String.format(getFragmentString(R.string.scng_share_point_partial_payment_disclaimer), appliedFormatted, currency)
            val spannable = SpannableString(fullText)
            spanText = spannable
            appliedFormatted?.let { disclaimerText ->
                val start = spannable.indexOf(disclaimerText)
                val end = spannable.indexOf(currency) + currency.length
                SpannableChain(spannable).highlight(start, end)
            }
        }
        // The other modes are active only while Share does not partly cover the total.
        paymentModeViewModel.setActiveForModes(partiallyCovered != true)

        activity?.let { activity ->
            paymentModeViewModel.buildDisplayList(false, activity, spanText)?.let {
                paymentAdapter?.updatePaymentMethods(it)
            }
        }

        // Only an explicit false clears the selection and resets the button text; a null value
        // keeps the current selection.
        if (partiallyCovered == false) {
            paymentModeViewModel.setSelectedPaymentMethod("")
            context?.let {
                setPaymentButtonText(paymentModeViewModel.getPayButtonText(it))
            }
        }

        updatePaymentButtonStyle()
        hideLoader()
    }

    /**
     * Sets the status bar color, disables burning, binds the Terms & Conditions
     * view and passes the navigation callback to the base fragment.
     */
    private fun initTermsAndConditions() {
        BasePaymentFragment.setPaymentMode(200)
        context?.let { InStoreHelper.setStatusBarColor(it, it.getThemeColor(R.color.gray_screen_bgcolor)) }

        sharePointRedemptionViewModel.setBurnFlag(false)

        binding?.tvInstoreBookingTermsAndConditionsView?.setPaymentButtonListener(this)
        binding?.tvInstoreBookingTermsAndConditionsView?.setUrl(getTermsUrl())

        // Makes the in-store modes active again after an earlier attempt when the view is rebuilt.
        // The base fragment reports payment results through inStoreNavigationViewModel itself.
        paymentModeViewModel.setActiveForModes(true)
    }

    /**
     * Copies the redemption burn points into the shared cart as text when they are present. A
     * force-scan cart whose burn is then 0 clears the burn flag. A non-numeric burn amount makes
     * toFloat throw. Burn visibility is set to true in every case.
     */
    private fun updateBurnAmount() {
        if (sharePointRedemptionViewModel.burnPointsObserver.value != null) {
            inStoreNavigationViewModel.cartDetails?.burnAmount = sharePointRedemptionViewModel.burnPointsObserver.value.toString()
        }

        if (cartDetails?.isForceScan.orFalse() &&
            cartDetails?.burnAmount?.toFloat() == 0.0f
        ) {
            sharePointRedemptionViewModel.setBurnFlag(false)
        }
        sharePointRedemptionViewModel.updateBurnVisibility(true)
    }

    /**
     * The delete event is tracked before any check. With more than one saved card, the default
     * card cannot be deleted and only a warning is shown; a single default card passes. After
     * confirmation, deleteSavedCard starts a loyalty card fetch, and handleDeleteCardResult
     * performs the actual delete using selectedCardId.
     */
    private fun confirmCardDeletion(card: PaymentMethodState?) {
        val cardType: String? = card?.cardModel?.bin

        AnalyticsTracker.getInstance(requireContext()).track(
            ScanGoEvents.deleteCard(InStoreHelper.getCardTypeFromBin(cardType.orEmpty()))
        )

        if (paymentModeViewModel.countSavedCards() > 1 && card?.cardModel?.isDefault == true) {
            AlertDialogHelper.createDialog(
                requireContext(),
                getFragmentString(com.teldatec.features.payment.R.string.warning_delete_default_title),
                getFragmentString(com.teldatec.features.payment.R.string.warning_delete_default_message),
                getFragmentString(com.jalladex.carrefouruae.landeria.R.string.dialog_button_text_ok)
            ).show()
            return
        }

        // A card without an id stops here, after tracking, with no dialog.
        card?.cardModel?.id?.let { cardId ->
            cardsViewModel.selectedCardId = cardId
            AlertDialogHelper.createDialog(
                requireContext(),
                getFragmentString(R.string.are_you_sure),
                getFragmentString(R.string.delete_card_confirm_msg),
                getFragmentString(R.string.confirm),
                getFragmentString(R.string.lbl_cancel),
                { deleteSavedCard() }
            ).show()
        }
    }

    /**
     * For "DC_CC" the button is enabled only when name, number, expiry and CVV are all non-empty
     * and isEnabled is true. A missing form or missing parameters disables it. Any other method
     * follows isEnabled alone.
     */
    private fun updatePaymentButtonStyle() {
        if (paymentModeViewModel.getSelectedPaymentMethod() == "DC_CC") {
            val cardForm = getCardForm()

            val addNewCardParams = cardForm?.getAddNewCardParams()

            if (addNewCardParams != null) {
                val name = addNewCardParams["card_name"]
                val number = addNewCardParams["card_number"]
                val expiry = addNewCardParams["expiry_date"]
                val cvv = addNewCardParams["cvv"]

                val isFormValid =
                    !name.isNullOrEmpty() &&
                        !number.isNullOrEmpty() &&
                        !expiry.isNullOrEmpty() &&
                        !cvv.isNullOrEmpty()

                if (isFormValid) {
                    binding?.totalAmountViewInPaymentMethods?.setButtonStyle(paymentModeViewModel.isEnabled())
                } else {
                    binding?.totalAmountViewInPaymentMethods?.setButtonStyle(false)
                }
            } else {
                binding?.totalAmountViewInPaymentMethods?.setButtonStyle(false)
            }
        } else {
            binding?.totalAmountViewInPaymentMethods?.setButtonStyle(paymentModeViewModel.isEnabled())
        }
    }

    /**
     * A null state, or a state without a card model, does nothing. Otherwise the edit event is
     * tracked and the card is posted to the navigation view model.
     */
    open fun selectCardFromState(cardState: PaymentMethodState?) {
        cardState?.cardModel?.let { card ->
            AnalyticsTracker.getInstance(requireContext()).track(
                ScanGoEvents.editCard(
                    InStoreHelper.getCardTypeFromBin(card.bin.orEmpty())
                )
            )
            inStoreNavigationViewModel.postCardInfo(card)
        }
    }

    open fun trackFendeMexScreen() {
        trackScreenView("scan_and_go_select_payment")
    }

    /**
     * Reads the cart once; later cart changes reach this fragment only through the observers and
     * direct writes.
     */
    private fun loadPaymentModes() {
        cartDetails = inStoreNavigationViewModel.cartDetails
        paymentModes = cartDetails?.paymentModeList
    }

    /**
     * When "SavedCards" is a mode, cards load asynchronously and arrive through cardsListEvents in
     * observeCardDeleteState, which calls updatePaymentOptions. Otherwise options are built at
     * once with no cards.
     */
    private fun loadSavedCardsOrOptions() {
        if (cartDetails?.paymentModeList?.contains("SavedCards") == true) {
            cardsViewModel.loadCardsForGateway(scngCheckoutProvider)
            // The storeIdState observer ignores empty values, so this reset does not start another
            // load.
            inStoreNavigationViewModel.storeIdState.value = ""
        } else {
            updatePaymentOptions(null)
        }
    }

    /**
     * Fetches the Share points balance when Share is supported, cashback is an
     * available payment mode and sharing is possible; otherwise resets the balance.
     */
    private fun initShareFlow() {
        if (FeatureToggleHelperImp.isShareSupported() &&
            paymentModes?.contains("cashback").orFalse() &&
            sharePointRedemptionViewModel.canShare()
        ) {
            // A null cart or store id is sent as the text "null".
            sharePointRedemptionViewModel.fetchBalance(
                cartDetails?.cartId.toString(),
                baseSharedPreferences.getCustomerId().orEmpty(),
                cartDetails?.storeId.toString()
            )
        } else {
            sharePointRedemptionViewModel.resetFormattedBalance()
        }
    }

    /**
     * Handles the loyalty card result that precedes a delete. A true result deletes the stored
     * selectedCardId, and no id means nothing is deleted. A false or null result shows the
     * cannot-delete dialog, and an error shows a toast.
     */
    private fun handleDeleteCardResult(result: UiResult<Boolean>) {
        when (result) {
            is UiResult.MessageLoading -> showLoader()
            is UiResult.MessageSuccess -> {
                if (result.data == true) {
                    cardsViewModel.selectedCardId?.let {
                        showLoader()
                        cardsViewModel.deleteCard(it)
                    }
                } else {
                    hideLoader()
                    AlertDialogHelper.createDialog(
                        requireContext(),
                        message = getFragmentString(com.teldatec.features.payment.R.string.card_cannot_be_deleted),
                        positive = getFragmentString(com.jalladex.carrefouruae.landeria.R.string.dialog_button_text_ok)
                    ).show()
                }
            }
            is UiResult.MessageError -> {
                hideLoader()
                ToastHelper.show(
                    ToastType.Error,
                    requireContext(),
                    getFragmentString(com.cysanex.base.R.string.something_wrong_error_message)
                )
            }
            else -> {}
        }
    }

    private fun observeCardDeleteState() {
        // Despite its name, this observes card list loads. A non-empty list rebuilds options with
        // those cards. An empty or null list clears the saved-card selection and builds options
        // without cards. Only a 401 error ends the session; other errors just hide the loader.
        cardsViewModel.cardsListEvents.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            when (result) {
                is UiResult.MessageLoading -> onDelegateStart()

                is UiResult.MessageSuccess -> {
                    onDelegatePause()
                    hideLoader()
                    val cards = result.data
                    if (!cards.isNullOrEmpty()) {
                        updatePaymentOptions(cards)
                    } else {
                        paymentModeViewModel.resetSavedCardsSelection()
                        updatePaymentOptions(null)
                    }
                }

                is UiResult.MessageError -> {
                    onDelegatePause()
                    hideLoader()
                    if (result.errorEntity?.code == 401) {
                        finishWithTokenExpired()
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun observeDeleteCardResults() {
        // Loyalty results are the second step of deletion, started by deleteSavedCard.
        cardsViewModel.loyaltyStatusEvents.observe(viewLifecycleOwner) { handleDeleteCardResult(it) }
    }

    private fun deleteSavedCard() {
        cardsViewModel.fetchLoyaltyCard(baseSharedPreferences.getCardNumber())
    }

    /**
     * Returns the adapter's active form state, or null while there is no adapter.
     */
    private fun getCardForm() = paymentAdapter?.getActiveSharePointState()

    /**
     * With no arguments, or with launchedFromBasketList false or missing, cards or options load;
     * only an explicit true skips the load.
     */
    private fun checkLaunchedFromBasket() {
        arguments?.let {
            if (!it.getBoolean("launchedFromBasketList", false)) {
                loadSavedCardsOrOptions()
            }
        } ?: loadSavedCardsOrOptions()
    }

    /**
     * For cashback, a non-empty text is passed to redeemPoints, and an empty one applies the
     * redemption directly. For any other method the selection is set and restored, then
     * selectPaymentMethod applies it again together with the button text and card id.
     */
    override fun onPaymentOptionClick(
        paymentMethodName: String,
        submitButtonText: String,
        selectedCardId: String
    ) {
        if (paymentMethodName == "cashback") {
            if (submitButtonText.isNotEmpty()) {
                redeemPoints(submitButtonText)
            } else {
                updateRedemption(true)
            }
        } else {
            paymentModeViewModel.setSelectedPaymentMethod(paymentMethodName)
            paymentModeViewModel.restoreSelectedPaymentMethod()
            selectPaymentMethod(
                paymentMethodName,
                submitButtonText,
                selectedCardId
            )
        }
    }

    private fun observeDeleteViewEvents() {
        // A successful delete reloads cards or options so that the list drops the removed card;
        // both outcomes hide the loader.
        cardsViewModel.deleteCardEvents.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.MessageSuccess -> {
                    hideLoader()
                    InStoreHelper.showInStoreToast(
                        requireContext(),
                        getFragmentString(com.teldatec.features.payment.R.string.card_deleted_successfully)
                    )
                    loadSavedCardsOrOptions()
                }
                is UiResult.MessageError -> {
                    hideLoader()
                    ToastHelper.show(
                        ToastType.Error,
                        requireContext(),
                        getFragmentString(com.cysanex.base.R.string.something_wrong_error_message)
                    )
                }
                else -> {}
            }
        }

        // Observe card selection
        inStoreNavigationViewModel.storeIdState.observe(viewLifecycleOwner) { selectedCard ->
            if (selectedCard.isNotEmpty()) {
                // A card picked while "DC_CC" is selected switches the method to "SavedCards".
                // Then the identifiers are stored and the list reloads, and the reload empties
                // storeIdState again when "SavedCards" is a mode.
                if (paymentModeViewModel
                        .getSelectedPaymentMethod() == "DC_CC"
                ) {
                    paymentModeViewModel.setSelectedPaymentMethod("SavedCards")
                }
                paymentModeViewModel.setCardIdentifiers(paymentModeViewModel.getSelectedCardToken(), selectedCard)
                loadSavedCardsOrOptions()
            }
        }
    }

    /**
     * A null status leaves the enabled state unchanged but still restyles the button.
     */
    override fun onButtonStatusChanged(onSubmit: Boolean?) {
        onSubmit?.let { paymentModeViewModel.setEnabled(it) }
        updatePaymentButtonStyle()
    }

    /**
     * A disabled state only shows the terms error. Offline, only the no-internet dialog appears.
     * For "DC_CC", parameters are sent only when the form validates, so an invalid form does
     * nothing here. Any other method goes to handlePaymentModeSelection.
     */
    override fun onActionClick(action: String) {
        if (paymentModeViewModel.isEnabled()) {
            // Nothing picked yet: the row shown chosen (the default card, which ignores taps) is the method.
            if (paymentModeViewModel.getSelectedPaymentMethod() == null) {
                paymentModeViewModel.getSelectedState()?.let { paymentModeViewModel.setSelectedPaymentMethod(it.type) }
            }
            if (NetworkUtils.isConnected(context)) {
                // Uses the same key and default as onViewReady, so a missing value counts as true.
                val isPaymentV3 = arguments?.getBoolean("isPaymentV3", true).orTrue()
                if (paymentModeViewModel.getSelectedPaymentMethod() == "DC_CC") {
                    getCardForm()?.let { cardForm ->
                        val isSaveCard = cardForm.isSaveCardChecked().orFalse()
                        if (cardForm.validateCardDetails().orFalse()) {
                            setParams(cardForm.getAddNewCardParams(), isSaveCard, isPaymentV3)
                        }
                    }
                } else {
                    handlePaymentModeSelection(isPaymentV3)
                }
            } else {
                InStoreHelper.showNoInternetDialog(context)
            }
        } else {
            showTermsError()
        }
    }

    /**
     * Either dialog's negative button only hides the loader.
     */
    override fun onNegativeClick() = hideLoader()

    /**
     * Flow state 1 clears the new-card form when "DC_CC" is selected. State 3, set by
     * onPayClicked, moves to online payment. Other values do nothing, and the state is not reset
     * here.
     */
    override fun onPositiveClick() {
        hideLoader()
        // The alert type tells which dialog was confirmed
        when (BasePaymentFragment.getFlowState()) {
            1 -> {
                if (paymentModeViewModel.getSelectedPaymentMethod() == "DC_CC") {
                    getCardForm()?.clearFields()
                }
            }

            3 -> {
                inStoreNavigationViewModel.showOnlinePaymentReady()
            }

            else -> {}
        }
    }
}
