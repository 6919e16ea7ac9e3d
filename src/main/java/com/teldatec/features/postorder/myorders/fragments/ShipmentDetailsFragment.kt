/*
 * Shows one shipment of an order: it reads the consignment and order from the fragment arguments,
 * copies them into the shared ReturnRequestState and binds them to the layout's panels. Taps go
 * through the click lambdas to the view models (cancel, buy again, tracking, order info) or open
 * bottom sheets and other activities. Results come back through the LiveData observers set up in
 * observeViewModels, which switch the cancel button, status container, loader and return button.
 * The stored returnability response later decides, when Return is tapped, which return path runs.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.Status
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.UiResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.multiReturns.CheckReturnabilityResponse
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.returnorder.request.ReturnableItemsBody
import com.teldatec.features.postorder.myorders.MultiReturnsFlutterActivity
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import app.impression.getFragmentString
import app.country.CountryConfigManager
import app.picker.toBooleanOrFalse
import destinations.ActionLauncher
import destinations.ActivityDestination
import app.ui.binding.hide
import app.ui.binding.show
import app.constants3.OrderDetailsHeaderOrderNumberAndDate
import app.ui.feedback.ToastHelper
import app.ui.feedback.ToastType
import app.base.compose.ComposableBottomSheet
import app.base.compose.createChildFragmentDialog
import app.postorder.di.PostOrderComponent2
import app.postorder.view.getSerialReturnerComposeView
import app.postorder.view.ReturnLimitPopup
import app.postorder.view.showCancelReasonsBottomSheet
import dx.FulfilledDeliveredPostOrder
import checkout.view.showBottomSheet
import postorder.buyagain.BuyAgainLabels
import app.postorder.orderdetails.OrderDetailsViewModel
import app.postorder.orderdetails.PostOrderViewModel
import postorder.returns.state.ReturnRequestState
import postorder.returns.state.ReturnCreationViewModel
import postorder.returns.analytics.ReturnTracker
import postorder.returns.analytics.OrderTracker
import postorder.returns.analytics.ShipmentTracker
import shipment.analytics.ShipmentCancelTracker
import shipment.analytics.ShipmentCancelAnalyticsImpl
import postorder.databinding.ConsignmentItemBinding
import postorder.util.getItemsCountInBrackets
import orders.ui.ShipmentUiHelper
import app.logging.CrashLogger
import javax.inject.Inject

/**
 * selectedConsignment and selectedOrder stay null until initiView reads the arguments. Every
 * handler reads them through safe calls, so a missing argument makes actions return early or pass
 * nulls on.
 */
class ShipmentDetailsFragment : BaseDaggerFragment<ConsignmentItemBinding>() {
    /**
     * Both names go to the cancel-shipment tracker; screenName also goes to screen analytics and
     * to addBuyAgainToCart.
     */
    private val screenName: String = "shipment_details"
    private val journeyName: String = "post_order_journey"

    override fun getLayout() = R.layout.fragment_order_shipment_details

    @Inject
    lateinit var createReturnAnalytics : ReturnTracker

    @Inject
    lateinit var ordersViewModel: OrderDetailsViewModel

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel

    @Inject
    lateinit var analytics: OrderTracker

    /**
     * Filled in initiView. handleReturnability reads the consignment from here rather than from
     * selectedConsignment, and does nothing past the click tracking while it is null.
     */
    @Inject
    lateinit var dataHolder: ReturnRequestState

    private var selectedConsignment: Consignment? = null
    private var selectedOrder: Order? = null

    @Inject
    lateinit var returnCreationVM: ReturnCreationViewModel

    /**
     * Built in initDagger; while null, every cancel-flow tracking call is skipped by the safe
     * call.
     */
    private var tracker: ShipmentCancelTracker? = null

    /**
     * Set in initiView. It decides both where returnability is fetched (initiView or onResume) and
     * which branch handleReturnability takes.
     */
    private var multiItemReturnsEnabled : Boolean = false

    @Inject
    lateinit var serialReturnerAnalytics: ShipmentTracker

    /**
     * requireContext throws if the fragment is not attached, so this must run after attachment.
     */
    override fun initDagger() {
        (component as PostOrderComponent2?)?.injectShipmentDetailsFragment(this)

        tracker = ShipmentCancelAnalyticsImpl(requireContext())
    }

