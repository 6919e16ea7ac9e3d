/*
 * Shows live tracking for one order in a WebView and lets the user cancel it while its status
 * allows. initiView sets everything up in a fixed order: it injects dependencies, wires listeners,
 * reads the order argument, registers view-model observers, loads the tracking page and requests
 * the cancel button's state. A cancel goes from the cancel button through a reasons bottom sheet
 * to NowOrderSummaryViewModel.cancelOrder. The answer returns through the cancel-result observer,
 * which hands the order to the host's OrderSummaryCallback or shows an error alert. One view model
 * comes from the host component; a second, built locally, supplies cancel reasons.
 */
package app.injection.members

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.model.data.DataState
import com.cysanex.base.presentation.DataBindingFragment
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import app.di.factory.NetworkModule
import app.di5.AppContextModule
import app.di15.AppProvidersModule
import app.postorder.di.PostOrderComponent
import app.postorder.orderdetails.OrderDetailsViewModel
import app.postorder.view.showCancelReasonsBottomSheet
import app.orders.tracking.OrderTrackingEvents
import app.orders.tracking.OrderTrackingTracker
import orders.ui.ShipmentUiHelper
import shipment.analytics.ShipmentCancelAnalyticsImpl
import shipment.analytics.ShipmentCancelTracker
import postorder.databinding.OrderPwaBaseBinding
import javax.inject.Inject

class NowOrderPwaSummaryFragment : DataBindingFragment<OrderPwaBaseBinding>() {

    @Inject
    lateinit var nowOrderSummaryViewModel: NowOrderSummaryViewModel
    /**
     * Not injected; assigned in injectDependencies from a separately built PostOrderComponent and
     * used only for cancel reasons.
     */
    lateinit var newOrderViewModel: OrderDetailsViewModel

    private var orderState: ExpressOrderState? = null
    private var orderCode: String? = null
    private var callback: OrderSummaryCallback? = null

    private var orderStatusPresenter: OrderTrackingEvents? = null

    private var tracker: ShipmentCancelTracker? = null

    override fun getLayout() = R.layout.fragment_now_order_pwa_summary

    override fun initiView() {
        // Must come first: observeViewModel and loadCancelCta read nowOrderSummaryViewModel, which
        // is lateinit and throws if read while unset.
        injectDependencies()
        bindClickListeners()
        readOrderArguments()
        observeViewModel()
        setupWebView()
        loadCancelCta()

        orderStatusPresenter = OrderTrackingTracker(requireContext())
        tracker =  ShipmentCancelAnalyticsImpl(requireContext())
        // Requires the order argument with a non-null status and code; the !! operators throw
        // NullPointerException otherwise.
        orderStatusPresenter?.trackOrderTracking(orderState?.orderStatus!!, orderCode!!)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // A missing order or tracking URL leaves the WebView empty, but its settings are still
        // applied below.
        orderState?.let {
            val url = it.localizedTrackingUrl
            if (url != null) {
                binding.webViewOrderPwa.loadUrl(url)
            }
        }

        AndroidUtils.attachConsoleLogger(binding.webViewOrderPwa)
        binding.webViewOrderPwa.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // No-cache mode plus clearing the cache including disk files makes the WebView load
            // the tracking page from the network instead of a stored copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
        }

