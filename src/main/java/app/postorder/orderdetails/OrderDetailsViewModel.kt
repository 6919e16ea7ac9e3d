/*
 * Backs the order details screen: it fetches an order through OrderHistoryRepository, reshapes it,
 * and publishes results, progress and offline signals through LiveData fields that the screen
 * observes. Cancelling a consignment calls the repository and, on a true status, stores the
 * shipment id with a 24-hour expiry in CancelledShipmentsRepo. observeCancelledShipment later
 * reads that row back, firing cancelShipmentTrigger while it is unexpired or deleting it once
 * expired. sortConsignments orders shipments with the comparator chain and writes display names
 * onto them. Every Rx subscription is handed to disposeOnClear, and consignmentMediator mirrors
 * the repository's empty state while also being set directly when an ad row is added.
 */
package app.postorder.orderdetails

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagingData
import com.jalladex.persistence.data.postorder.CancelledShipmentEntity
import com.jalladex.persistence.data.postorder.CancelledShipmentsRepo
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainItem
import com.teldatec.features.postorder.data.models.cancelreason.CancelReasonsResponse
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.orderhistory.Item
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.orderhistory.getDataHolderOrderList
import com.teldatec.features.postorder.data.models.orderhistory.segregateItems
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import app.impression.getContextString
import network.NetworkUtils
import app.base.AppComponentHolder
import app.logging.Logger2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import postorder.repository.OrderHistoryRepository
import kotlinx.coroutines.flow.Flow

/**
 * schedulerProvider supplies the io and main Rx schedulers that every subscription here uses.
 */
