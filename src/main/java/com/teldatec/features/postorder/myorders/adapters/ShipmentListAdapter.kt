/*
 * Binds an order's consignments into reusable list rows and sends each row's buttons to
 * navigation, analytics and shipment cancellation. updateOrder must run before any row is bound,
 * because binding and the click handlers read the lateinit order. A row is inflated once and then
 * recycled, so listeners set at inflation find their current consignment through the position tag
 * that getView writes on every call. Each binding keeps one lifecycle observer in resumeObservers,
 * swapped on every rebind, which calls j on both compose views whenever the parent lifecycle
 * resumes.
 */
package com.teldatec.features.postorder.myorders.adapters

import analytics.ShipmentAnalytics
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cancellation.CancelShipmentDialog
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.databinding.ViewShipmentItemBinding
import config.AppConfig
import dialogs.InfoDialogs
import formatters.ItemCountFormatter
import listadapter.LinearListAdapter
import sellerinfo.SellerInfo
import settings.PostOrderSettings
import shipmentitems.ShipmentItems
import shipments.ShipmentType
import tracking.CancellationTracker
import tracking.CancellationTrackerImpl
import viewmodels.NavigationViewModel
import viewmodels.OrdersViewModel

class ShipmentListAdapter(
    private val lang: String,
    private val navigationViewModel: NavigationViewModel,
    private val ordersViewModel: OrdersViewModel,
    private val analytics: ShipmentAnalytics,
    private val context: Context,
    private val parentLifeCycle: Lifecycle,
) : LinearListAdapter() {

    /**
     * Starts empty, so getCount returns 0 and no row is bound until updateOrder supplies a list.
     */
    private var consignments = listOf<Consignment>()
    private lateinit var order: Order
    private var screenName = "shipment_details"
    private var journeyName = "post_order_journey"
    private var tracker: CancellationTracker? = CancellationTrackerImpl(context)
    /**
     * Keyed by binding, not by position, so a recycled row holds at most one observer on
     * parentLifeCycle however often it is rebound.
     */
    private val resumeObservers = mutableMapOf<ViewShipmentItemBinding, LifecycleEventObserver>()
    override fun getCount(): Int {
        return consignments.size
    }

    override fun getView(position: Int, convertView: View?, group: ViewGroup?): View {
        val view: View
        val consignment = consignments[position]
        val binding: ViewShipmentItemBinding
        // Listeners are wired only when a view is first inflated, and they capture the binding
        // rather than a consignment because the binding is later reused for other positions.
        if (convertView == null) {
            val parent = group
            binding = ViewShipmentItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            binding.root.setOnClickListener {
                onItemClicked(
                    binding,
                    it
                )
            }
            binding.btnShipmentDetails.setOnClickListener {
                onItemDetailsClicked(
                    binding,
                    it
                )
            }
            // The consignment is looked up when the button is clicked, so a row recycled from
            // position 0 to position 5 opens the tracking URL of consignment 5.
            binding.btnTrackShipment.setOnClickListener {
                onTrackingClicked(
                    consignments[binding.root.getTag(R.id.position) as Int],
                    it
                )
            }
            binding.btnCancelShipment.setOnClickListener {
                onCancelClicked(
                    binding,
                    it
                )
            }
            binding.btnBuyAgain.setOnClickListener {
                onEmptyClicked(
                    it
                )
            }
            view = binding.root
        } else {
            view = convertView
            binding = view.tag as ViewShipmentItemBinding
        }
        view.tag = binding
        binding.setCanShowLiveTracking(consignment.canShowLiveTracking())
        group?.context?.let { bindConsignment(it, binding, consignment) }
        // Written after binding under the R.id.position key, so it does not clash with the plain
        // tag, and every position-based click handler reads it.
        view.setTag(R.id.position, position)
        return view
    }

    fun updateOrder(order: Order, context: Context) {
        this.order = order
        // Rows index this display list from the view model, not order.consignments directly, so
        // positions and counts follow whatever that call returns.
        consignments = ordersViewModel.getDisplayConsignments(context, order.consignments)
        notifyDataSetChanged()
    }

    private fun bindConsignment(
        context: Context,
        binding: ViewShipmentItemBinding,
        consignment: Consignment
    ) {
        binding.apply {
            setIsCancellable(consignment.isCancellable)
            setCanShowBuyAgain(consignment.canShowBuyAgain())
            setIsSettingEnabled(PostOrderSettings.isEnabled(context))
            setIsDisplayFlagEnabled(AppConfig.isDisplayFlagEnabled())
            setIsAmendEligible(consignment.status?.amend?.isEligible ?: false)
            // For a cancelled order the amend time is blank; otherwise it is reformatted from
            // "yyyy-MM-dd'T'HH:mm" to "dd MMM yyyy" in the app locale, and a null result from
            // formatDate also becomes an empty string.
            val isCancelled = order.status == "CANCELLED"
            setAmendLastUpdateTime(
                if (!isCancelled)
                    DateUtils.formatDate(
                        consignment.status?.amend?.lastUpdateTime,
                        "yyyy-MM-dd'T'HH:mm",
                        "dd MMM yyyy",
                        AppConfig.getLocale()
                    )
                        ?: ""
                else ""
            )
            setShipmentType(consignment.type)
            setStatusCode(consignment.status?.statusCode ?: "")
            setStatusMessage(consignment.status?.statusMessage?.getString(lang) ?: "")
            setStatusProgress(consignment.status?.statusProgress)
            setPickupInfo(consignment.pickupInfo)
            setSellerName(consignment.soldBy?.sellerName)
            setDeliveryStartTime(consignment.deliveryInfo?.startTime)
            setDeliveryEndTime(consignment.deliveryInfo?.endTime)
            setStatusIcon(consignment.status?.statusIcon)
            setIsMarketPlaceAndExpress(consignment.isConsignmentMarketPlaceAndExpress)
            setSellerId(consignment.soldBy?.sellerId)
            setDeliveryPromiseIcon(consignment.deliveryPromiseIconRes)

            layoutOrderItemHeader.setShipmentName(consignment.generatedName)

            // A null items list counts as 0 items.
            layoutOrderItemHeader.tvItemCount.text = ItemCountFormatter.format(
                context,
                context.resources,
                consignment.items?.size ?: 0
            )

            // This replaces the buy-again listener set at inflation, so every rebind points it at
            // the consignment being bound now.
            btnBuyAgain.setOnClickListener(
                {
                    onBuyAgainClicked(
                        consignment,
                        it
                    )
                }
            )

            btnOrderDetails.setOnClickListener({ onOrderDetailsClicked(it) })

            composeProductDetailsMessage.apply {
                // Click-and-collect rows get empty content so that a recycled row does not keep
                // the previous consignment's seller info.
                if (!consignment.isClickAndCollect)
                setContent {
                    SellerInfo(
                        consignment.sellerName(),
                        consignment.fulfilmentMode,
                        onCallAction = { title, message ->
                            InfoDialogs.show(context as AppCompatActivity, title, message)
                        },
                    )
                } else setContent {}
            }
            // Items are shown as one list in a fixed order: available, out of stock, substituted,
            // then cancelled.
            composeCashBackMessage.setContent {
                ShipmentItems(
                    list = listOf(
                        consignment.availableItems,
                        consignment.oosItems,
                        consignment.substitutedItems,
                        consignment.cancelledItems
                    ).flatten()
                )
            }
            // The old observer for this binding is removed before a new one is added; without
            // this, each rebind would leave another observer on parentLifeCycle.
            resumeObservers.remove(binding)?.let { parentLifeCycle.removeObserver(it) }
            parentLifeCycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        composeProductDetailsMessage.j()
                        composeCashBackMessage.j()
                    }
                }
            }.also { resumeObservers[binding] = it })
        }
    }

    private fun onBuyAgainClicked(consignment: Consignment, view: View) {
        val productList = ordersViewModel.getBuyAgainItems(consignment.items)
        // The consignment's status code can be null here and is passed through unchanged, with
        // "my_order" as the fixed source value.
        navigationViewModel.openBuyAgain(productList, order.code, consignment.status?.statusCode, "my_order")
    }

    private fun onOrderDetailsClicked(view: View) {
        // A null order code is sent as an empty string.
        navigationViewModel.openOrderDetails(order.code ?: "")
    }

    private fun onItemClicked(binding: ViewShipmentItemBinding, view: View) {
        // Both the row and its details button log the same event and open the same shipment
        // details screen for the consignment at the tagged position.
        analytics.trackEvent(analytics.getEventName(), analytics.getEventName())
        navigationViewModel.openShipmentDetails(order, consignments[binding.root.getTag(R.id.position) as Int])
    }

    private fun onItemDetailsClicked(binding: ViewShipmentItemBinding, view: View) {
        analytics.trackEvent(analytics.getEventName(), analytics.getEventName())
        navigationViewModel.openShipmentDetails(order, consignments[binding.root.getTag(R.id.position) as Int])
    }

    private fun onTrackingClicked(consignment: Consignment, view: View) {
        navigationViewModel.openTrackingUrl(consignment.localizedTrackingUrl)
    }

    private fun onCancelClicked(binding: ViewShipmentItemBinding, view: View) {
        val orderId = order.code
        val consignment = consignments[binding.root.getTag(R.id.position) as Int]
        val shipmentId = consignment.code
        val orderType = consignment.type

        // The click is tracked only when the consignment has a type, but the dialog depends on
        // that separately: it opens only when both the order code and the shipment code are
        // non-null.
        orderType?.let { tracker?.trackCancelClicked(ShipmentType.fromValue(it), screenName, journeyName, shipmentId) }

        if (orderId != null && shipmentId != null) {
            // Cash on delivery orders are shown a different cancellation dialog
            val isCOD = order.paymentMethods?.any { it.paymentProvider.equals("CashOnDelivery", true) } == true
            // The context is cast to AppCompatActivity, so the adapter must be built with an
            // activity context or this throws ClassCastException.
            CancelShipmentDialog.show(context as AppCompatActivity, isCOD, shipmentId,
                onYesClick = { id, reasonCode ->
                    consignment.type?.let {
                        tracker?.trackCancelConfirmed(ShipmentType.fromValue(it), reasonCode, screenName, journeyName, shipmentId)
                    }
                    ordersViewModel.cancelShipment(id)
                },
                onDontKnow = {
                    consignment.type?.let {
                        // The "don't know" choice is only tracked as a dismissal, while closing
                        // with no tells the view model through onCancelDialogClosed.
                        tracker?.trackCancelDismissed(ShipmentType.fromValue(it), screenName, journeyName, shipmentId)
                    }
                },
                onNoClick = { ordersViewModel.onCancelDialogClosed() },
                ordersViewModel.getCancelDialogData()
            )
        }
    }

    private fun onEmptyClicked(view: View) {
    }
}
