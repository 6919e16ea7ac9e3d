/*
 * Shows the delivery-failed summary for one order passed in as a parcelable argument, inside a
 * NowOrderSummaryHostFragmentV2 parent. initiView drives the whole setup: it injects dependencies
 * from the host's component, mounts the compose content, reads the order, wires the three buttons
 * and fills in the support number. The two order buttons report back through an
 * OrderSummaryCallback that the host hands over with setCallback; until then, or when no order
 * code was read, they do nothing. The help button dials the country's customer care number
 * directly.
 */
package app.injection.members

import android.os.Bundle
import android.view.View
import com.cysanex.base.presentation.DataBindingFragment
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import app.di.factory.NetworkModule
import postorder.databinding.OrderDetailsBinding2
import app.country.CountryConfigManager
import javax.inject.Inject

/**
 * Needs a NowOrderSummaryHostFragmentV2 parent and an "order" argument. Use newInstance to supply
 * the argument.
 */
class NowOrderDeliveryFailedFragment : DataBindingFragment<OrderDetailsBinding2>() {

    @Inject
    lateinit var viewModel: NowOrderSummaryViewModel

    /**
     * Set only by loadOrderState; both stay null when the argument is missing or null, which turns
     * the order buttons into no-ops.
     */
    private var orderState: ExpressOrderState? = null
    private var orderCode: String? = null
    private var callback: OrderSummaryCallback? = null


    private fun loadOrderState() {
        if (requireArguments().containsKey("order")) {
            // Get order details
            val order = requireArguments().getParcelable<ExpressOrderState>("order")
            order?.let {
                orderState = it
                orderCode = it.orderCode
                bindOrderCode(it)
            }
        }
    }

    private fun attachToHost() {
        // Throws ClassCastException if the parent is not NowOrderSummaryHostFragmentV2.
        val hostFragment = requireParentFragment() as NowOrderSummaryHostFragmentV2
        hostFragment.component
            .convertOrderRequest(NetworkModule())
            .injectCartFeature(this)
    }

    private fun bindClickListeners() {
        binding.secondaryButton.setOnClickListener(::onViewOrderDetailsClick)
        binding.primaryButton.setOnClickListener(::onOrderAgainClick)
        binding.tvCustomerSupportNumber.setOnClickListener(::onHelpClick)
    }

    private fun bindTitle() {
        // Shows the same number that onHelpClick dials, so the label and the call always match.
        binding.tvCustomerSupportNumber.text = CountryConfigManager.getCustomerCareNumber()
    }

    private fun bindOrderCode(orderState: ExpressOrderState) {
        binding.tvOrderNumber.text = orderState.orderCode
    }

    private fun onViewOrderDetailsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        orderCode?.let { callback?.onTrackOrderClicked(it) }
    }

    private fun onOrderAgainClick(@Suppress("UNUSED_PARAMETER") view: View) {
        orderCode?.let { callback?.onBuyAgainRequested(it) }
    }

    private fun onHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AndroidUtils.dialPhone(requireActivity(), CountryConfigManager.getCustomerCareNumber())
    }

    override fun getLayout() = R.layout.fragment_now_order_delivery_failed_summary

    override fun initiView() {
        // Runs first so the @Inject field, which nothing else in this class assigns, is filled
        // before any later step could read it.
        attachToHost()
        binding.bottomLayoutReturnAllItemView.setContent(DeliveryFailedComposables.content)
        // Reads the argument before the listeners are wired, so clicks can already use orderCode.
        loadOrderState()
        bindClickListeners()
        bindTitle()
    }

    fun setCallback(callback: OrderSummaryCallback) {
        this.callback = callback
    }

    companion object Factory {

        fun newInstance(order: ExpressOrderState) = NowOrderDeliveryFailedFragment().apply {
            val args = Bundle()
            args.putParcelable("order", order)
            arguments = args
        }
    }
}
