/*
 * Builds one row per consignment of an order for a clickable list, filling a data-bound shipment
 * layout and two Compose views from each consignment. bindOrder must run first, because it stores
 * the order and the sorted consignment list that rows and click handlers read. createView reuses a
 * row's binding from its tag and stores the row position in a second tag. Click handlers look the
 * consignment up by that position at click time, so recycled rows act on their current
 * consignment. Navigation, buy-again and cancellation go to the two view models, analytics to the
 * trackers, and each bound row keeps one resume observer on the parent lifecycle.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.country.CountryConfigManager
import app.picker.toBooleanOrFalse
import app.postorder.orderdetails.OrderDetailsViewModel
import app.postorder.orderdetails.PostOrderViewModel
import app.postorder.view.showCancelReasonsBottomSheet
import app.recycler.ClickableItemAdapter
import lorletra.BundleHorizontalScrollView
import checkout.view.showBottomSheet
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Order
import postorder.databinding.ShipmentItemBinding
import dx.FulfilledDeliveredPostOrder
import orders.ui.ShipmentUiHelper
import postorder.buyagain.BuyAgainLabels
import postorder.returns.analytics.OrderTracker
import postorder.util.getItemsCountInBrackets
import shipment.analytics.ShipmentCancelAnalyticsImpl
import shipment.analytics.ShipmentCancelTracker

class ShipmentListAdapter(
    private val lang: String,
    private val navigationViewModel: PostOrderViewModel,
    private val ordersViewModel: OrderDetailsViewModel,
    private val analytics: OrderTracker,
    private val context: Context,
    private val parentLifeCycle: Lifecycle
) : ClickableItemAdapter() {

    /**
     * Read by bindItem and most click handlers. If a row is bound or clicked before bindOrder
     * assigns it, access throws UninitializedPropertyAccessException.
     */
    private lateinit var order: Order
    private var consignments = listOf<Consignment>()
    private var screenName: String = "shipment_details"
    private var journeyName: String = "post_order_journey"
    private var tracker: ShipmentCancelTracker? = ShipmentCancelAnalyticsImpl(context)
    /**
     * Keyed by binding so that rebinding a recycled row can find and remove its previous observer,
     * keeping at most one observer per binding on the parent lifecycle.
     */
    private val resumeObservers = mutableMapOf<ShipmentItemBinding, LifecycleEventObserver>()

    /**
     * Derived from consignments, so it follows the list last set by bindOrder.
     */
    override fun getViewType() = consignments.size


    override fun createView(position: Int, view: View?, container: ViewGroup?): View {
        val currentConsignment = consignments[position]
        // A new binding gets its listeners only here, once. They read the position tag at click
        // time instead of capturing currentConsignment, which would go stale when the view is
        // reused.
        val binding: ShipmentItemBinding = if (view == null) {
            ShipmentItemBinding.inflate(
                LayoutInflater.from(container?.context),
                container, false).apply {
                root.setOnClickListener { view -> onShipmentClick(this, view) }
                viewDetailsButton.setOnClickListener { view -> onShipmentTap(this, view) }
                trackOrderButton.setOnClickListener { view -> onTrackClick(consignments[root.getTag(R.id.position) as Int], view) }
                cancelShipmentButton.setOnClickListener { view -> onCancelShipmentClick(this, view) }
                buyAgainButton.setOnClickListener { onIgnoreClick(it) }
            }
        } else {
            // This cast works only for views returned by this method, because the binding is
            // written into root.tag below.
            view.tag as ShipmentItemBinding
        }
        binding.root.tag = binding

        binding.setTrackable(currentConsignment.canShowLiveTracking())
        // With a null container the row is not filled from the consignment, though the trackable
        // flag and position tag are still set.
        container?.context?.let { bindItem(it, binding, currentConsignment) }

        return binding.root.apply {
            // Set on every call, so a reused view's click handlers index consignments with the
            // position it shows now.
            setTag(R.id.position, position)
        }
    }

    /**
     * The order is stored before the consignments are replaced, because rows built from the new
     * list read order in bindItem and the click handlers.
     */
    fun bindOrder(orderModel: Order, context: Context) {
        order = orderModel
        consignments = ordersViewModel.sortConsignments(context, orderModel.consignments)
        notifyListener()
    }

    private fun bindItem(context: Context, binding: ShipmentItemBinding, consignment: Consignment) {
        binding.setPickup(consignment.isCancellable)
        binding.setDelivery(consignment.canShowBuyAgain())
        binding.setOrderId(BuyAgainLabels.getBuyAgainLabel(context))
        binding.setCancellable(CountryConfigManager.isAddItemSupported())

        // A missing status or amend block counts as not eligible.
        binding.setSelected(consignment.status?.amend?.isEligible ?: false)

        // Cancelled orders show an empty string. Otherwise the amend last-update time is reparsed
        // from yyyy-MM-dd'T'HH:mm to dd MMM yyyy in the country time zone, with an empty string
        // when there is no result.
        binding.setCourierName(if(order.status == "CANCELLED") "" else DateUtils.convertDateFormatWithTimeZone(
            consignment.status?.amend?.lastUpdateTime,
            "yyyy-MM-dd'T'HH:mm",
            "dd MMM yyyy",
            CountryConfigManager.getTimeZone()
        ) ?: "")
        binding.setEstimatedTime(consignment.type)
        binding.setShipmentId(consignment.status?.statusCode ?: "")
        binding.setStatusText(consignment.status?.statusMessage?.getString(lang) ?: "")
        binding.setShipmentLabel(consignment.status?.statusProgress)
        binding.setPickupInfo(consignment.pickupInfo)
        binding.setCarrierName(consignment.soldBy?.sellerName)
        binding.setDeliverySlot(consignment.deliveryInfo?.startTime)
        binding.setDeliveryDate(consignment.deliveryInfo?.endTime)
        binding.setWarehouseName(consignment.status?.statusIcon)
        binding.setReturnable(consignment.isConsignmentMarketPlaceAndExpress)
        binding.setPaid(consignment.expressStoreUnavailable)
        binding.setTrackingNumber(consignment.soldBy?.sellerId)
        binding.setItemCount(consignment.deliveryPromiseIconRes)
        binding.infoSection.setItemId(consignment.generatedName)
        // A consignment with null items is shown with a count of 0.
        binding.infoSection.value.text =  getItemsCountInBrackets(context, context.resources, consignment.items?.size ?: 0)

        // This replaces the buyAgainButton listener set at inflation, on every bind.
        binding.buyAgainButton.setOnClickListener { view -> onReorderClick(consignment, view) }
        // A null order code is sent as an empty string.
        binding.container.setOnClickListener { view -> onViewOrderClick(view) }
        // Delivery content is set only for consignments that are not click and collect; a recycled
        // row's content is cleared otherwise.
        if (consignment.isClickAndCollect().not()) binding.deliveryCompose.apply {
            setContent {
                FulfilledDeliveredPostOrder(
                    sellerName = consignment.sellerName(),
                    status = consignment.fulfilmentMode,
                    showInfo = !consignment.isShipmentQuickMarketPlace().toBooleanOrFalse(),

                    onInfoClick = { title, text -> showBottomSheet(context as AppCompatActivity, title, text) }

                )
            }
        } else binding.deliveryCompose.setContent {}
        // Items are shown in a fixed order: available, out of stock, substituted, then cancelled.
        binding.bundleHorizontalList.apply {
            setContent {
                BundleHorizontalScrollView(
                    listOf(consignment.availableItems,
                        consignment.oosItems,
                        consignment.substitutedItems,
                        consignment.cancelledItems).flatten()
                )
            }
        }


        // Each binding keeps one observer, replaced each time the row is bound. On every
        // ON_RESUME it disposes both compositions of that binding.
        resumeObservers.remove(binding)?.let { parentLifeCycle.removeObserver(it) }
        // Captures this binding, so it must be removed before the binding is rebound, which the
        // removal above does.
        val resumeObserver = LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                binding.deliveryCompose.disposeComposition()
                binding.bundleHorizontalList.disposeComposition()
            }
        }
        resumeObservers[binding] = resumeObserver
        parentLifeCycle.addObserver(resumeObserver)
    }

    /**
     * Builds buy-again items from this consignment's items and sends them with the order code, the
     * consignment code and the "my_order" page value.
     */
    private fun onReorderClick(consignment: Consignment, v: View) {
        navigationViewModel.addAllBuyAgainItems(
            items = ordersViewModel.buildBuyAgainItems(consignment.items),
            orderId = order.code,
            itemCode = consignment.code,
            page = "my_order"
        )
    }

    private fun onViewOrderClick(view: View) {
        navigationViewModel.notifyOrderIdChanged(order.code ?: "")
    }

    /**
     * Looks up the consignment by the row's position tag and hands it to the navigation view model
     * together with the stored order.
     */
    private fun onShipmentClick(binding: ShipmentItemBinding, view: View) {
        analytics.trackShipmentViewed(analytics.getShipmentDetailsScreen(), analytics.getShipmentDetailsScreen())
        consignments[binding.root.getTag(R.id.position) as Int].also { consignment ->
            navigationViewModel.notifyConsignmentDetails(order, consignment)
        }
    }

    /**
     * Same analytics and navigation as onShipmentClick, reached from the view-details button
     * instead of the whole row.
     */
    private fun onShipmentTap(binding: ShipmentItemBinding, view: View) {
        analytics.trackShipmentViewed(analytics.getShipmentDetailsScreen(), analytics.getShipmentDetailsScreen())
        consignments[binding.root.getTag(R.id.position) as Int].also { consignment ->
            navigationViewModel.notifyConsignmentDetails(order, consignment)
        }
    }

    /**
     * Only the localized tracking URL is passed on; the order itself is not used here.
     */
    private fun onTrackClick(consignment: Consignment, view: View) {
        navigationViewModel.notifyShipmentTracking(consignment.localizedTrackingUrl)
    }

    /**
     * The start event is tracked whenever the consignment has a type, even if the sheet is not
     * shown. The sheet opens only when both the order code and the consignment code are non-null.
     */
    private fun onCancelShipmentClick(binding: ShipmentItemBinding, view: View) {
        val orderID = order.code
        consignments[binding.root.getTag(R.id.position) as Int].also {
            val consignmentCode = it.code
            it.type?.let { shipmentType ->
                tracker?.trackCancelShipmentStart(
                    ShipmentUiHelper.mapShipmentType(shipmentType),
                    screenName,
                    journeyName,
                    consignmentCode
                )
            }

            if (orderID != null && consignmentCode != null) {
                // True when any payment method's provider matches "CashOnDelivery" ignoring case.
                // A null payment method list gives null from firstOrNull, so the result is false.
                val isPaymentTypeCOD =
                order.getPaymentMethods()?.firstOrNull {
                    it.paymentProvider.equals(
                        "CashOnDelivery",
                        ignoreCase = true
                    )
                } != null
            // Confirming tracks completion with the chosen reason, then cancels through the view
            // model using the id the sheet returns. Leaving without cancelling tracks an exit.
            // Reasons are fetched by the view model on request and read from its shared
            // cancelReasons state.
            showCancelReasonsBottomSheet(
                activity = (context as AppCompatActivity),
                isCOD = isPaymentTypeCOD,
                consignmentId = consignmentCode,
                cancelCall = { shipmentId, reasonCode ->
                    it.type?.let { shipmentType ->
                        tracker?.trackCancelShipmentComplete(
                            ShipmentUiHelper.mapShipmentType(shipmentType),
                            reasonCode,
                            screenName,
                            journeyName,
                            consignmentCode
                        )
                    }
                    ordersViewModel.cancelConsignment(shipmentId)
                },
                onGaEventNoCancel = {
                    it.type?.let { shipmentType ->
                        tracker?.trackCancelShipmentExit(
                            ShipmentUiHelper.mapShipmentType(shipmentType),
                            screenName,
                            journeyName,
                            consignmentCode
                        )
                    }
                },
                fetchCancelReasonsCallback = {
                    ordersViewModel.getCancelReasons()
                },
                cancelReasonsMutableState = ordersViewModel.cancelReasons
            )
        }
    }
}

    private fun onIgnoreClick(view: View) {
        // No action; bindItem replaces this listener.
    }
}