    /**
     * observeViewModels runs before the returnability request below, so its response always finds
     * an observer.
     */
    override fun initiView() {
        this.activity?.title = getFragmentString(R.string.shipment_details)

        (this.activity as MyOrdersActivityV3).getToolbar().setNavigationOnClickListener { navigateBackFromToolbar(it) }

        analytics.openScreen(requireContext(), screenName)


        observeViewModels()

        // With no arguments nothing is bound and both selected fields stay null.
        arguments?.let {
            selectedConsignment = it.getParcelable("consignment")
            selectedOrder = it.getParcelable("order")
            dataHolder.consignment = selectedConsignment
            dataHolder.order = selectedOrder
            binding.setConsignment(selectedConsignment)
            binding.setOrder(selectedOrder)

            val consignment = selectedConsignment

            val statusText = consignment?.status?.statusMessage?.getString(navigationViewModel.currentLanguage)
            binding.setProductName(statusText)

            val refundSubtitle = consignment?.refundMessage?.getString(navigationViewModel.currentLanguage)
            binding.setProductSubtitle(refundSubtitle)

            binding.setRefundEnabled(CountryConfigManager.isAddItemSupported())

            // Null anywhere in the amend chain counts as not eligible.
            binding.setOooEnabled(consignment?.status?.amend?.isEligible ?: false)
            // Return starts disabled; only the windowClosed or checkReturnability observers turn
            // it on.
            binding.refundPanel.setReturnable(false)
            // The note is empty when there is no lastUpdateTime or the order status is exactly
            // "CANCELLED". Otherwise the time is reformatted from yyyy-MM-dd'T'HH:mm to dd MMM
            // yyyy in the country time zone.
            binding.setRefundNote(consignment?.status?.amend?.lastUpdateTime?.let {
                if (selectedOrder?.status == "CANCELLED")
                    ""
                else
                    DateUtils.convertDateFormatWithTimeZone(
                        it,
                        "yyyy-MM-dd'T'HH:mm",
                        "dd MMM yyyy",
                        CountryConfigManager.getTimeZone()
                    )
            }?:"")
            binding.refundView.setRefundNote(consignment?.refundMessage?.getString(navigationViewModel.currentLanguage))
            binding.productsList.bindConsignment(navigationViewModel, selectedOrder, selectedConsignment)
            binding.refundPanel.setConsignmentStatusText(selectedOrder?.getConsignmentDeliveryAddress(selectedConsignment))
            // A consignment with no items list is counted as 0 items.
            binding.refundPanel.consignmentDate.text = getItemsCountInBrackets(
                requireContext(),
                resources,
                selectedConsignment?.items?.size ?: 0
            )
            binding.refundPanel.reorderAll.setOnClickListener(onTrackingClicked)
            binding.refundPanel.cancel.setOnClickListener(onCancelShipmentClicked)
            binding.refundPanel.setOrderId(BuyAgainLabels.getBuyAgainTitle(requireContext()))
            binding.refundPanel.setExpand(selectedConsignment?.canShowBuyAgain())
            binding.refundPanel.reOrder.setOnClickListener(onBuyAgainClicked)
            binding.refundPanel.contentContainer.setOnClickListener(onOrderInfoClicked)

            // A null consignment makes this comparison false, so no footer is composed for it, the
            // same as for click-and-collect.
            if (selectedConsignment?.isClickAndCollect() == false) {
                binding.refundPanel.footerContainer.setContent {
                    FulfilledDeliveredPostOrder(
                        sellerName = selectedConsignment?.sellerName(),
                        status = selectedConsignment?.fulfilmentMode,
                        showInfo = !( selectedConsignment?.isShipmentQuickMarketPlace().toBooleanOrFalse())
                    ){
                        // The info tap casts the context to AppCompatActivity to host the sheet.
                        title, message -> showBottomSheet(getContext() as AppCompatActivity, title, message)
                    }
                }
            }
            val shipmentId = selectedConsignment?.code

            // Runs only when the consignment has a code. The trigger observer hides the cancel
            // button and shows the cancelled-status message for a shipment cancelled before, the
            // same end state as a successful cancelOrderResult.
            shipmentId?.let {
                ordersViewModel.cancelShipmentTrigger.observe(viewLifecycleOwner){
                    binding.refundPanel.cancel.hide()
                    binding.refundPanel.statusContainer.show()
                }
                // The trigger observer above is attached first, so any value this produces reaches
                // it.
                ordersViewModel.observeCancelledShipment(it)
            }
        }

        binding.actionPanel.contactText.setOnClickListener { onBackButtonClicked(it) }

        // All three must be true. Null status or food flags count as false. For example, a
        // delivered non-food consignment gives false, so the single-item path fetches
        // returnability once below.
        multiItemReturnsEnabled=
            FeatureToggleHelperImp.isFeatureSupported("postorder.multi_item_returns.enabled") &&
                    selectedConsignment?.status?.isDelivered().toBooleanOrFalse() &&
                    selectedConsignment?.isFoodConsignment.toBooleanOrFalse()

        if(!multiItemReturnsEnabled)
        {
            // A missing code is sent as an empty string here, unlike requestReturnableItems, which
            // skips empty codes. The second argument follows the return-policy toggle.
            returnCreationVM.checkReturnability(
                ReturnableItemsBody(selectedConsignment?.code ?: ""),
                FeatureToggleHelperImp.isFeatureSupported("show_return_policy_in_orders")
            )
        }
        binding.actionPanel.trackingText.setOnClickListener(onPackingInfoClicked)

        // The header is composed only when the order has both a code and a date; otherwise the
        // view stays empty.
        binding.refundPanel.description.setContent {
            selectedOrder?.code?.let { code -> selectedOrder?.date?.let { date ->
                OrderDetailsHeaderOrderNumberAndDate(code, date)
            }}
        }
        binding.refundPanel.returnAll.setOnClickListener(onReturnClicked)


    }

