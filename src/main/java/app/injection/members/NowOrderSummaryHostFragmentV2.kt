/*
 * Hosts the status screen for one express order, identified by the consignment code in its
 * arguments, and chooses a child fragment from the order states the view model publishes.
 * `initiView` builds the Dagger component, injects the view model, reads the code, shows the
 * loader, and observes `orderStates`. Each emission hides the loader and routes the list through
 * `handleOrderList`, unless a cancellation has already been recorded. Child screens report back
 * through `OrderSummaryCallback`, and the status child also injects itself from the public
 * `component`. Polling starts in `onResume` and is cancelled in `onPause` and `onDestroy`.
 */
package app.injection.members

import android.os.Bundle
import android.view.View
import app.base.AppComponentHolder
import com.cysanex.base.presentation.DataBindingFragment
import com.cysanex.base.utils.ImageLoader
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import postorder.databinding.OrderStatusFragmentBinding
import postorder.di.DaggerPostOrderComponent
import postorder.di.OrderFeatureDependencies
import javax.inject.Inject
import postorder.orderstatus.viewmodel.ExpressOrderStatusViewModel

class NowOrderSummaryHostFragmentV2 : DataBindingFragment<OrderStatusFragmentBinding>(),
    OrderSummaryCallback {

    @Inject
    lateinit var expressOrderViewModel: ExpressOrderStatusViewModel

    /**
     * This is public so that `NowOrderStatusFragment` can inject itself with it, and it is
     * assigned in `initComponent` before any child exists.
     */
    lateinit var component: OrderFeatureDependencies
    /**
     * This stays null when the argument is absent. With a null code, the case-insensitive `equals`
     * matches only orders whose consignment code is also null.
     */
    private var consignmentCode: String? = null
    /**
     * Once `onOrderStateSelected` sets this, nothing here clears it, so later emissions only hide
     * the loader and leave the cancelled screen in place.
     */
    private var orderCancelled = false

    private fun observeOrders() {
        expressOrderViewModel.orderStates.observe(viewLifecycleOwner) { orderState ->
            showContent()
            if (!orderCancelled) {
                // A null or empty list shows the server-error screen.
                if (orderState.isNullOrEmpty()) showDefaultFragment() else handleOrderList(orderState)
            }
        }
    }

    private fun readConsignmentCode() {
        if (requireArguments().containsKey("EXTRA_CONSIGNMENT_CODE")) {
            consignmentCode = requireArguments().getString("EXTRA_CONSIGNMENT_CODE")
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_now_order_summary_host_v2
    }

    override fun initiView() {
        // The component must be built and injected first, because `observeOrders` uses
        // `expressOrderViewModel`.
        initComponent()
        readConsignmentCode()
        showLoading()
        observeOrders()
    }

    private fun showContent() {
        binding.statusIcon.visibility = View.GONE
        binding.statusFragmentHolder.visibility = View.VISIBLE
    }

    private fun initComponent() {
        component = DaggerPostOrderComponent
            .builder()
            .appComponent(AppComponentHolder.getInstance().getAppComponent())
            .build()
        component.getTrackingApi().inject(this)
    }

    private fun showLoading() {
        ImageLoader.loadMafLoader(requireContext(),binding.statusIcon)
        binding.statusIcon.visibility = View.VISIBLE
    }

    /**
     * Each show method replaces whatever child is in `orderStatusFragmentHolder`. The detail-click
     * listener here opens the order through `onTrackOrderClicked`, using "" when the order code is
     * null.
     */
    private fun showStatus(nowOrderOutcome: NowOrderOutcome, orderState: ExpressOrderState) {
        val nowOrderStatusFragment =
            NowOrderStatusFragment.createFragment(nowOrderOutcome, orderState)
        nowOrderStatusFragment.setOrderDetailClickListener {
            onTrackOrderClicked(orderState.orderCode ?: "")
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.orderStatusFragmentHolder, nowOrderStatusFragment)
            .commit()
    }

    private fun showDeliveredFragment(orderState: ExpressOrderState) {
        val nowOrderStatusFragment =
            DeliveredSummaryFragment.newInstance(orderState)
        nowOrderStatusFragment.setCallback(this@NowOrderSummaryHostFragmentV2)
        childFragmentManager.beginTransaction()
            .replace(R.id.orderStatusFragmentHolder, nowOrderStatusFragment)
            .commit()
    }
    private fun showDeliveryFailedFragment(orderState: ExpressOrderState) {
        val nowOrderStatusFragment =
            NowOrderDeliveryFailedFragment.newInstance(orderState)
        nowOrderStatusFragment.setCallback(this@NowOrderSummaryHostFragmentV2)
        childFragmentManager.beginTransaction()
            .replace(R.id.orderStatusFragmentHolder, nowOrderStatusFragment)
            .commit()
    }

    private fun showTrackingFragment(orderState: ExpressOrderState) {
        val nowOrderStatusFragment = NowOrderPwaSummaryFragment.newInstance(orderState)
        nowOrderStatusFragment.setCallback(this@NowOrderSummaryHostFragmentV2)
        childFragmentManager.beginTransaction()
            .replace(R.id.orderStatusFragmentHolder, nowOrderStatusFragment)
            .commit()
    }

    private fun showDefaultFragment() {
        val nowOrderStatusFragment =
            NowOrderServerErrorFragment.newInstance()
        nowOrderStatusFragment.setCallback(this@NowOrderSummaryHostFragmentV2)
        childFragmentManager.beginTransaction()
            .replace(R.id.orderStatusFragmentHolder, nowOrderStatusFragment)
            .commit()
    }

    // Picks the child screen for the order whose consignment code matches the requested one.
    private fun handleOrderList(orderStates: List<ExpressOrderState>) {
        // For example, a requested code "ab12" matches an order whose code is "AB12". If nothing
        // matches, the error screen is shown and the method returns.
        val orderItem = orderStates.firstOrNull { order -> order.consignmentCode.equals(consignmentCode,ignoreCase = true) }
            ?: run {
                showDefaultFragment()
                return
            }

        when {
            (orderItem.orderStatus == "CANCELLATION_IN_PROGRESS" || orderItem.orderStatus == "CANCELLED") -> {
                showStatus(NowOrderOutcome.ORDER_CANCELLED, orderItem)
            }
            !orderItem.carrierTrackingUrl.isNullOrEmpty() -> {
                showTrackingFragment(orderItem)
            }
            else -> {
                when (orderItem.orderStatus) {
                    "DELIVERY_FAILED" -> showDeliveryFailedFragment(orderItem)
                    "DELIVRED" -> showDeliveredFragment(orderItem)
                    "PENDING_DELIVERY",
                    "DISPATCHED_ON_THE_WAY",
                    "PACKING_COMPLETE",
                    "READY_TO_DISPATCH",
                    "EXPORTED",
                    "DISPATCHED",
                    "DISPATCHED_ARRIVING_SOON",
                    "READY",
                    "AWAITING_UPDATES",
                    "WAITING",
                    "PICKING_STARTED" -> showStatus(NowOrderOutcome.ORDER_CONFIRMED, orderItem)

                    else -> showDefaultFragment()
                }
            }
        }
    }

    /**
     * A null state is ignored. Setting the flag before showing the cancelled view keeps later
     * polled emissions from replacing it, and polling is cancelled and then started again.
     */
    override fun onOrderStateSelected(orderState: ExpressOrderState?) {
        orderState ?: return
        orderCancelled = true
        expressOrderViewModel.cancelParentJob()
        expressOrderViewModel.startPolling()
        showStatus(NowOrderOutcome.ORDER_CANCELLED, orderState)
    }

    /**
     * This lets child screens switch the host's loader on and off.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) showLoading() else showContent()
    }

    override fun onBuyAgainRequested(orderId: String?) {
        MyOrdersActivityV3.startBuyAgain(
            requireContext(),
            orderId ?: ""
        )
    }

    override fun onTrackOrderClicked(orderId: String?) {
        MyOrdersActivityV3.startOrder(
            requireContext(),
            orderId ?: ""
        )
    }

    companion object {
        /**
         * A null consignment code is stored as given and is read back as null in
         * `readConsignmentCode`.
         */
        fun newInstance(consignmentCode: String?) = NowOrderSummaryHostFragmentV2().apply {
            arguments = Bundle().apply {
                putString("EXTRA_CONSIGNMENT_CODE", consignmentCode);
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling is cancelled both here and in `onPause`, and only `onResume` and
        // `onOrderStateSelected` start it again.
        expressOrderViewModel.cancelParentJob()
    }

    override fun onPause() {
        super.onPause()
        expressOrderViewModel.cancelParentJob()
    }

    override fun onResume() {
        super.onResume()
        expressOrderViewModel.startPolling()
    }
}
