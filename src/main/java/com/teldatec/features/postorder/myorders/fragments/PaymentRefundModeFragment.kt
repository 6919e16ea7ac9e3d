/*
 * Shows the refund methods available for a return, lets the user pick one, and stores the choice
 * in the shared ReturnRequestState before signalling the PostOrderViewModel to move on. Setup
 * registers observers on the return-creation and wallet view models, then requests the methods,
 * and the success result fills the adapter. Continue either proceeds at once or, for a wallet
 * refund with no cached availability, chains a wallet-exists check and then a MAF status check,
 * whose observers decide whether to proceed. Wallet availability is cached in
 * BaseSharedPreferences so a later wallet selection can skip the network checks.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.PaymentRefundAdapter
import postorder.returns.analytics.ReturnTracker
import postorder.databinding.ReturnItemsBindingBase
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.returncreation.PaymentRefundModeRequest
import com.teldatec.features.postorder.data.models.returncreation.ReturnPaymentRefundMethods
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import app.postorder.di.PostOrderComponent2
import app.lorletix.LorleTixViewModel
import app.impression.getFragmentString
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import javax.inject.Inject
import app.postorder.orderdetails.PostOrderViewModel
import app.constants3.OrderDetailsHeaderOrderNumberAndDate
import postorder.returns.state.ReturnCreationViewModel
import postorder.returns.state.ReturnRequestState
import textstyles.SpanStyler
import orders.ui.ShipmentUiHelper
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import app.ui.binding.show

class PaymentRefundModeFragment : BaseDaggerFragment<ReturnItemsBindingBase>() {
    @Inject
    lateinit var analytics: ReturnTracker

    @Inject
    lateinit var lorleTixViewModel: LorleTixViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var dataHolder: ReturnRequestState

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    @Inject
    lateinit var returnCreationViewModel: ReturnCreationViewModel

    /**
     * Created with the fragment rather than the view, so the selection and items survive a
     * recreated view that reuses the same binding.
     */
    private val adapter = PaymentRefundAdapter()

    /**
     * Guards the one-time setup so observers are registered and the methods fetched only once per
     * fragment instance, even when initiView runs again.
     */
    private var isInitialized = false

    override fun getLayout() = R.layout.fragment_payment_refund_mode

    override fun initDagger() {
        (component as PostOrderComponent2?)?.injectPaymentRefundModeFragment(this)
    }

    override fun initiView() {
        // Title, toolbar back handler and progress bar belong to the shared activity or are sized
        // from it, so they are reapplied on every call, before the one-time guard.
        activity?.title = getFragmentString(R.string.refund_mode)
        (activity as MyOrdersActivityV3).getToolbar().setNavigationOnClickListener(::onNavigateBack)
        setupProgressView()

        if (isInitialized) return
        isInitialized = true

        binding.setReturnItem(dataHolder)
        binding.returnItems.adapter = adapter
        setCodNoticeText()
        observeReturnMethods()
        observeWalletStatus()
        fetchPaymentRefundMode()

        binding.buttonContinueShopping.background = ShipmentUiHelper.createButtonBackground()

        binding.buttonContinueShopping.setOnClickListener(::onContinueClicked)
        // Order header is shown only when both the order code and date are known
        binding.composeHeader.setContent {
            dataHolder.order?.let { order ->
                order.code?.let { code ->
                    order.date?.let { date ->
                        OrderDetailsHeaderOrderNumberAndDate(orderNumber = code, orderDate = date)
                    }
                }
            }
        }
    }

    /**
     * Loading shows a progress indicator over returnImage, success binds the methods, and failure
     * shows the full error view whose retry refetches the same request.
     */
    private fun observeReturnMethods() {
        returnCreationViewModel.getInternetError.observe(this) { showNoConnectionError() }
        returnCreationViewModel.paymentRefundMethods.observe(this) { result ->
            when (result) {
                is UiResult.MessageLoading -> showProgressBar(binding.returnImage, binding.returnImage)
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.returnImage)
                    bindPaymentMethods(result.data)
                }
                is UiResult.MessageError -> {
                    hideProgressBar(binding.returnImage)
                    showErrorState(::fetchPaymentRefundMode)
                }
            }
        }
    }

    /**
     * The wallet-exists result is handled in three ways: true caches availability and proceeds,
     * false caches unavailability and falls back to the MAF status check, and null shows the
     * wallet error toast.
     */
    private fun observeWalletStatus() {
        lorleTixViewModel.getWalletExistsResultFlow().observe(this) { result ->
            when (result) {
                is UiResult.MessageLoading -> showProgressBar(binding.returnImage, binding.returnImage)
                is UiResult.MessageError -> {
                    hideProgressBar(binding.returnImage)
                    showWalletError()
                }
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.returnImage)
                    val isWalletPresent = result.data
                    if (isWalletPresent != null) {
                        baseSharedPreferences.setWalletAvailable(isWalletPresent)
                        if (isWalletPresent) {
                            proceedToNextStep()
                        } else {
                            // The false value is already cached here, so a later wallet selection
                            // runs the full check again instead of proceeding.
                            lorleTixViewModel.loadMafStatus()
                        }
                    } else {
                        showWalletError()
                    }
                }
            }
        }

        // Only an explicit true from the MAF status counts as a wallet; false and null both show
        // the wallet error, and only true updates the cached flag.
        lorleTixViewModel.getMafStatusResultFlow().observe(this) { result ->
            when (result) {
                is UiResult.MessageLoading -> showProgressBar(binding.returnImage, binding.returnImage)
                is UiResult.MessageError -> {
                    hideProgressBar(binding.returnImage)
                    showWalletError()
                }
                is UiResult.MessageSuccess -> {
                    hideProgressBar(binding.returnImage)
                    val isWalletPresent = result.data
                    if (isWalletPresent == true) {
                        baseSharedPreferences.setWalletAvailable(true)
                        proceedToNextStep()
                    } else {
                        showWalletError()
                    }
                }
            }
        }
    }

    private fun onNavigateBack(v: View) {
        this.analytics.trackPickUpDetailsBack()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onContinueClicked(v: View) {
        handleContinue()
    }

    /**
     * Locates each phrase inside the notice with indexOf and styles the range from its start to
     * start plus its length; the first phrase gets the base span and bold, the second bold and
     * black colour.
     */
    private fun setCodNoticeText() {
        val staticText = getFragmentString(R.string.od_return_methods_cod_notice)
        val targetText1 = getFragmentString(R.string.od_cash_refund_return_method)
        val targetText2 = getFragmentString(R.string.od_cash_refund_return_hypermarket)
        val start1 = staticText.indexOf(targetText1)
        val start2 = staticText.indexOf(targetText2)
        var styledString = SpanStyler.createSpan(staticText, start = start1, end = start1 + targetText1.length)
        styledString = SpanStyler.applyBold(styledString, start = start1, end = start1 + targetText1.length)
        styledString = SpanStyler.applyBold(styledString, start = start2, end = start2 + targetText2.length)
        styledString = SpanStyler.applyColor(styledString, start = start2, end = start2 + targetText2.length, colorRes = com.jalladex.carrefouruae.landeria.R.color.black)
        binding.codNoticeText.text = styledString
    }

    /**
     * The nullable equals returns false when there is no selection or no id, so both cases proceed
     * directly like any non-wallet method. Example: id "wallet" with the cached flag false
     * triggers loadWalletExists, and the outcome arrives through observeWalletStatus.
     */
    private fun handleContinue() {
        val result = adapter.getSelectedItem()

        // A wallet refund needs an existing wallet; check for one unless it is already known
        if (result?.id.equals("WALLET", ignoreCase = true) && baseSharedPreferences.isWalletAvailable) {
            proceedToNextStep()
        } else if (result?.id.equals("WALLET", ignoreCase = true)) {
            lorleTixViewModel.loadWalletExists()
        } else {
            proceedToNextStep()
        }
    }

    private fun showNoConnectionError() {
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getFragmentString(R.string.no_connection_message_text)
        )
    }

    /**
     * The eligibility flag is bound even when the result is null, but the continue button is
     * enabled only once a method list arrives.
     */
    private fun bindPaymentMethods(result: ReturnPaymentRefundMethods?) {
        binding.setEligible(result?.displayCashFlag)
        result?.paymentRefundMethods?.let { paymentRefundModes ->
            adapter.setItems(paymentRefundModes)
            // With exactly one method, the heading text changes to the single-method wording.
            if (paymentRefundModes.size == 1) binding.refundMethodText.text = getFragmentString(R.string.return_your_refund_method)
            binding.buttonContinueShopping.isEnabled = true
        }
    }

    /**
     * The retry button hides the error view before calling onRetry, so the loading state from the
     * new fetch is visible.
     */
    private fun showErrorState(onRetry: () -> Unit) {
        binding.errorEmptyView.apply {
            root.show()
            errorImage.show()
            errorImage.setImageResource(BaseR.drawable.system_error)
            errorMsgText.show()
            errorMsgText.text = getFragmentString(com.jalladex.carrefouruae.landeria.R.string.address_error_message_text)
            errorMsgTwoText.show()
            errorMsgTwoText.text = getFragmentString(com.jalladex.carrefouruae.landeria.R.string.address_fixing_message_text)
            errorButton.show()
            errorButton.text = getFragmentString(com.jalladex.carrefouruae.landeria.R.string.retry_text)
            errorButton.setOnClickListener {
                root.hide()
                onRetry()
            }
        }
    }

    private fun showWalletError() {
        ToastHelper.show(
            ToastType.Error,
            requireContext(),
            getFragmentString(R.string.error_refund_carrefour_wallet),
            yOffset = binding.buttonContinueShopping.height + 8
        )
    }

    /**
     * Reads the adapter's current selection for both the analytics name and the stored refund
     * mode, so what is tracked matches what is stored.
     */
    private fun proceedToNextStep() {
        analytics.trackRefundModeContinue(dataHolder.returnRequestId, adapter.getSelectedItem()?.name)
        dataHolder.refundMode = adapter.getSelectedItem()
        navigationViewModel.notifyReturnRequestStarted()
    }

    private fun setupProgressView() {
        binding.returnProgress.apply {
            // A food consignment has 3 steps with this screen at step 1, otherwise 4 steps at step
            // 2.
            val steps = if (dataHolder.consignment?.isFoodConsignment == true) 3 else 4
            val step = if (dataHolder.consignment?.isFoodConsignment == true) 1 else 2
            // The decor view width is converted from pixels to dp and falls back to 0 when there
            // is no activity window.
            val mActivityWidth = UiHelpers.pxToDp(requireContext(), activity?.window?.decorView?.measuredWidth?.toFloat() ?: 0F).toInt()
            setProgress(steps, step, mActivityWidth)
        }
    }

    private fun fetchPaymentRefundMode() {
        returnCreationViewModel.fetchPaymentRefundMethods(PaymentRefundModeRequest.getRequestData(dataHolder))
    }

    /**
     * Returns the existing binding's root when there is one so the view is not inflated again,
     * which is why the one-time guard in initiView can skip rebinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Both compose views get their compositions created again each time the fragment resumes.
        binding.returnProgress.createComposition()
        binding.composeHeader.createComposition()
    }
}
