/*
 * Serves as a shared message hub for the post-order screens. Callers invoke a notify or action
 * method, which wraps its arguments, mostly in a Bundle under fixed string keys, and hands the
 * result to notifyLiveDataValue for one private event holder; observers read the matching public
 * LiveData. The string keys are the only contract between sender and receiver, so renaming one on
 * either side leaves the other reading null. Apart from these holders the class keeps no state of
 * its own, and the three buy-again methods also report each click to the tracker after pushing
 * their event.
 */
package app.postorder.orderdetails

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainItem
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder

import app.analytics5.BuyAgainTracker

/**
 * The preferences are used only for currentLanguage, and the tracker only for the buy-again click
 * reports.
 */
class PostOrderViewModel(application: Application,
                         private val sharedPreferences: BaseSharedPreferences,
                         private val analytics: BuyAgainTracker
) : DataViewModel(application, null) {
    /**
     * Every private holder here is paired with a public read-only LiveData view of the same
     * object, so only this class can push values while screens can only observe them.
     */
    private val consignmentDetailsEvent = SingleLiveEvent2<Bundle>()
    val consignmentDetails: LiveData<Bundle>
        get() = consignmentDetailsEvent

    private val itemSubstitutionEvent = SingleLiveEvent2<Bundle>()
    val itemSubstitution: LiveData<Bundle> get() = itemSubstitutionEvent

    private val canCancelEvent = SingleLiveEvent2<Boolean>()
    val canCancel: LiveData<Boolean> get() = canCancelEvent

    private val canReturnEvent = SingleLiveEvent2<Boolean>()
    val canReturn: LiveData<Boolean> get() = canReturnEvent

    private val selectedOrderEvent = SingleLiveEvent2<Order>()
    val selectedOrder: LiveData<Order> get() = selectedOrderEvent

    private val shipmentTrackingEvent = SingleLiveEvent2<Bundle>()
    val shipmentTracking: LiveData<Bundle>
        get() = shipmentTrackingEvent

    private val refreshOrderEvent = SingleLiveEvent2<Boolean>()
    val refreshOrder: LiveData<Boolean> get() = refreshOrderEvent

    private val orderIdEvent = SingleLiveEvent2<Bundle>()
    val orderId: LiveData<Bundle> get() = orderIdEvent

    private val quantityUpdateEvent = SingleLiveEvent2<Bundle>()
    val quantityUpdate: LiveData<Bundle> get() = quantityUpdateEvent

    private val cancelOrderEvent = SingleLiveEvent2<Boolean>()
    val cancelOrder: LiveData<Boolean> get() = cancelOrderEvent

    private val refundStatusEvent = SingleLiveEvent2<Boolean>()
    val refundStatus: LiveData<Boolean> get() = refundStatusEvent

    private val refreshListEvent = SingleLiveEvent2<Bundle>()
    val refreshList: LiveData<Bundle> get() = refreshListEvent

    private val returnOrderCreatedEvent = SingleLiveEvent2<Boolean>()
    val returnOrderCreated: LiveData<Boolean> get() = returnOrderCreatedEvent

    /** Event that indicates that return request has started */
    private val returnRequestStartedEvent = SingleLiveEvent2<Boolean>()
    val returnRequestStarted: LiveData<Boolean> get() = returnRequestStartedEvent

    /** Event that tells if cancel request has been sent */
    private val cancelRequestSentEvent = SingleLiveEvent2<Boolean>()
    val cancelRequestSent: LiveData<Boolean> get() = cancelRequestSentEvent

    private val returnOrderListEvent = SingleLiveEvent2<List<ReturnOrder>>()
    val returnOrderList: LiveData<List<ReturnOrder>> get() = returnOrderListEvent

    private val returnReasonsLoadedEvent = SingleLiveEvent2<Boolean>()
    val returnReasonsLoaded: LiveData<Boolean> get() = returnReasonsLoadedEvent

    private val exchangeAllowedEvent = SingleLiveEvent2<Boolean>()
    val exchangeAllowed: LiveData<Boolean> get() = exchangeAllowedEvent

    private val returnSubmittedEvent = SingleLiveEvent2<Boolean>()
    val returnSubmitted: LiveData<Boolean> get() = returnSubmittedEvent

    private val imageSelectedEvent = SingleLiveEvent2<Boolean>()
    val imageSelected: LiveData<Boolean> get() = imageSelectedEvent

    private val buyAgainCartEvent = SingleLiveEvent2<Bundle>()
    val buyAgainCart: LiveData<Bundle> get() = buyAgainCartEvent

    private val buyAgainAllEvent = SingleLiveEvent2<Bundle>()
    val buyAgainAll: LiveData<Bundle> get() = buyAgainAllEvent

    private val buyAgainReplaceEvent = SingleLiveEvent2<Bundle>()
    val buyAgainReplace: LiveData<Bundle> get() = buyAgainReplaceEvent

    private val orderReturnEvent = SingleLiveEvent2<Bundle>()
    val orderReturnBundle: LiveData<Bundle> get() = orderReturnEvent

    private val returnSuccessEvent = SingleLiveEvent2<Boolean>()
    val returnSuccess: LiveData<Boolean> get() = returnSuccessEvent

    private val returnReasonsEvent = SingleLiveEvent2<Bundle>()
    val returnReasons: LiveData<Bundle> get() = returnReasonsEvent

    private val returnCompleteEvent = SingleLiveEvent2<Boolean>()
    val returnCompleteFlag: LiveData<Boolean> get() = returnCompleteEvent

    private val returnCompletedEvent = SingleLiveEvent2<Boolean>()
    val returnCompleted: LiveData<Boolean> get() = returnCompletedEvent

    /**
     * Always pushes true; its only caller is notifyReturnOption when returns are not allowed.
     */
    private fun notifyExchangeAllowed() {
        notifyLiveDataValue(exchangeAllowedEvent, true)
    }

    /**
     * Its only caller passes true, so refundStatus never receives false from this class.
     */
    private fun notifyRefundStatus(status: Boolean) {
        notifyLiveDataValue(refundStatusEvent, status)
    }

    /**
     * Read from shared preferences on every access, so a language change is seen without
     * rebuilding the view model.
     */
    val currentLanguage: String
        get() = sharedPreferences.getCurrentLanguage()

    companion object {
        const val MAX_ITEMS = 8
    }

    fun notifyRefreshList() {
        // Pushes a new empty Bundle: the event carries no data, only the signal to refresh.
        notifyLiveDataValue(refreshListEvent, Bundle())
    }

    fun notifyImageSelected() {
        notifyLiveDataValue(imageSelectedEvent, true)
    }


    /**
     * Routes to one of two events: true sends true to refundStatus, and false sends true to
     * exchangeAllowed. For example, notifyReturnOption(false) leaves refundStatus untouched, so
     * observers must watch both.
     */
    fun notifyReturnOption(canReturn: Boolean) {
        if (canReturn) {
            notifyRefundStatus(canReturn)
        } else {
            notifyExchangeAllowed()
        }

    }

    fun notifyReturnSuccess() {
        notifyLiveDataValue(returnSuccessEvent, true)
    }

    /**
     * Pushes the items under "items" and the order id under "order_id" before reporting the click;
     * itemCode and page go only to analytics, not into the Bundle. The three buy-again methods
     * build identical Bundles, so observers tell add, replace and add-all apart only by which
     * LiveData fires.
     */
    fun addBuyAgainToCart(items: ArrayList<BuyAgainItem>, orderId: String?, itemCode: String?, page: String) {
        notifyLiveDataValue(buyAgainCartEvent, Bundle().apply {
            putParcelableArrayList("items", items)
            putString("order_id", orderId)
        })
        analytics.trackBuyAgainClicked(orderId, itemCode, page)
    }

    /**
     * Same payload and tracking as addBuyAgainToCart, sent on buyAgainReplace.
     */
    fun replaceBuyAgainItems(items: ArrayList<BuyAgainItem>, orderId: String?, itemCode: String?, page: String) {
        notifyLiveDataValue(buyAgainReplaceEvent, Bundle().apply {
            putParcelableArrayList("items", items)
            putString("order_id", orderId)
        })
        analytics.trackBuyAgainClicked(orderId, itemCode, page)
    }

    /**
     * Same payload and tracking as addBuyAgainToCart, sent on buyAgainAll.
     */
    fun addAllBuyAgainItems(items: ArrayList<BuyAgainItem>, orderId: String?, itemCode: String?, page: String) {
        notifyLiveDataValue(buyAgainAllEvent, Bundle().apply {
            putParcelableArrayList("items", items)
            putString("order_id", orderId)
        })
        analytics.trackBuyAgainClicked(orderId, itemCode, page)
    }

    fun notifyRefreshOrder() {
        notifyLiveDataValue(refreshOrderEvent, true)
    }

    /**
     * Uses the key "orderId", unlike the "order_id" key of the buy-again Bundles, so readers must
     * match each event's own key.
     */
    fun notifyOrderIdChanged(selectedOrderId: String) {
        val bundle = Bundle()
        bundle.putString("orderId", selectedOrderId)
        notifyLiveDataValue(orderIdEvent, bundle)
    }

    /**
     * substitutedItem may be null and is then stored as a null value under "SUBSTITUTED_ITEM", so
     * observers must handle its absence; the other three values are non-null.
     */
    fun notifyItemSubstitution(
        order: Order, consignment: Consignment, item: ItemGroup,
        substitutedItem: Item?) {
        notifyLiveDataValue(
            itemSubstitutionEvent, Bundle().apply {
                putParcelable("consignment", consignment)
                putParcelable("order", order)
                putParcelable("item", item)
                putParcelable("SUBSTITUTED_ITEM", substitutedItem)
            }
        )
    }

    /**
     * Sends the Order itself rather than wrapping it in a Bundle.
     */
    fun notifySelectedOrder(order: Order) {
        notifyLiveDataValue(selectedOrderEvent, order)
    }

    fun notifyReturnOrderCreated() {
        notifyLiveDataValue(returnOrderCreatedEvent, true)
    }

    fun notifyCancelRequestSent() {
        notifyLiveDataValue(cancelRequestSentEvent, true)
    }

    /**
     * Fires cancelOrder only; cancelRequestSent is a separate event with its own method.
     */
    fun notifyCancelOrder() {
        notifyLiveDataValue(cancelOrderEvent, true)
    }

    fun notifyReturnOrderList(returnOrderList: List<ReturnOrder>) {
        notifyLiveDataValue(returnOrderListEvent, returnOrderList)
    }

    /**
     * Either argument may be null; each is stored as given, so a missing order or consignment
     * reaches the observer as a null entry.
     */
    fun prepareOrderReturn(order: Order?, consignment: Consignment?) {
        val bundle = Bundle()
        bundle.putParcelable("order", order)
        bundle.putParcelable("consignment", consignment)
        notifyLiveDataValue(orderReturnEvent, bundle)
    }

    fun notifyReturnRequestStarted() {
        notifyLiveDataValue(returnRequestStartedEvent, true)
    }

    /**
     * Uses the same "order" and "consignment" keys as prepareOrderReturn, but here both values are
     * non-null.
     */
    fun notifyConsignmentDetails(order: Order, consignment: Consignment) {
        notifyLiveDataValue(consignmentDetailsEvent, Bundle().apply {
            putParcelable("consignment", consignment)
            putParcelable("order", order)
        })
    }

    /**
     * A null URL is stored as a null string under "shipment_tracking_url".
     */
    fun notifyShipmentTracking(trackingUrl: String?) {
        val bundle = Bundle()
        bundle.putString("shipment_tracking_url", trackingUrl)
        notifyLiveDataValue(shipmentTrackingEvent, bundle)
    }

    fun notifyReturnSubmitted() {
        notifyLiveDataValue(returnSubmittedEvent, true)
    }

    /**
     * Fires returnCompleteFlag, a separate event from returnCompleted; observers of one do not
     * receive the other.
     */
    fun notifyReturnCompleteFlag() {
        notifyLiveDataValue(returnCompleteEvent, true)
    }

    /** An item of the returnable list was picked (ReturnRequestState.selectedItem). */
    fun notifyReturnCompleted() {
        // Pushes true on returnCompletedEvent, exposed as returnCompleted, not on
        // returnCompleteFlag.
        notifyLiveDataValue(returnCompletedEvent, true)
    }

    /**
     * Stores the quantity strings under "quantities", and itemPosition, which may be null, under
     * "QUANTITY".
     */
    fun notifyQuantityUpdate(quantities: ArrayList<String>, itemPosition: String?) {
        notifyLiveDataValue(quantityUpdateEvent, Bundle().apply {
            putStringArrayList("quantities", quantities)
            putString("QUANTITY", itemPosition)
        })
    }

    fun notifyReturnReasons(reasons: List<ReturnReason>?, itemPath: String?) {
        notifyLiveDataValue(returnReasonsEvent, Bundle().apply {
            // A null reasons list is stored as null under "reasons". The
            // list is copied into an ArrayList because putParcelableArrayList accepts only
            // ArrayList. For example, a list of 3 reasons becomes a new 3-element ArrayList.
            putParcelableArrayList("reasons", reasons?.let { ArrayList<ReturnReason>(it) })
            // itemPath, possibly null, must be read back under the "REASON" key.
            putString("REASON", itemPath)
        })
    }
}