        binding.webViewOrderPwa.clearCache(true)
    }

    private fun injectDependencies() {
        val hostFragment = requireParentFragment() as NowOrderSummaryHostFragmentV2
        hostFragment.component
            .convertOrderRequest(NetworkModule())
            .injectOrderFeature(this)

        // A second graph, independent of the host component, supplies the OrderDetailsViewModel
        // that loads cancel reasons for the bottom sheet.
        val component =  PostOrderComponent.builder()
            .setAppModule(AppContextModule(activity?.application))
            .build()
            .create(AppProvidersModule())
        newOrderViewModel = component.getOrderDetailsProvider()
    }

    private fun readOrderArguments() {
        if (requireArguments().containsKey("order")) {
            // Get order details
            val order = requireArguments().getParcelable<ExpressOrderState>("order")
            order?.let {
                orderState = it
                orderCode = it.orderCode
            }
        }
    }

    private fun loadCancelCta() {
        // The answer comes back through the cancel-CTA observer that observeViewModel registered
        // before this call.
        val orderCode = orderState?.consignmentCode
        nowOrderSummaryViewModel.updateCancelCtaEnabled(orderCode)
    }

    private fun observeViewModel() {
       // Values must be non-null because of the !!; each one is forwarded to the host unchanged.
       nowOrderSummaryViewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading!!) {
                callback?.onLoadingChanged(true)
            } else {
                callback?.onLoadingChanged(false)
            }
        }

        nowOrderSummaryViewModel.getCancelCtaEnabled().observe(viewLifecycleOwner) { isEnabled ->

            var isVisible =  isOrderCancellableStatus(orderState?.orderStatus)
            if(isVisible) {
                isVisible = isEnabled!!
            }
            setCancelButtonVisible(isVisible)
        }

        nowOrderSummaryViewModel.getCancelResult().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // State 1 means the request succeeded; any other state shows the error message
                if (result.status.currentState == DataState.State.SUCCESS) {
                    if (result.data.status == true) {
                        // A confirmed cancellation passes the order state read from the arguments,
                        // not data from the response, to the host.
                        orderState?.let { callback?.onOrderStateSelected(it) }
                    } else {
                        AlertDialogUtils.showAlert(
                            context,
                            result.data.message ?: "",
                            "ERROR",
                            requireContext().getString(LandeRiaR.string.ok),
                            null
                        )
                    }
                } else {
                    AlertDialogUtils.showAlert(
                        context,
                        result.message ?: "",
                        "ERROR",
                        requireContext().getString(LandeRiaR.string.ok),
                        null
                    )
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding.btnViewOrderDetails.setOnClickListener(::onConfirmClick)
        // Tapping the cancel button runs onTrackClick, which starts the cancel flow.
        binding.btnCancelOrder.setOnClickListener(::onTrackClick)
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        orderCode?.let {
            // Requires a non-null order status because of the !!; the event is tracked before the
            // host is asked to open order tracking.
            orderStatusPresenter?.trackOrderDetailsClicked(orderState?.orderStatus!!, it)
            callback?.onTrackOrderClicked(it)
        }
    }

    private fun onTrackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The start event is only sent when the order has a delivery proposition, while the dialog
        // is shown either way.
        orderState?.deliveryProposition?.let { deliveryProposition ->
            tracker?.trackCancelShipmentStart(ShipmentUiHelper.mapShipmentType(deliveryProposition), "now_order_tracking", "now_order_tracking", orderState?.consignmentCode)
        }
        showCancelDialog()
    }

    private fun isOrderCancellableStatus(status: String?): Boolean {
        return status?.let {
            // Exact, case-sensitive match against these three statuses; a null status gives false.
            it == "READY" ||
                    it == "PICKING_STARTED" ||
                    it == "AWAITING_UPDATES"
        } ?: false
    }
    private fun setCancelButtonVisible(visible: Boolean) {
        binding.btnCancelOrder.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showCancelDialog() {
        val consignmentCode = orderState?.consignmentCode

        // Without a consignment code no sheet is shown, because both the sheet and the tracked
        // events are keyed by it.
        consignmentCode?.let {
            // The activity cast throws if the host is not an AppCompatActivity. Confirming a
            // reason tracks completion and sends the cancel request, whose result reaches the
            // cancel-result observer; leaving without cancelling only tracks an exit event.
            // Reasons are fetched on demand into newOrderViewModel.cancelReasons, which the sheet
            // reads.
            showCancelReasonsBottomSheet(
                activity = activity as AppCompatActivity,
                isCOD = orderState?.isCod() == true,
                consignmentId = consignmentCode,
                cancelCall = { shipmentId, reasonCode ->
                    orderState?.deliveryProposition?.let { deliveryProposition ->
                        // Track shipment cancel complete with the chosen reason
                        tracker?.trackCancelShipmentComplete(
                            ShipmentUiHelper.mapShipmentType(deliveryProposition),
                            reasonCode, "now_order_tracking", "now_order_tracking", consignmentCode
                        )
                    }
                    nowOrderSummaryViewModel.cancelOrder(shipmentId)
                },
                onGaEventNoCancel = {
                    orderState?.deliveryProposition?.let { deliveryProposition ->
                        // Track shipment cancel exit
                        tracker?.trackCancelShipmentExit(
                            ShipmentUiHelper.mapShipmentType(deliveryProposition), "now_order_tracking", "now_order_tracking", consignmentCode
                        )
                    }
                },
                fetchCancelReasonsCallback = { newOrderViewModel.getCancelReasons() },
                cancelReasonsMutableState = newOrderViewModel.cancelReasons
            )
        }
    }

    /**
     * The host must call this for loading, cancel and tracking results to reach it; events before
     * that go nowhere.
     */
    fun setCallback(callback: OrderSummaryCallback) {
        this.callback = callback
    }

    companion object Factory {

        fun newInstance(order: ExpressOrderState) = NowOrderPwaSummaryFragment().apply {
            val args = Bundle()
            args.putParcelable("order", order)
            arguments = args
        }
    }
}
