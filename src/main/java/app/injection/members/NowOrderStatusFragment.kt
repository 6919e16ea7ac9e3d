/*
 * Shows the confirmed or cancelled outcome of one express order in a Compose view inside a
 * data-binding layout. It injects itself through the component of its parent
 * `NowOrderSummaryHostFragmentV2`, so it only works as that host's child. `initiView` sets up the
 * content, starts observing, and then reads the order from the arguments. It hands the order's
 * code to the view model and fetches order details. A successful result writes the delivery
 * address into Compose state, which redraws the cancelled view, while a loading flag toggles the
 * loader image.
 */
package app.injection.members

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cysanex.base.presentation.DataBindingFragment
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orders.OrderDetailsResponseV2
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import app.orderview.compose.OrderCancelledView
import app.orderview.compose.OrderConfirmedView
import postorder.databinding.StatusComposeBinding
import javax.inject.Inject
import app.di.factory.NetworkModule

class NowOrderStatusFragment : DataBindingFragment<StatusComposeBinding>() {

    companion object {
        /**
         * The order goes into the arguments bundle under "order" and the outcome under "outcome",
         * so a recreated instance shows the same outcome.
         */
        fun createFragment(nowOrderStatus: NowOrderOutcome,
                           order: ExpressOrderState?) = NowOrderStatusFragment().apply {
            arguments = Bundle().apply {
                putParcelable("order", order)
                putSerializable("outcome", nowOrderStatus)
            }
        }
    }

    @Inject
    lateinit var nowOrderSummaryViewModel: NowOrderSummaryViewModel

    /**
     * This is read from the arguments on every access, and a missing or wrongly typed value falls
     * back to `ORDER_CONFIRMED`.
     */
    private val orderStatus: NowOrderOutcome
        get() = requireArguments().getSerializable("outcome") as? NowOrderOutcome ?: NowOrderOutcome.ORDER_CONFIRMED
    /**
     * The host sets this after creating the fragment, and while it is null, detail clicks do
     * nothing.
     */
    private var orderDetailClickListener: (() -> Unit)? = null
    /**
     * These are Compose state holders, so assigning `value` recomposes the content set in
     * `initiView`. Only the cancelled view reads them, and both start as "".
     */
    private val orderCode: MutableState<String> = mutableStateOf("")
    private val deliveryAddress: MutableState<String> = mutableStateOf("")

    override fun getLayout(): Int {
        return R.layout.fragment_now_order_status
    }

    override fun initiView() {
        // This must run first because it injects `nowOrderSummaryViewModel`, and the observers and
        // `readArguments` use that `lateinit` property.
        registerWithParent()

        binding.nowOrderStatus.setContent {
            when (this@NowOrderStatusFragment.orderStatus) {
                NowOrderOutcome.ORDER_CONFIRMED -> {
                    OrderConfirmedView(orderDetailClick = ::onViewOrderDetailClick)
                }
                NowOrderOutcome.ORDER_CANCELLED -> {
                    OrderCancelledView(
                        orderDetailClick = ::onViewOrderDetailClick,
                        keepShoppingClick = ::keepShoppingClick,
                        orderNumber = this@NowOrderStatusFragment.orderCode.value,
                        deliveryAddress = this@NowOrderStatusFragment.deliveryAddress.value
                    )
                }
                else -> {}
            }
        }

        ImageLoader.loadMafLoader(requireContext(),binding.loaderImage)

        observeOrderDetails()
        readArguments()
    }

    private fun observeOrderDetails() {
        nowOrderSummaryViewModel.getOrderDetails().observe(viewLifecycleOwner) {
            when(it) {
                is UiResult.MessageSuccess -> {
                    // Only a `MessageSuccess` with non-null data updates the address, and every
                    // other result leaves it unchanged.
                    it.data?.let { updateDeliveryAddress(it) }
                }
                else -> {}
            }
        }
        nowOrderSummaryViewModel.getLoading().observe(viewLifecycleOwner) {
            // Only `true` shows the loader, while `false` or null hides it.
            if (it == true) binding.loaderImage.visibility = View.VISIBLE else binding.loaderImage.visibility = View.GONE
        }
    }

    private fun readArguments() {
        // With no order, or a null one, neither the consignment code nor the displayed code is
        // set, but the fetch still runs.
        if (requireArguments().containsKey("order")) {
            requireArguments().getParcelable<ExpressOrderState>("order")?.let {
                nowOrderSummaryViewModel.setConsignmentCode(it.orderCode)
                setOrderCode(it)
            }
        }
        nowOrderSummaryViewModel.fetchOrderDetails()
    }

    /**
     * The cast throws if the parent is a different fragment. The host sets `component` in its
     * `initiView` before it creates any child, so the component exists here.
     */
    private fun registerWithParent() {
        (requireParentFragment() as NowOrderSummaryHostFragmentV2)
            .component.convertOrderRequest(NetworkModule())
            .injectCheckoutFeature(this)
    }

    private fun keepShoppingClick() {
        activity?.finish()
    }

    private fun onViewOrderDetailClick() {
        orderDetailClickListener?.invoke()
    }

    private fun updateDeliveryAddress(details: OrderDetailsResponseV2) {
        deliveryAddress.value = details.getFormattedDeliveryAddressText()
    }

    private fun setOrderCode(sampleOrder: ExpressOrderState) {
        // A null order code is shown as "".
        orderCode.value = sampleOrder.orderCode ?: ""
    }

    fun setOrderDetailClickListener(orderDetailClickListener: () -> Unit) {
        this.orderDetailClickListener = orderDetailClickListener
    }
}