    /**
     * In multi-item mode, returnability is fetched again on each resume, so the stored response
     * matches the latest state after coming back from another screen.
     */
    override fun onResume() {
        super.onResume()
        if (multiItemReturnsEnabled) {
            requestReturnableItems()
        }
        binding.refundPanel.footerContainer.createComposition()
        binding.refundPanel.description.createComposition()
    }

    /**
     * Skips the call when the code is null or empty, and always passes false as the second
     * argument.
     */
    private fun requestReturnableItems() {
        if((selectedConsignment?.code ?: "").isNotEmpty()) {
            val returnableItemsBody = ReturnableItemsBody(selectedConsignment?.code ?: "")
            returnCreationVM.checkReturnability(returnableItemsBody, false)
        }
    }

    /**
     * Resolves the activity by action string inside the app's own package. If it cannot be
     * started, the exception is logged and the tap does nothing.
     */
    private fun openTermsAndConditions() {
        val ctx = context ?: return
        val intent = Intent("TermsAndConditionsActivity").apply {
            setPackage(ctx.packageName)
            putExtra("title", getFragmentString(R.string.return_privacy_policy))
            putExtra("ReturnPolicies", true)
        }
        try {
            ctx.startActivity(intent)
        } catch (e: Exception) {
            CrashLogger.log(e)
        }
    }