class OrderDetailsViewModel  @Inject constructor(
    application: Application,  private val iOrderDetailsDataManager: OrderHistoryRepository,
    private val cancelledShipmentsRepo: CancelledShipmentsRepo,
    private val schedulerProvider: DataSourceProvider ) : ApplicationViewModel(application) {

    /**
     * Each result, status and flag is a private SingleLiveEvent2 exposed read-only as LiveData;
     * the network methods set them through notifyLiveDataValue.
     */
    private val _cancelOrderResult = SingleLiveEvent2<OrderCancelResponse>()
    val cancelOrderResult: LiveData<OrderCancelResponse> get() = _cancelOrderResult
    private val _cancelStatus = SingleLiveEvent2<Status>()
    val cancelStatus: LiveData<Status> get() = _cancelStatus
    private val _orderResult = SingleLiveEvent2<Order>()
    val orderResult: LiveData<Order> get() = _orderResult
    private val _orderHolderResult = SingleLiveEvent2<PagingData<DataHolder<Order>>>()
    val orderHolderResult: LiveData<PagingData<DataHolder<Order>>> get() = _orderHolderResult

    private val _orderStatus = SingleLiveEvent2<Status>()
    val orderStatus: LiveData<Status> get() = _orderStatus
    private val _orderCodeResult = SingleLiveEvent2<Pair<String,String>>()
    val orderCodeResult: LiveData<Pair<String,String>> get() = _orderCodeResult
    /**
     * _flagLiveData turns true when fetchOrderHolders gets no rows; _someStatus turns true
     * whenever a network method finds no connection.
     */
    private val _flagLiveData = SingleLiveEvent2<Boolean>()
    val flagLiveData: LiveData<Boolean>
        get() = _flagLiveData
    private val _someStatus = SingleLiveEvent2<Boolean>()
    val someStatusLiveData: LiveData<Boolean>
        get() = _someStatus

    /**
     * Set true by the one-shot timer about two seconds after loadCancelledShipments is called.
     */
    private val _flagLiveDataSecond = SingleLiveEvent2<Boolean>()
    val flagLiveDataSecond: LiveData<Boolean>
        get() = _flagLiveDataSecond

  /**
   * Compose state for the cancel reasons; cleared to null before each online request and filled
   * only when the response carries data.
   */
  val  cancelReasons : MutableState<CancelReasonsResponse?> = mutableStateOf(null)

    /**
     * Holds the current timer so startCancelTimer can dispose it before starting another.
     */
    private var cancelTimerSubscription: Disposable? = null

    /**
     * Ticks every 2 seconds without end, working on the io scheduler and delivering on main; its
     * only caller disposes it on the first tick.
     */
    private fun timerObservable(): Observable<Long> {
        return Observable.interval(2, TimeUnit.SECONDS)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainScheduler())
    }

    /**
     * Records a cancelled shipment with an expiry one day ahead, in epoch seconds as a string: now
     * 1,000,000 stores "1086400".
     */
    private fun addShipmentNumber(shipmentId: String) {
        val now = DateUtils.getNowSeconds()
        // 3600 * 24 = 86,400 seconds, i.e. 24 hours.
        val twentyFourIntoSeconds = (3600 * 24).toLong()
        val finalDate = now + twentyFourIntoSeconds

        // The second argument is the expiry moment, not the time of cancelling;
        // observeCancelledShipment treats cancelledOn as this expiry and checks whether it is
        // past.
        val cancelledShipmentEntity = CancelledShipmentEntity(shipmentId, finalDate.toString())

        // Both work and result stay on the io scheduler since only a log line follows; the
        // subscription is released when the view model is cleared.
        val mDisposable = cancelledShipmentsRepo
            .insertShipment(cancelledShipmentEntity)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.ioScheduler())
            .doOnComplete {
                Logger2.log("$shipmentId saved to the canceled DB")
            }
            .subscribe()
        disposeOnClear(mDisposable)

    }


    /**
     * Looks up shipmentId among the stored cancelled shipments, matching case-insensitively, and
     * acts only if a row is found: an unexpired row posts true to cancelShipmentTrigger, an
     * expired one is deleted.
     */
    fun observeCancelledShipment(shipmentId: String){
        val mDisposable = cancelledShipmentsRepo.getCancelledShipments()
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainScheduler())
            .subscribe(object: Consumer<List<CancelledShipmentEntity>>{
                override fun accept(t: List<CancelledShipmentEntity>) {
                    val shipment = t.firstOrNull{
                        it.shipmentId.equals(shipmentId, ignoreCase = true)
                    }
                    shipment?.let {
                        // shipment should still be cancelled or no
                       val cancelledDate = shipment.cancelledOn?.toLong()?.times(1000) ?: run { 0L }
                        val isOutdated = DateUtils.isInPast(Date(cancelledDate))
                       if (!isOutdated) mCancelShipmentTrigger.postValue(true) else deleteCancelledShipment(shipmentId)
                    }
                }

            })
        disposeOnClear(mDisposable)
    }

    /**
     * Removes the row for shipmentId off the main thread, once observeCancelledShipment finds it
     * expired.
     */
    private fun deleteCancelledShipment(shipmentId: String){
        val mDisposable = cancelledShipmentsRepo.remove(shipmentId)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.ioScheduler())
            .doOnComplete {
                Logger2.log("$shipmentId deleted from canceled DB")
            }
            .subscribe()
        disposeOnClear(mDisposable)
    }

    /**
     * cancelReasons stays null unless a call succeeds with non-null data, so the UI can tell a
     * pending or empty request from a loaded one.
     */
    fun getCancelReasons(){
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getAppContext())) {
            cancelReasons.value = null
            launchNetworkJobWithException(
                block = {
                    iOrderDetailsDataManager.getCancelReasons()
                },
                onSuccess = {
                    it.data?.let {
                        cancelReasons.value = it
                    }

                }

            )
        } else {
            notifyLiveDataValue(_someStatus, true)
        }

    }

    /**
     * Loads the order for orderCode and publishes it as a one-shot PagingData list of data
     * holders. _orderStatus goes LOADING inside the network block, just before the request, and
     * gets the response status after the results are posted. An ad row is put first only when the
     * ad feature toggle is on, the list is a MutableList at runtime and it already has rows.
     */
    fun fetchOrderHolders(orderCode: String) {

        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            return launchNetworkJob(
                networkCall = {
                    notifyLiveDataValue(_orderStatus, Status.LOADING)
                    iOrderDetailsDataManager.getOrders(orderCode)
                },
                onSuccess = {
                    var dataHolderList = it.data?.let { orders -> orders.segregateItems().getDataHolderOrderList() }
                    if(FeatureToggleHelperImp.isFeatureSupported("criteo_ad_phase_2_enabled")) {
                        (dataHolderList as? MutableList<DataHolder<Order>>)?.let { list ->
                            if (list.isNotEmpty()) {
                                // The ad row at index 0, as the paging source puts it. It also
                                // flips consignmentLiveData to true.
                                list.add(
                                    0,
                                    DataHolder(
                                        data = Order(
                                            status = "",
                                            isAdtech = true
                                        )
                                    )
                                )
                                // This direct set stands only until getEmptyState emits again,
                                // since the init block forwards every emission into the same
                                // mediator.
                                notifyLiveDataValue(consignmentMediator, true)
                            }
                        }
                    }
                    if (dataHolderList.isNullOrEmpty()) {
                        // Null data and an empty list both end here, so the screen gets
                        // _flagLiveData instead of an empty page.
                        notifyLiveDataValue(_flagLiveData, true)
                    } else {
                        // PagingData.from wraps the whole list as static data; no further pages
                        // are loaded from it.
                        notifyLiveDataValue(
                            _orderHolderResult,
                            PagingData.from(dataHolderList)
                        )
                    }
                    notifyLiveDataValue(_orderStatus, it.status)

                }
            )
        } else {
            notifyLiveDataValue(_someStatus, true)
        }
    }

    /**
     * Same request as fetchOrderHolders, but only the first order after segregateItems is posted;
     * if there is none, _orderResult is skipped while _orderStatus still gets the response status.
     */
    fun fetchOrder(orderCode: String) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            return launchNetworkJob(
                networkCall = {
                    notifyLiveDataValue(_orderStatus, Status.LOADING)
                    iOrderDetailsDataManager.getOrders(orderCode)
                },
                onSuccess = {
                    it.data?.let {orders ->
                        orders.segregateItems().orders?.firstOrNull()?.let { order ->
                            notifyLiveDataValue(_orderResult, order)
                        }
                    }
                    notifyLiveDataValue(_orderStatus, it.status)

                }
            )
        } else {
            notifyLiveDataValue(_someStatus, true)
        }
    }

    /**
     * Returns the first consignment whose code contains code as a substring, so "12" also matches
     * "A123"; a null code or no match gives null.
     */
    fun findConsignment(order: Order, code: String?): Consignment? {
        return code?.let {
            order.consignments?.firstOrNull {
                it.code?.contains(code) == true
            }
        }
    }


    /**
     * Same substring rule over data holders, testing each holder's order code.
     */
    fun findOrderDataHolder(orderList: List<DataHolder<Order>>, code: String?): DataHolder<Order>? {
        return code?.let {
            orderList.firstOrNull {
                it.data.code?.contains(code) == true
            }
        }
    }

    /**
     * Posted by observeCancelledShipment while a stored cancellation has not yet expired.
     */
    private val mCancelShipmentTrigger = SingleLiveEvent2<Boolean>()
    val cancelShipmentTrigger: LiveData<Boolean> = mCancelShipmentTrigger

    /**
     * Cancels one consignment online. The shipment is stored locally only when the response status
     * is exactly true; _cancelOrderResult is posted whenever the response has data, whatever its
     * status, and _cancelStatus gets the call status last.
     */
    fun cancelConsignment(consignmentCode:String) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            return launchNetworkJob(
                networkCall = {
                    notifyLiveDataValue(_cancelStatus, Status.LOADING)
                    iOrderDetailsDataManager.cancelOrder(consignmentCode)
                },
                onSuccess = {
                   it.data?.let {cancelResponse ->
                       if (cancelResponse.status == true) addShipmentNumber(consignmentCode)
                       notifyLiveDataValue(_cancelOrderResult, cancelResponse)
                    }
                    notifyLiveDataValue(_cancelStatus, it.status)
                }
            )
        } else {
            notifyLiveDataValue(_someStatus, true)
        }
    }

    /**
     * The first matching flag picks the label, in this order: food-only, non-food,
     * click-and-collect, express, QCOMM or QELEC, then marketplace with the seller name. No match,
     * or a marketplace consignment with no seller name, leaves an empty label.
     */
    fun buildConsignmentName(context: Context, consignment: Consignment): String {
        var name = if (consignment.isShipmentFoodOnly()) context.getContextString(R.string.groceries) else if (consignment.isShipmentNonFoodOfCarrefour()) context.getString(
            com.cysanex.base.R.string.standard_shipment
        ) else if (consignment.isClickAndCollect()) context.getContextString(R.string.Click_Collect) else if (consignment.isShipmentExpress()) context.getContextString(
            R.string.now
        ) else if (consignment.isShipmentQCOMM() || consignment.isShipmentQELEC()) context.getContextString(
            R.string.qcomm
        ) else if (consignment.isShipmentMarketPlace()
        ) consignment.sellerName()
            ?: "" else ""
        // The shipment label is always appended after a space, so an empty label yields the
        // shipment label with a leading space.
        name = "$name ${context.getContextString(R.string.shipment_label)}"
        return name
    }

    /**
     * Returns an empty list for null input. Each wrapper asks its inner comparator first, so the
     * innermost decides first: marketplace, then non-food, food-only, click-and-collect, QELEC,
     * express and QCOMM break ties in turn, each putting false before true. Example: a consignment
     * with only the marketplace flag and one with only the food-only flag differ on the first key,
     * so the food-only one comes first and is numbered 1.
     */
    fun sortConsignments(context: Context, consignmentList: List<Consignment>?): List<Consignment> {
        if (consignmentList != null) {
            val comparator: Comparator<Consignment> = QcommComparator(
                ExpressComparator(
                    QelecComparator(
                        ClickCollectComparator(
                            FoodOnlyComparator(
                                NonFoodComparator(
                                    MarketPlaceComparator()
                                )
                            )
                        )
                    )
                )
            )
            // The sort is stable. Names are written onto the original Consignment objects,
            // numbered from 1 in sorted order (index 0 gets "... 1").
            return consignmentList.sortedWith(comparator)
                .mapIndexed { index, it ->
                    it.generatedName =
                        context.getString(com.teldatec.common.checkout.R.string.shipment_number) + " " + (index + 1)
                    // The summary name comes from the consignment's flags via
                    // buildConsignmentName, not from its sorted position.
                    it.generatedOrderSummaryName = buildConsignmentName(context, it)
                    it
                }
        }
        return emptyList()
    }

    /**
     * Flattens items into buy-again lines, each item followed by its substitutes: A with S1 and
     * S2, then B, gives A, S1, S2, B. Null items give an empty list.
     */
    fun buildBuyAgainItems(items: List<Item>?): ArrayList<BuyAgainItem> {
        val shipmentDealLines = arrayListOf<BuyAgainItem>()
        items?.forEach { item ->
            shipmentDealLines.add(item.toBuyAgainItem())
            item.substitutionList?.forEach {
                shipmentDealLines.add(it.toBuyAgainItem())
            }
        }
        return shipmentDealLines
    }

    private fun Item.toBuyAgainItem(): BuyAgainItem {
        // Delivered quantity wins unless null or 0.0; otherwise ordered is used, falling back to
        // shipped. Delivered 0.0, ordered null, shipped 2.0 gives 2.0.
        val qty = if (this.qtyDelivered != null && this.qtyDelivered != 0.0) this.qtyDelivered else this.qtyOrdered
            ?: this.qtyShipped
        // A non-empty offerSku becomes "offer_" plus the sku; a null or empty one gives no seller
        // info.
        val sellerInfo = if (this.offerSku.isNullOrEmpty()) null else "offer_" + this?.offerSku
        return BuyAgainItem(
            this.productCode,
            qty,
            null,
            sellerInfo
        ).apply {
            // Links the result back to the Item it was built from.
            itemOrdered = this@toBuyAgainItem
        }
    }


    /**
     * Exposes consignmentMediator read-only; the getter reads the field on each access, so
     * declaring it above the field does no harm.
     */
    val consignmentLiveData: LiveData<Boolean>
    get() = consignmentMediator
    private val consignmentMediator = MediatorLiveData<Boolean>()

    /**
     * Forwards every empty-state value from the repository. MediatorLiveData listens to the source
     * only while it has active observers, receiving the source's latest value when it becomes
     * active.
     */
    init {
        consignmentMediator.addSource(iOrderDetailsDataManager.getEmptyState()) {
            consignmentMediator.setValue(it)
        }
    }


    /**
     * Starts the one-shot timer, then returns the repository's paging flow; the timer runs whether
     * or not the flow is collected.
     */
    suspend fun loadCancelledShipments(): Flow<PagingData<DataHolder<Order>>> {
        startCancelTimer()
        return iOrderDetailsDataManager.getOrdersPagingFlow()
    }

    /**
     * Disposing first keeps repeated calls from stacking timers; the subscriber disposes itself on
     * its first tick, so _flagLiveDataSecond fires once per call, about two seconds in.
     */
    private fun startCancelTimer(){
        cancelTimerSubscription?.dispose()
        cancelTimerSubscription = timerObservable().subscribe {
            _flagLiveDataSecond.postValue(true)
            cancelTimerSubscription?.dispose()
        }
        // Also registered for clearing, so a view model cleared before the first tick stops the
        // timer.
        cancelTimerSubscription?.let { disposeOnClear(it) }
    }
}
