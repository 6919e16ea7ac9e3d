/*
 * Shows a summary of a delivered express order. It reads an ExpressOrderState from its arguments
 * and binds the order number, delivery time and a completed progress bar. It then loads the order
 * details through NowOrderSummaryViewModel to fill in the delivery address. initiView keeps a
 * fixed order: injection runs first so the view model exists, arguments are read before loading so
 * the consignment code is set, and the details are observed before they are fetched. Taps on the
 * action button go to the OrderSummaryCallback that a host sets with setCallback.
 */
package app.injection.members

import android.os.Bundle
import android.view.View
import app.country.CountryConfigManager
import app.di.factory.NetworkModule
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatus2
import com.cysanex.base.presentation.DataBindingFragment
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orders.OrderDetailsResponseV2
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import postorder.databinding.ShipmentStatusBinding4
import javax.inject.Inject

class DeliveredSummaryFragment : DataBindingFragment<ShipmentStatusBinding4?>() {
    /**
     * Set by injectDependencies; reading it before initiView runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var nowOrderSummaryViewModel: NowOrderSummaryViewModel

    /**
     * Stays null unless readOrderArguments finds an order; while null, track taps do nothing and a
     * null consignment code is sent to the view model.
     */
    private var orderCode: String? = null
    private var orderState: ExpressOrderState? = null
    /**
     * Stays null until setCallback is called; until then the safe call skips notifications.
     */
    private var callback: OrderSummaryCallback? = null

    override fun getLayout(): Int = R.layout.fragment_now_order_delivered_summary

    override fun initiView() {
        injectDependencies()
        with(binding!!) {
            composeView.setContent(content = DeliveredSummaryComposables.content)
        }
        setupClickListeners()
        readOrderArguments()
        observeOrderDetails()
        loadOrderDetails()
    }

    private fun observeOrderDetails() {
        // Only MessageSuccess results with non-null data update the UI; other result types are
        // ignored.
        nowOrderSummaryViewModel.getOrderDetails().observe(viewLifecycleOwner) { uiResult ->
            if (uiResult is UiResult.MessageSuccess) {
                uiResult.data?.let { response -> bindDeliveryAddress(response) }
            }
        }
    }

    private fun loadOrderDetails() {
        nowOrderSummaryViewModel.setConsignmentCode(orderCode)
        nowOrderSummaryViewModel.fetchOrderDetails()
    }

    private fun readOrderArguments() {
        // requireArguments throws if no bundle was set; a missing key or a null parcelable leaves
        // the order views unbound.
        if (requireArguments().containsKey("order")) {
            val selectedOrder: ExpressOrderState? =
                requireArguments().getParcelable("order")
            if (selectedOrder != null) {
                orderState = selectedOrder
                orderCode = selectedOrder.orderCode
                bindOrderState(selectedOrder)
                setupProgressBar()
            }
        }
    }

    private fun injectDependencies() {
        // Throws if there is no parent fragment, and the cast throws ClassCastException unless the
        // parent is a NowOrderSummaryHostFragmentV2.
        val parentFragment = requireParentFragment()
        (parentFragment as NowOrderSummaryHostFragmentV2).component.convertOrderRequest(NetworkModule())
            .injectHomeFeature(this)
    }

    private fun setupClickListeners() {
        binding!!.actionButton.setOnClickListener { view: View? -> handleTrackClick(view!!) }
    }

    private fun handleTrackClick(view: View) {
        if (orderCode != null) {
            callback?.onTrackOrderClicked(orderCode)
        }
    }


    private fun bindDeliveryAddress(response: OrderDetailsResponseV2) {
        binding!!.deliveryAddressText.text = response.formattedDeliveryAddress
    }

    private fun bindOrderState(selectedOrder: ExpressOrderState) {
        binding!!.orderNumberText.text = selectedOrder.orderCode
        // Reformats the delivery timestamp to 12-hour time in the country's time zone; a null
        // result shows as empty, and lowercase turns a marker like PM into pm.
        val recievedTime: String? = DateUtils.convertDateFormatWithTimeZone(
            selectedOrder.actualDeliveryDate,
            "yyyy-MM-dd'T'HH:mm",
            "hh:mm a",
            CountryConfigManager.getTimeZone()
        )
        binding!!.etaText.text = (recievedTime ?: "").lowercase()
    }

    private fun setupProgressBar() {
        // Marks four of four steps as reached, with the delivered status name.
        binding!!.statusProgressBar.updateSteps(
            4,
            4,
            ShipmentStatus2.DeliveredStatus.name
        )
    }

    fun setCallback(callback: OrderSummaryCallback) {
        this.callback = callback
    }

    companion object {
        /**
         * Stores the order under the key that readOrderArguments looks up.
         */
        fun newInstance(order: ExpressOrderState): DeliveredSummaryFragment {
            val fragment = DeliveredSummaryFragment()
            val args = Bundle()
            args.putParcelable("order", order)
            fragment.arguments = args
            return fragment
        }
    }
}