    private fun observeViewModels() {
        // Only status == true counts as success, so a null status shows the error toast. Both
        // branches are skipped when the fragment has no context.
        ordersViewModel.cancelOrderResult.observe(viewLifecycleOwner) { response ->
            if (response.status == true) {
                context?.let { ctx ->
                    ToastHelper.show(ToastType.Success, ctx, response.message, gravity = Gravity.TOP)

                    // Same end state as the cancelShipmentTrigger observer: the cancel button is
                    // hidden and the cancelled message is shown.
                    binding.refundPanel.cancel.hide()
                    binding.refundPanel.statusContainer.show()
                }
            } else {
                context?.let { ctx ->
                    ToastHelper.show(ToastType.Error, ctx, response.message, gravity = Gravity.TOP)
                }
            }
        }

        // A null status hides the loader too; any other value leaves it as it is.
        ordersViewModel.cancelStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                Status.LOADING -> showProgressBar(binding.loaderView, binding.loaderView)
                Status.SUCCESS, Status.ERROR, null -> hideProgressBar(binding.loaderView)
                else -> Unit
            }
        }

        // When the window is closed, Return is enabled. A null food flag keeps the current label;
        // only an explicit false switches to the item-details label. Whichever of this observer
        // and enableReturnButton runs last sets the final label.
        returnCreationVM.windowClosed.observe(viewLifecycleOwner) { isClosed ->
            if (isClosed){
                binding.refundPanel.setReturnable(true)
                if (selectedConsignment?.isFoodConsignment == false){
                    binding.refundPanel.returnAll.setText(getFragmentString(R.string.returns_item_details_button))
                }
            }else{
                binding.refundPanel.setReturnable(false)
            }
        }


        // An error only hides the loader, leaving the button state and any earlier response
        // unchanged. A success with null data is ignored the same way.
        returnCreationVM.checkReturnability.observe(viewLifecycleOwner){
            when (it) {
                is UiResult.MessageLoading -> { applyLoading(true) }
                is UiResult.MessageSuccess -> {
                    applyLoading(false)
                    it.data?.let { response ->
                        returnabilityResponse = response
                        enableReturnButton()
                    }
                }
                is UiResult.MessageError -> {
                    applyLoading(false)
                }
            }
        }
    }

    private fun applyLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgressBar(binding.loaderView, binding.loaderView)
        } else {
            hideProgressBar(binding.loaderView)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the existing binding root when there is one and otherwise falls back to the base
        // class view.
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }



    /**
     * dialog is declared before it is assigned so the dismiss lambda can refer to the sheet; by
     * the time the user taps, it holds the created dialog.
     */
    private fun showReturnLimitPopup() {
        var dialog: ComposableBottomSheet? = null
        dialog = createChildFragmentDialog(content = {
            ReturnLimitPopup(
                onDismiss = { dialog?.dismiss() },
                onCheckPolicies = { openTermsAndConditions() }
            )
        })
    }


    /**
     * A null shipmentTotal becomes the text "null", which is then sent to analytics and to both
     * sheet callbacks.
     */
    private fun showSerialReturnerBottomSheet(){
        serialReturnerAnalytics.havingIssueClicked(selectedConsignment?.shipmentTotal.toString())
        val shipmentTotal = selectedConsignment?.shipmentTotal.toString()
        var dialog: ComposableBottomSheet? = null
        dialog = createChildFragmentDialog(content = {
            getSerialReturnerComposeView(
                contactUsClick = { onSerialReturnerMessage(shipmentTotal) },
                ctaClick = { onSerialReturnerDismissed(dialog, shipmentTotal) }
            )
        })
    }

    /**
     * The sheet cannot be cancelled by back or outside taps, so only the two buttons close it.
     * Each listener is set only if its view is found.
     */
    private fun showPackingInfoBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.fragment_single_use_packing_info_bottomsheet, null)
        val closeButton = dialogView.findViewById<ImageView>(R.id.iv_close)
        val gotItButton = dialogView.findViewById<Button>(R.id.btn_close)

        closeButton?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        gotItButton?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
    }



    /**
     * dismissAllowingStateLoss lets the sheet close even after the fragment state has been saved.
     */
    private fun onSerialReturnerDismissed(dialog: ComposableBottomSheet?, message: String){
        serialReturnerAnalytics.closeButtonClicked(message)
        dialog?.dismissAllowingStateLoss()
    }
    /**
     * Opening customer care is skipped when the fragment is detached, but the analytics event is
     * still sent.
     */
    private fun onSerialReturnerMessage(msg: String) {
        serialReturnerAnalytics.contactUsClicked(msg)
        context?.let {
            ActionLauncher.launchAction(it, ActivityDestination.CustomerCareActionActivity.route)
        }
    }

    /**
     * Always applies the food-return label, whatever kind of consignment it is.
     */
    private fun enableReturnButton(){
        binding.refundPanel.setReturnable(true)
        binding.refundPanel.returnAll.setText(getFragmentString(R.string.return_button_for_food))
    }

    private val navigateBackFromToolbar = { view: View ->
      this.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Stops silently when the consignment has no type. The start event is tracked before the code
     * checks, so it can fire even when the flow then stops for a missing shipment or order code.
     */
    private val onCancelShipmentClicked = cancelShipment@{ view : View ->
        val type = selectedConsignment?.type ?: return@cancelShipment
        tracker?.trackCancelShipmentStart(
            ShipmentUiHelper.mapShipmentType(type),
            screenName, journeyName,
            selectedConsignment?.code
        )
        val shipmentId = selectedConsignment?.code
        if (shipmentId == null || selectedOrder?.code == null) return@cancelShipment
        // True when any payment method's provider equals "CashOnDelivery", ignoring case; no
        // payment methods gives false.
        val isCod = selectedOrder?.getPaymentMethods()?.find {
            it.paymentProvider.equals(
                "CashOnDelivery",
                true
            )
        } != null
        // The cancel callback tracks completion, asks the view model to cancel, then tracks the
        // cancelled order. The outcome comes back through the cancelOrderResult observer. Closing
        // without cancelling tracks the exit event instead.
        showCancelReasonsBottomSheet(
            activity = context as AppCompatActivity,
            isCOD = isCod,
            consignmentId = shipmentId,
            cancelCall = { consignmentId, reasonCode ->
                tracker?.trackCancelShipmentComplete(
                    ShipmentUiHelper.mapShipmentType(type),
                    reasonCode,
                    screenName,
                    journeyName,
                    consignmentId
                )
                ordersViewModel.cancelConsignment(consignmentId)
                tracker?.trackOrderCancelled(
                    context,
                    selectedConsignment?.shipmentTotal,
                    selectedOrder?.code,
                    selectedConsignment?.code
                )
            },
            onGaEventNoCancel = {
                tracker?.trackCancelShipmentExit(
                    ShipmentUiHelper.mapShipmentType(type),
                    screenName,
                    journeyName,
                    shipmentId
                )
            },
            fetchCancelReasonsCallback = {
                ordersViewModel.getCancelReasons()
            },
            cancelReasonsMutableState = ordersViewModel.cancelReasons
        )
    }

    /**
     * Rebuilds cart items from the consignment's items and sends them with the order code and
     * status code.
     */
    private val onBuyAgainClicked = { view : View ->
        val list = ordersViewModel.buildBuyAgainItems(selectedConsignment?.items)
        navigationViewModel.addBuyAgainToCart(list, selectedOrder?.code, selectedConsignment?.status?.statusCode, screenName)
    }

    /**
     * A null order code is sent as an empty string.
     */
    private val onOrderInfoClicked = { view : View ->
        val id = selectedOrder?.code.orEmpty()
        navigationViewModel.notifyOrderIdChanged(id)
    }

    private val onTrackingClicked = { view : View ->
        navigationViewModel.notifyShipmentTracking(selectedConsignment?.localizedTrackingUrl)
    }

    private val onBackButtonClicked = { view : View ->
        this.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private val onPackingInfoClicked = { _ : View ->
        showPackingInfoBottomSheet()
    }

    /**
     * Passes null when no successful returnability response has been stored yet, so multi-item
     * mode then shows the limit popup.
     */
    private val onReturnClicked = { _ : View ->

        if (this::returnabilityResponse.isInitialized) {
            handleReturnability(returnabilityResponse)
        }else{
            handleReturnability(null)
        }

    }

    /**
     * Assigned only by the checkReturnability success observer; later successes overwrite it.
     */
    lateinit var returnabilityResponse : CheckReturnabilityResponse

    /**
     * The click is tracked before any check, even when the stored consignment is null. In
     * single-item mode, any item flagged as a serial returner opens the serial-returner sheet; for
     * example, one flagged item out of two is enough.
     */
    private fun handleReturnability(response: CheckReturnabilityResponse?) {
        createReturnAnalytics.trackReturnButtonClicked()
        val consignment = dataHolder.consignment ?: return
        val isSerialReturner = consignment.items?.any { it.isSerialReturner.toBooleanOrFalse() }

        if (multiItemReturnsEnabled) {
            navigateToMultiReturns(response)
        } else {//single item
            if (isSerialReturner.toBooleanOrFalse()){
                showSerialReturnerBottomSheet()
            } else {
                navigationViewModel.prepareOrderReturn(dataHolder.order, consignment)
            }
        }
    }

    /**
     * Only returnEligible == true opens the multi-returns screen with the shipment and order
     * codes. Null or false, including a null response, shows the return-limit popup.
     */
    private fun navigateToMultiReturns(response: CheckReturnabilityResponse?) {
        if (response?.returnEligible.toBooleanOrFalse()) {
            val intent = Intent(activity, MultiReturnsFlutterActivity::class.java)
            intent.putExtra("shipmentId", selectedConsignment?.code)
            intent.putExtra("orderCode", dataHolder.order?.code)
            startActivity(intent)
        } else {
            showReturnLimitPopup()
        }
    }

}
